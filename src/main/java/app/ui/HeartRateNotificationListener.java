/*
 * Lets the user turn on the heart-rate-exceeded notification only after a positive maximum rate is
 * stored; otherwise it unchecks the box and offers a dialog whose OK button uses
 * MonitorSettingsClickListener.
 */
package app.ui;

import android.widget.CompoundButton;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

import timber.log.Timber;

public final class HeartRateNotificationListener implements CompoundButton.OnCheckedChangeListener {
    public final MonitorFragment fragment;
    public HeartRateNotificationListener(MonitorFragment monitorFragment) {
        this.fragment = monitorFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MonitorFragment fragment = this.fragment;
        try {
            // The limit is stored as a string; a missing key becomes 0, and non-numeric text
            // throws NumberFormatException, which the catch below only logs.
            int hrMax = Integer.parseInt(fragment.preferences.getString("hr_exceeded", "0"));
            if (hrMax > 0) {
                fragment.preferences.edit().putBoolean("hrExceededNotification", isChecked).apply();
            } else {
                // Unchecking keeps the box from showing a state that was never saved.
                fragment.binding.firstCheckBox.setChecked(false);

                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.getContext());
                dialogBuilder.setMessage(R.string.set_value_max_rate);
                dialogBuilder.setPositiveButton(android.R.string.ok, new MonitorSettingsClickListener(fragment));
                dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                dialogBuilder.show();
            }
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }
}
