package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Contract of the root component, extended by DaggerAppComponent.
 */
public abstract class SingletonComponentBase implements AppInjector, e.a.a.c.c.c_2.a_2,
        e.a.a.c.c.g_2.a_2 ,
        GeneratedComponent {

}
