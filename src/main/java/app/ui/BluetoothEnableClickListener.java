/*
 * Dialog button handler that asks the system to turn Bluetooth on, with the answer delivered to
 * MainActivity's onActivityResult under request code 1002.
 */
package app.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;

import com.zalradex.biomonitor.ui.MainActivity;

public final class BluetoothEnableClickListener implements DialogInterface.OnClickListener {

    public final MainActivity mainActivity;

    public BluetoothEnableClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth, and an adapter that is already enabled
        // needs no request; both cases skip the prompt.
        if (defaultAdapter != null && !defaultAdapter.isEnabled()) {
            mainActivity.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 1002);
        }
    }

}
