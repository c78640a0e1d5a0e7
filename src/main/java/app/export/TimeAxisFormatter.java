/*
 * Formats chart axis values as clock times, treating each value as a millisecond offset added to
 * baseTime.
 */
package app.export;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeAxisFormatter extends d.d.a.a.f.e_2 {
    public DateFormat format;
    public Date date;
    public long baseTime;

    public TimeAxisFormatter(long baseTimeMillis) {
        this.baseTime = baseTimeMillis;
        this.format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        this.date = new Date();
    }

    @Override
    public String b(float value) {
        // Example: value 90000 gives the HH:mm time 90 seconds after baseTime, in the default time
        // zone. If formatting throws, the label stays xx. Every call reuses one Date and one
        // format, so concurrent calls would interfere.
        long timeMillis = baseTime + (long) (value);
        String label = "xx";
        try {
            date.setTime(timeMillis);
            label = format.format(date);
        } catch (Exception e) {}

        return label;
    }
}
