/*
 * Feeds each emitted double[] batch to ecgChart of EcgOneLeadFragment through appendSamples, so
 * the chart grows batch by batch in emission order.
 */
package app.chart.filter;

import androidx.lifecycle.Observer;

public final class EcgSignalObserver implements Observer<Object>
{
	public final EcgOneLeadFragment owner;

	public EcgSignalObserver(EcgOneLeadFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		final double[] ecgs = ((double[])obj);
		// Batches that arrive while owner.isAdded() is false are dropped.
		if ( owner.isAdded() )
		{
			owner.binding.ecgChart.appendSamples( ecgs );
		}
	}
}
