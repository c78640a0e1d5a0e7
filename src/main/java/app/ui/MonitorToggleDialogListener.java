/*
 * Carries out the confirmed monitor toggle. Turning on needs a connected sensor, and then it marks
 * the health manager active, updates the fragment's session state and starts
 * SessionMonitorService. Turning off clears the flag, updates the state and stops the service
 * whether or not a sensor is connected.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.services.SessionMonitorService;
import com.zalradex.biomonitor.ui.MonitorFragment;

import app.ble.session.BleSensorManager;

public final class MonitorToggleDialogListener implements DialogInterface.OnClickListener {
    public final MonitorFragment fragment;
    /**
     * Direction chosen when the dialog was built: true to start monitoring, false to stop.
     */
    public final boolean enable;
    public MonitorToggleDialogListener(MonitorFragment monitorFragment, boolean enable) {
        this.fragment = monitorFragment;
        this.enable = enable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        MonitorFragment fragment = this.fragment;
        if (enable) {
            if (!fragment.viewModel.isConnected()) {
                // Without a connection only a short toast is shown; no flag, state or service
                // changes.
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.not_connected), Toast.LENGTH_SHORT)
                        .show();
            } else {

                BleSensorManager sensorManager = fragment.viewModel.healthManager;
                if (!sensorManager.active) {
                    sensorManager.active = true;
                }
                fragment.updateSessionState(true);
                fragment.getActivity().startService(new Intent(fragment.getContext(), SessionMonitorService.class));
            }
        } else {
            BleSensorManager sensorManager = fragment.viewModel.healthManager;
            if (sensorManager.active) {
                sensorManager.active = false;
            }
            fragment.updateSessionState(false);
            // stopService on a service that is not running just returns false.
            fragment.getActivity().stopService(new Intent(fragment.getContext(), SessionMonitorService.class));
        }
    }
}
