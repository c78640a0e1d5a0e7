/*
 * Filter that keeps a monitor session only when its maxHeartRate() is nonzero; INSTANCE is a
 * shared reusable instance.
 */
package app.chart.filter;

import app.data.monitor.MonitorSession;

import java.util.function.Predicate;

public final class ActiveSamplePredicate implements Predicate {
    public static final Predicate<MonitorSession> INSTANCE = new ActiveSamplePredicate();
    
    @Override
    public final boolean test(Object o) {
    return ((MonitorSession)o).maxHeartRate()!=0;
    }
}
