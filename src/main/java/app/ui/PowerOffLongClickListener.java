/*
 * Long-press handler that offers a power-off confirmation only while the view model reports a
 * connection. OK hands over to PowerOffClickListener, which writes the command, and Cancel only
 * closes the dialog.
 */
package app.ui;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MainActivity;

public final class PowerOffLongClickListener implements View.OnLongClickListener {

    public final MainActivity mainActivity;

    public PowerOffLongClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View v) {
        MainActivity activity = mainActivity;
        if (activity.viewModel.isConnected()) {
            MaterialAlertDialogBuilder powerOffBuilder = new MaterialAlertDialogBuilder(activity);
            powerOffBuilder.setMessage(R.string.power_off);
            powerOffBuilder.setPositiveButton(android.R.string.ok, new PowerOffClickListener(activity));
            powerOffBuilder.setNegativeButton(android.R.string.cancel, null);
            powerOffBuilder.show();
        }
        // Returning true consumes the long press even when no dialog is shown, so no ordinary
        // click fires after it.
        return true;
    }

}
