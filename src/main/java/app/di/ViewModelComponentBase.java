package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of ViewModelCImpl, which maps view model class names to providers.
 */
public abstract class ViewModelComponentBase implements e.a.a.c.b.d_2.b_2, GeneratedComponent {

}
