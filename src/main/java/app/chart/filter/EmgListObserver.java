package app.chart.filter;

import java.util.List;

import app.data.monitor.Event;

import c.p.q;

/**
 * Hands each emitted event list to showDurations.
 */
public final class EmgListObserver implements q
{
	public final SummaryFragment owner;

	public EmgListObserver(SummaryFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(final Object obj)
	{
		int defaultIndex = SummaryFragment.DEFAULT_INDEX;
		// The emitted value must be a List of Event, or the cast fails.
		final List<Event> events = ((List<Event>)obj);
		owner.showDurations( ( events ) );
	}
}
