/*
 * On the dialog's OK, navigates to the settings destination using the nav controller found in the
 * hosting activity.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.navigation.Navigation;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

public final class OpenSettingsDialogListener implements DialogInterface.OnClickListener {
    public final MonitorFragment fragment;
    public OpenSettingsDialogListener(MonitorFragment monitorFragment) {
        this.fragment = monitorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MonitorFragment fragment = this.fragment;
        // The activity must contain the nav_host_fragment_content_main view hosting a
        // NavController, or the lookup throws.
        Navigation.findNavController(fragment.getActivity(), R.id.nav_host_fragment_content_main).navigate(R.id.settingsFragment);
    }
}
