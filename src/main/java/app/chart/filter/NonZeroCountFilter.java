/*
 * Predicate that keeps a MonitorSession only when minHeartRate() is not zero; being raw, it fails
 * with ClassCastException on any other object.
 */
package app.chart.filter;

import app.data.monitor.MonitorSession;

import java.util.function.Predicate;

public final class NonZeroCountFilter implements Predicate
{
	public static final Predicate<MonitorSession> INSTANCE = new NonZeroCountFilter();

	@Override
	public final boolean test(final Object obj)
	{
		int defaultIndex = SummaryFragment.DEFAULT_INDEX;
		final MonitorSession it = ((MonitorSession)obj);
		return it.minHeartRate() != 0;
	}
}
