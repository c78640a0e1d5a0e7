/*
 * Forwards each Event list unchanged to SummaryFragment without checking isAdded().
 */
package app.chart.filter;

import java.util.List;

import app.data.monitor.Event;

import androidx.lifecycle.Observer;

/**
 * Hands each emitted event list to showDurations.
 */
public final class EmgListObserver implements Observer<Object>
{
	public final SummaryFragment owner;

	public EmgListObserver(SummaryFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		int defaultIndex = SummaryFragment.DEFAULT_INDEX;
		// The cast is unchecked, so an element of another type fails only where showDurations
		// reads it.
		final List<Event> events = ((List<Event>)obj);
		owner.showDurations( ( events ) );
	}
}
