/*
 * Receives each AccelerometerData sample while the wrong-posture dialog is open. It stores the
 * sample's two tilt angles in the references shared with WrongAngleSaveClickListener and shows
 * them, truncated to whole numbers, in the dialog labels.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.zalradex.biomonitor.ui.SettingsFragment;

import app.sensor.model.AccelerometerData;
import app.ui.binding.DropdownRadioBinding;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class WrongAngleValuesObserver implements Observer<Object> {

    public final SettingsFragment settingsFragment;
    public final AtomicReference xyReference;
    public final AtomicReference zyReference;
    public final DropdownRadioBinding dialogViews;

    public WrongAngleValuesObserver(SettingsFragment settingsFragment, AtomicReference xyReference, AtomicReference zyReference, DropdownRadioBinding dialogViews) {
        this.settingsFragment = settingsFragment;
        this.xyReference = xyReference;
        this.zyReference = zyReference;
        this.dialogViews = dialogViews;
    }

    @Override
    public final void onChanged(Object data) {
        SettingsFragment fragment = Objects.requireNonNull(settingsFragment);
        // The references are updated even when the labels are not, so a save always uses the
        // latest sample; the save listener reads them back as Float.
        xyReference.set(((AccelerometerData) data).tilt.angleXy);
        zyReference.set(((AccelerometerData) data).tilt.angleZy);
        // The labels are touched only while isAdded() holds.
        if (fragment.isAdded()) {
            // The int cast truncates toward zero, so 37.8 shows as 37 and -12.6 as -12, the same
            // numbers a save stores.
            dialogViews.firstLabel.setText(String.valueOf((int) ((AccelerometerData) data).tilt.angleXy));
            dialogViews.secondLabel.setText(String.valueOf((int) ((AccelerometerData) data).tilt.angleZy));
        }
    }

}
