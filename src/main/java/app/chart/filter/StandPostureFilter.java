/*
 * Predicate that accepts an Event only when its type field is PostureState.STAND; any other object
 * fails the cast with ClassCastException.
 */
package app.chart.filter;

import app.data.monitor.Event;
import app.data.monitor.PostureState;

import java.util.function.Predicate;

public final class StandPostureFilter implements Predicate
{
	public static final StandPostureFilter INSTANCE = new StandPostureFilter();

	@Override
	public final boolean test(final Object obj)
	{
		int defaultIndex = SummaryFragment.DEFAULT_INDEX;
		final Event it = ((Event)obj);
		return it.type == PostureState.STAND;
	}
}
