/*
 * Appends every sample of each batch to owner.samples while owner.capturing is true. Batches
 * outside a capture are discarded, and ExportEcgClickListener writes out and clears the list.
 */
package app.chart.filter;

import androidx.lifecycle.Observer;

public final class RecordingSampleObserver implements Observer<Object>
{
	public final EcgOneLeadFragment owner;

	public RecordingSampleObserver(EcgOneLeadFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		final double[] samples = ((double[])obj);
		if ( owner.capturing)
		{
			for ( double sample: samples)
			{
				owner.samples.add( sample );
			}
		}
	}
}
