/*
 * Saves the wrong-posture rule chosen in the dialog to the fragment's shared preferences, then
 * stops motion streaming unless a session is active. It reads the latest angles that
 * WrongAngleValuesObserver wrote into the same two references.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.zalradex.biomonitor.ui.SettingsFragment;

import app.ui.binding.DropdownRadioBinding;

import java.util.concurrent.atomic.AtomicReference;

public final class WrongAngleSaveClickListener implements DialogInterface.OnClickListener {

    public final SettingsFragment settingsFragment;
    public final DropdownRadioBinding dialogViews;
    public final AtomicReference xyReference;
    public final AtomicReference zyReference;

    public WrongAngleSaveClickListener(SettingsFragment settingsFragment, DropdownRadioBinding dialogViews, AtomicReference xyReference, AtomicReference zyReference) {
        this.settingsFragment = settingsFragment;
        this.dialogViews = dialogViews;
        this.xyReference = xyReference;
        this.zyReference = zyReference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1 when neither plane is selected
        int active = -1;
        int value = 0;
        SharedPreferences.Editor editor = settingsFragment
                .getPreferenceManager().getSharedPreferences().edit();
        // The first radio uses the xy angle, with code 1 for "<" and 0 otherwise; the second radio
        // uses the zy angle, with 3 and 2. For example, the second radio with ">" and a zy angle
        // of -12.6 stores active 2 and value -12, since intValue truncates toward zero.
        if (dialogViews.firstRadio.isChecked()) {
            active = "<".contentEquals(dialogViews.firstDropdown.getText()) ? 1 : 0;
            value = ((Float) xyReference.get()).intValue();
        } else if (dialogViews.secondRadio.isChecked()) {
            active = "<".contentEquals(dialogViews.secondDropdown.getText()) ? 3 : 2;
            value = ((Float) zyReference.get()).intValue();
        }
        editor.putInt("WRONG_ANGLE_ACTIVE", active);
        editor.putInt("WRONG_ANGLE_VALUE", value);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        if (!settingsFragment.viewModel.isSessionActive()) {
            settingsFragment.viewModel.setMotionStreaming(false);
        }
    }

}
