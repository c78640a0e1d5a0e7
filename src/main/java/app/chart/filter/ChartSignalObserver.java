/*
 * Feeds each emitted double[] batch to emgChartOne of EmgThreeLeadFragment through appendSamples,
 * so the chart grows batch by batch in emission order.
 */
package app.chart.filter;

import androidx.lifecycle.Observer;

public final class ChartSignalObserver implements Observer<Object>
{
	public final EmgThreeLeadFragment owner;

	public ChartSignalObserver(EmgThreeLeadFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		final double[] signal = ((double[])obj);
		// Batches that arrive while owner.isAdded() is false are dropped.
		if ( owner.isAdded() )
		{
			owner.binding.emgChartOne.appendSamples( signal );
		}
	}
}
