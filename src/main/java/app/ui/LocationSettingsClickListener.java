/*
 * Dialog button handler that opens the system location-source settings screen through
 * MainActivity. It reuses request code 1002, the code BluetoothEnableClickListener sends, so
 * results from both screens come back under that code.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.zalradex.biomonitor.ui.MainActivity;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final MainActivity mainActivity;

    public LocationSettingsClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ComponentActivity activity = mainActivity;
        activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1002);
    }

}
