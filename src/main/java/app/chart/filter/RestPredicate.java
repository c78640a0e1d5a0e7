/*
 * A stream filter for SummaryFragment.showDurations that keeps only events whose type is
 * PostureState.REST, compared by reference.
 */
package app.chart.filter;

import app.data.monitor.Event;
import app.data.monitor.PostureState;

import java.util.function.Predicate;

public final class RestPredicate implements Predicate {
    public static final RestPredicate INSTANCE = new RestPredicate();

    @Override
    public final boolean test(Object obj) {
        Event e = (Event) obj;
        int i = SummaryFragment.DEFAULT_INDEX;
        return e.type == PostureState.REST;
    }
}
