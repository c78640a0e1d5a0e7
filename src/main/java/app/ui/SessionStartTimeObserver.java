/*
 * Shows the start time of the observed session list in the caption, as the start_time string
 * followed by the first session's timestamp.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

import app.data.monitor.MonitorSession;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SessionStartTimeObserver implements Observer<Object> {
    public final MonitorFragment fragment;
    public SessionStartTimeObserver(MonitorFragment monitorFragment) {
        this.fragment = monitorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MonitorFragment fragment = this.fragment;
        List sessions = (List) obj;
        // An empty list leaves the caption's earlier text.
        if (!sessions.isEmpty()) {
            // Day/month/four-digit year with 24-hour time, formatted in English whatever the
            // device locale.
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
            // The first entry's time is the start. It is unboxed, so it must not be null.
            Date date = new Date(((MonitorSession) sessions.get(0)).session.time.longValue());
            // The localized label and the formatted date are joined with a space.
            fragment.binding.captionText.setText(String.format(fragment.getString(R.string.start_time) + " %s", format.format(date)));
        }
    }
}
