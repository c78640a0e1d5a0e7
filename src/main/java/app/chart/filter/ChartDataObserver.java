/*
 * Passes each emitted list of MonitorSession records straight into the owning fragment's movement
 * chart, with no filtering.
 */
package app.chart.filter;

import java.util.List;

import app.data.monitor.MonitorSession;

import androidx.lifecycle.Observer;

public final class ChartDataObserver implements Observer<Object>
{
	public final EcgMovementFragment owner;

	public ChartDataObserver(EcgMovementFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		final List<MonitorSession> events = ((List<MonitorSession>)obj);
		// The binding is read without an isAdded() check, so this relies on delivery stopping when
		// the fragment's view lifecycle ends.
		owner.binding.movementChart.setData( ( events ) );
	}
}
