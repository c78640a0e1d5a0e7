/*
 * On each interval value, runs PublishEventsTask on the repository executor and subscribes to
 * eventsLive, so WrongPostureFragment redraws with a window derived from that value.
 */
package app.chart.filter;

import app.data.monitor.MonitorRepository;
import app.data.monitor.PublishEventsTask;

import androidx.lifecycle.Observer;

public final class IntervalObserver implements Observer<Object>
{
	public final WrongPostureFragment owner;

	public IntervalObserver(WrongPostureFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		final Integer time = ((Integer)obj);
		// The value is multiplied by 30000, so 2 gives a window of 60000; the product is computed
		// in int before it is widened to long.
		long standardTime = time * 1000 * 30;

		// Run the publish task, then observe the repository's events
		MonitorRepository repo = owner.viewModel.repository;
		repo.executor.execute( new PublishEventsTask( repo ) );

		// Each change adds another observer on eventsLive, bound to the fragment's view lifecycle.
		repo.eventsLive.observe( owner.getViewLifecycleOwner(), events -> owner.refreshChart( standardTime, events) );
	}
}
