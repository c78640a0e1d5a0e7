/*
 * Redraws the LorentzPlot from a list of arrhythmias. Items beyond the plot's pointCount become
 * new points. The accumulated point list is then sorted and wrapped in a fresh single data set,
 * and the plot is invalidated.
 */
package app.chart.filter;

import android.content.Context;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.view.LorentzPlot;

import app.data.monitor.Arrhythmia;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import d.d.a.a.e.m;
import d.d.a.a.e.w;
import d.d.a.a.e.x;
import d.d.a.a.h.b.j_2;
import d.d.a.a.m.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LorentzPointsObserver implements Observer<Object>
{
	public final LorentzFragment owner;

	public LorentzPointsObserver(LorentzFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(final Object obj)
	{
		final List<Arrhythmia> it = ((List<Arrhythmia>)obj);
		// While !owner.isAdded() nothing happens and pointCount stays put, so those points are
		// added on a later update.
		if ( owner.isAdded() )
		{
			final LorentzPlot lorentzPlot = owner.binding.lorentzPlot;
			// Only points added since the last update are appended
			for ( int i = lorentzPlot.pointCount; i < it.size(); i++ )
			{
				// Here pointCount counts one per Arrhythmia: with pointCount 3 and seven items,
				// items 3 to 6 are added and pointCount ends at 7. ChartSeriesObserver uses the
				// same field to count sessions instead.
				lorentzPlot.pointCount++;
				lorentzPlot.points.add( new m( it.get( i ).xAxis, it.get( i ).yAxis ) );
			}
			// The whole accumulated list is re-sorted with b_2 on every update, and a new data set
			// built on that same list replaces the plot's data.
			Collections.sort( lorentzPlot.points, new b_2() );
			final x dataSet = new x( lorentzPlot.points, "" );
			dataSet.R0( 2 );
			final Context context = lorentzPlot.getContext();
			dataSet.M0( context.getColor( R.color.primary ) );
			dataSet.j = false;
			dataSet.x = 10.0f;
			final ArrayList<j_2> dataSets = new ArrayList<>();
			dataSets.add( dataSet );
			lorentzPlot.setData( new w( dataSets ) );
			lorentzPlot.invalidate();
		}
	}
}
