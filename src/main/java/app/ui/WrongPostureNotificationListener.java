/*
 * Lets the wrong-posture notification be switched only after an angle value is stored; otherwise
 * it unchecks the box and offers a dialog whose OK opens the settings screen.
 */
package app.ui;

import android.widget.CompoundButton;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

public final class WrongPostureNotificationListener implements CompoundButton.OnCheckedChangeListener {
    public final MonitorFragment fragment;
    public WrongPostureNotificationListener(MonitorFragment monitorFragment) {
        this.fragment = monitorFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MonitorFragment fragment = this.fragment;
        // -1 is the missing-key default and means not set; any other stored int, including 0,
        // counts as set.
        int maxAngle = fragment.preferences.getInt("WRONG_ANGLE_ACTIVE", -1);
        if (maxAngle != -1) {
            fragment.preferences.edit().putBoolean("wrongPostureNotification", isChecked).apply();
        } else {
            // Unchecking keeps the box from showing a preference that was not saved.
            fragment.binding.secondCheckBox.setChecked(false);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.getContext());
            dialogBuilder.setMessage(R.string.set_value_wrong_posture_dialog);

            dialogBuilder.setPositiveButton(android.R.string.ok, new OpenSettingsDialogListener(fragment));
            dialogBuilder.setNegativeButton(android.R.string.cancel, null);
            dialogBuilder.show();
        }
    }
}
