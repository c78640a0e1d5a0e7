package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of ActivityRetainedCImpl, which builds every ActivityCImpl beneath it.
 */
public abstract class ActivityRetainedComponentBase implements e.a.a.b.a_2, e.a.a.c.c.a_2.a_3, e.a.a.c.c.c_2.c_3, GeneratedComponent {

}
