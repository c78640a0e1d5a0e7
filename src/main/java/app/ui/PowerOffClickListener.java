/*
 * Dialog button handler that sends a one-byte command to the sensor's control characteristic
 * through MainActivity's BleSensorManager after the user confirms in the dialog built by
 * PowerOffLongClickListener.
 */
package app.ui;

import android.content.DialogInterface;

import com.zalradex.biomonitor.ui.MainActivity;

import app.ble.session.BleSensorManager;

public final class PowerOffClickListener implements DialogInterface.OnClickListener {

    public final MainActivity mainActivity;

    public PowerOffClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BleSensorManager bleSensorManager = mainActivity.viewModel.healthManager;
        // power-off command
        byte[] command = {20};
        bleSensorManager.writeCharacteristic(BleSensorManager.CONTROL_UUID, command);
    }

}
