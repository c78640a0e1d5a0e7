/*
 * Sets the EMG chart's electrode highlight from the first entry of each boolean array, only while
 * the fragment is added; an empty array throws.
 */
package app.chart.filter;

import androidx.lifecycle.Observer;

public final class PrimarySwitchObserver implements Observer<Object>
{
	public final EmgOneLeadFragment owner;

	public PrimarySwitchObserver(final EmgOneLeadFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		final boolean[] inputStates = ((boolean[])obj);
		if ( owner.isAdded() )
		{
			owner.binding.emgChartOne.setElectrodeHighlight( inputStates[0] );
		}
	}
}
