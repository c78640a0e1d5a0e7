/*
 * Applies entries 0, 1 and 2 of each boolean array to the electrode highlights of the three EMG
 * charts.
 */
package app.chart.filter;

import androidx.lifecycle.Observer;

public final class ThreeSwitchObserver implements Observer<Object>
{
	public final EmgThreeLeadFragment owner;

	public ThreeSwitchObserver(EmgThreeLeadFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		final boolean[] inputStates = ((boolean[])obj);
		// Needs at least three entries. With no isAdded() check, this relies on binding being set
		// whenever a value arrives.
		owner.binding.emgChartOne.setElectrodeHighlight( inputStates[0] );
		owner.binding.emgChartTwo.setElectrodeHighlight( inputStates[1] );
		owner.binding.emgChartThree.setElectrodeHighlight( inputStates[2] );
	}
}
