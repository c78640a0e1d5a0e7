/*
 * Applies entries 0, 1 and 2 of each boolean array to the electrode highlights of the three ECG
 * charts.
 */
package app.chart.filter;

import androidx.lifecycle.Observer;

public final class ThreeChannelSwitchObserver implements Observer<Object>
{
	public final EcgThreeLeadFragment owner;

	public ThreeChannelSwitchObserver(EcgThreeLeadFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		final boolean[] leadStates = ((boolean[])obj);
		// Needs at least three entries. With no isAdded() check, this relies on binding being set
		// whenever a value arrives.
		owner.binding.ecgChartOne.setElectrodeHighlight( leadStates[0] );
		owner.binding.ecgChartTwo.setElectrodeHighlight( leadStates[1] );
		owner.binding.ecgChartThree.setElectrodeHighlight( leadStates[2] );
	}
}
