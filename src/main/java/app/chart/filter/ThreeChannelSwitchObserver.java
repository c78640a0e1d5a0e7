package app.chart.filter;

import c.p.q;

/**
 * Turns the three ECG charts on or off, one flag each.
 */
public final class ThreeChannelSwitchObserver implements q
{
	public final EcgThreeLeadFragment owner;

	public ThreeChannelSwitchObserver(EcgThreeLeadFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(final Object obj)
	{
		// Needs at least three flags, and binding must be set, since there is no view check.
		final boolean[] leadStates = ((boolean[])obj);
		owner.binding.firstChart.setActive( leadStates[0] );
		owner.binding.secondChart.setActive( leadStates[1] );
		owner.binding.thirdChart.setActive( leadStates[2] );
	}
}
