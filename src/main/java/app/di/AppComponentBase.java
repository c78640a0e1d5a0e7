/*
 * Base type for the activity component. It combines MainActivity injection with the entry points
 * for view-model factory inputs and fragment component builders, and DaggerAppComponent's activity
 * component implements it.
 */
package app.di;

import app.ui.MainActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements MainActivityInjector,DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {

}
