/*
 * Dialog button handler that moves from MonitorFragment to the settings destination through the
 * main navigation host.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.navigation.Navigation;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

public final class MonitorSettingsClickListener implements DialogInterface.OnClickListener {

    public final MonitorFragment monitorFragment;

    public MonitorSettingsClickListener(MonitorFragment monitorFragment) {
        this.monitorFragment = monitorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The NavController is looked up through the fragment's activity, which is null once the
        // fragment is detached, so this works only while the fragment is attached.
        Navigation.findNavController(monitorFragment.getActivity(), R.id.nav_host_fragment_content_main)
                .navigate(R.id.settingsFragment);
    }

}
