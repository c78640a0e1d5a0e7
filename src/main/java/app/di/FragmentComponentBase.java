/*
 * Base type for the fragment component. It combines the injectors for EcgFragment, EmgFragment,
 * MonitorFragment, MotionFragment and SettingsFragment with the fragment view-model factory entry
 * point, and DaggerAppComponent's fragment component implements it.
 */
package app.di;

import app.ui.EcgFragmentCallback;
import app.ui.EmgFragmentInjector;
import app.ui.MonitorFragmentInjector;
import app.ui.MotionFragmentInjector;
import app.ui.SettingsFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements EcgFragmentCallback,EmgFragmentInjector
        , MonitorFragmentInjector, MotionFragmentInjector, SettingsFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
