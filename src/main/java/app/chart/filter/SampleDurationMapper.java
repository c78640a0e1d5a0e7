/*
 * Maps an Event to timeEnd minus timeStart: a start of 1000 and an end of 4500 give 3500, and an
 * end before the start gives a negative value.
 */
package app.chart.filter;

import app.data.monitor.Event;

import java.util.function.ToLongFunction;

public final class SampleDurationMapper implements ToLongFunction
{
	public static final SampleDurationMapper INSTANCE = new SampleDurationMapper();

	@Override
	public final long applyAsLong(final Object obj)
	{
		int defaultIndex = SummaryFragment.DEFAULT_INDEX;
		final Event it = ((Event)obj);
		return it.timeEnd - it.timeStart;
	}
}
