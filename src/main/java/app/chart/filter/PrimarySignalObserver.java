/*
 * Feeds each emitted double[] batch to emgChartOne of EmgOneLeadFragment through appendSamples, so
 * the chart grows batch by batch in emission order.
 */
package app.chart.filter;

import androidx.lifecycle.Observer;

public final class PrimarySignalObserver implements Observer<Object>
{
	public final EmgOneLeadFragment owner;

	public PrimarySignalObserver(EmgOneLeadFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		final double[] emgs = ((double[])obj);
		// Batches that arrive while owner.isAdded() is false are dropped.
		if ( owner.isAdded() )
		{
			owner.binding.emgChartOne.appendSamples( emgs );
		}
	}
}
