/*
 * Forwards each MonitorSession list unchanged to SummaryFragment without checking isAdded().
 */
package app.chart.filter;

import java.util.List;

import app.data.monitor.MonitorSession;

import androidx.lifecycle.Observer;

/**
 * Hands each emitted session list to showCounts.
 */
public final class SessionListObserver implements Observer<Object>
{
	public final SummaryFragment owner;

	public SessionListObserver(SummaryFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		int defaultIndex = SummaryFragment.DEFAULT_INDEX;
		// The cast is unchecked, so an element of another type fails only where showCounts reads
		// it, not here.
		final List<MonitorSession> sessions = ((List<MonitorSession>)obj);
		owner.showCounts( ( sessions ) );
	}
}
