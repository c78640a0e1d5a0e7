/*
 * Predicate that accepts an Event only when its type is PostureState.WRONG_POSTURE, the same test
 * as WrongPostureRecordFilter; other objects fail the cast.
 */
package app.chart.filter;

import app.data.monitor.Event;
import app.data.monitor.PostureState;

import java.util.function.Predicate;

public final class WrongPostureSampleFilter implements Predicate
{
	public static final WrongPostureSampleFilter INSTANCE = new WrongPostureSampleFilter();

	@Override
	public final boolean test(final Object obj)
	{
		int defaultIndex = WrongPostureFragment.DEFAULT_INDEX;
		final Event it = ((Event)obj);
		return it.type == PostureState.WRONG_POSTURE;
	}
}
