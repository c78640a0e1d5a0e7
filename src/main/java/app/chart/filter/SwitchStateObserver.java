/*
 * Sets the single-lead ECG chart's electrode highlight from entry 0 of each boolean array, only
 * while the fragment is added.
 */
package app.chart.filter;

import androidx.lifecycle.Observer;

public final class SwitchStateObserver implements Observer<Object>
{
	public final EcgOneLeadFragment owner;

	public SwitchStateObserver(EcgOneLeadFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		final boolean[] leadStates = ((boolean[])obj);
		if ( owner.isAdded() )
		{
			owner.binding.ecgChart.setElectrodeHighlight( leadStates[0] );
		}
	}
}
