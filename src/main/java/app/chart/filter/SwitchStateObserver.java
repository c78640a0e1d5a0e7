package app.chart.filter;

import c.p.q;

/**
 * Turns the single ECG chart on or off from the first flag.
 */
public final class SwitchStateObserver implements q
{
	public final EcgOneLeadFragment owner;

	public SwitchStateObserver(EcgOneLeadFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(final Object obj)
	{
		final boolean[] leadStates = ((boolean[])obj);
		if ( owner.isAdded() )
		{
			// The array must hold at least one element.
			owner.binding.ecgChart.setElectrodeHighlight( leadStates[0] );
		}
	}
}
