package app.chart.filter;

import c.p.q;

/**
 * Turns the single EMG chart on or off from the first flag.
 */
public final class PrimarySwitchObserver implements q
{
	public final EmgOneLeadFragment owner;

	public PrimarySwitchObserver(final EmgOneLeadFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(final Object obj)
	{
		final boolean[] inputStates = ((boolean[])obj);
		if ( owner.isAdded() )
		{
			// The array must hold at least one element.
			owner.binding.emgChartOne.setElectrodeHighlight( inputStates[0] );
		}
	}
}
