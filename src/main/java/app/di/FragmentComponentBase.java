package app.di;

import app.ui.EcgFragmentCallback;
import app.ui.EmgFragmentInjector;
import app.ui.MonitorFragmentInjector;
import app.ui.MotionFragmentInjector;
import app.ui.SettingsFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Collects each fragment's injector interface, so a single FragmentCImpl serves every fragment
 * type.
 */
public abstract class FragmentComponentBase implements EcgFragmentCallback,EmgFragmentInjector
        , MonitorFragmentInjector, MotionFragmentInjector, SettingsFragmentInjector, e.a.a.c.b.b_2, GeneratedComponent {
}
