/*
 * Gives an event's length as timeEnd minus timeStart, in whatever unit those fields use; INSTANCE
 * is a shared reusable instance.
 */
package app.chart.filter;

import app.data.monitor.Event;

import java.util.function.ToLongFunction;

public final class DurationExtractor implements ToLongFunction {
    public static final DurationExtractor INSTANCE = new DurationExtractor();
    
    @Override
    public final long applyAsLong(Object o) {
        Event event = (Event) o;
        return event.timeEnd - event.timeStart;
    }
}
