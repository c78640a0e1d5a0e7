/*
 * BaseHiltSettingsFragment casts its generated component to this to inject SettingsFragment.
 */
package app.ui;

import com.zalradex.biomonitor.ui.SettingsFragment;

public interface SettingsFragmentInjector {
    void inject(SettingsFragment settingsFragment);
}
