/*
 * Feeds accelerometer samples from a LiveData into a MotionSensorFragment, sending x, y and z to
 * its first, second and third charts.
 */
package app.chart.filter;

import androidx.lifecycle.Observer;

import app.sensor.model.AccelerometerData;

public final class AccelObserver implements Observer<Object> {

  public final MotionSensorFragment fragment;

  public AccelObserver(MotionSensorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    // Every value delivered must be AccelerometerData, because any other type throws
    // ClassCastException on this cast.
    AccelerometerData g = (AccelerometerData) obj;
    // A sample is dropped unless fragment.isAdded(): binding is null after onDestroyView().
    if (fragment.isAdded()) {
      fragment.binding.motionChartOne.appendSample(g.x);
      fragment.binding.motionChartTwo.appendSample(g.y);
      fragment.binding.motionChartThree.appendSample(g.z);
    }
  }
}
