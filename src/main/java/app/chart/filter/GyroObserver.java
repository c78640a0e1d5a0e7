/*
 * Feeds gyroscope samples from a LiveData into a MotionSensorFragment, sending gyroX, gyroY and
 * gyroZ to its first, second and third charts.
 */
package app.chart.filter;

import androidx.lifecycle.Observer;

import app.sensor.model.GyroscopeData;

public final class GyroObserver implements Observer<Object> {
public final MotionSensorFragment fragment;

public GyroObserver(MotionSensorFragment fragment) {
        this.fragment = fragment;
        }

@Override
public final void onChanged(Object obj) {
        // Every value delivered must be GyroscopeData, because any other type throws
        // ClassCastException on this cast.
        GyroscopeData g = (GyroscopeData) obj;
        // A sample is dropped unless fragment.isAdded(): binding is null after onDestroyView().
        if (fragment.isAdded()) {
        fragment.binding.motionChartOne.appendSample(g.gyroX);
        fragment.binding.motionChartTwo.appendSample(g.gyroY);
        fragment.binding.motionChartThree.appendSample(g.gyroZ);
        }
        }
}
