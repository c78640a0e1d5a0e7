package app.di;

import app.ui.MainActivityInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Contract of the activity component, extended by ActivityCImpl.
 */
public abstract class AppComponentBase implements MainActivityInjector,e.a.a.c.b.a_2, e.a.a.c.c.f_2.a_2, GeneratedComponent {

}
