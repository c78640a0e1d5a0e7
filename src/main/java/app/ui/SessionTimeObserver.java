/*
 * Turns a count of 30-second units into an hours-and-minutes session duration shown in the unit
 * text.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

public final class SessionTimeObserver implements Observer<Object> {
    public final MonitorFragment fragment;
    public SessionTimeObserver(MonitorFragment monitorFragment) {
        this.fragment = monitorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MonitorFragment fragment = this.fragment;
        Integer hour = (Integer) obj;
        // each count stands for 30 seconds of session
        long totalMs = hour * 30000;
        int hours = (int)(totalMs / 3600000L);
        // Example: 150 counts give 4,500,000 ms, hence 1 hour with 900,000 ms left, which is 15
        // minutes, shown as 1h 15'. Seconds are dropped.
        int minutes = (int)(totalMs - 3600000 * hours) / 60000;
        fragment.binding.unitText.setText(String.format(fragment.getString(R.string.session_time) + " %sh %s'", hours, minutes));
    }
}
