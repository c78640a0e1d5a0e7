/*
 * Writes each positive heart rate into the subtitle; zero or negative values keep the last rate
 * shown.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.zalradex.biomonitor.ui.EcgFragment;

public final class HeartRateObserver implements Observer<Object> {
    public final EcgFragment fragment;
    public HeartRateObserver(EcgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EcgFragment fragment = this.fragment;
        // Unboxing means a null emission would throw.
        Integer heartRate = (Integer) obj;
        if (heartRate > 0) {
            fragment.binding.subtitleText.setText(String.valueOf(heartRate));
        }
    }
}
