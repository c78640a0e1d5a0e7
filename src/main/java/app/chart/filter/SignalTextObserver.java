/*
 * Updates the motion-angle screen from each AccelerometerData value while the fragment is added.
 * On every update it copies the three tilt angles into the fragment, where ToggleListener can
 * freeze them as offsets. Only refreshed updates write the current, average, max and min texts for
 * acceleration and angle, and redraw the three gauges with the offsets. Every update also rebinds
 * the reset button to the newest data and counts the refresh countdown down.
 */
package app.chart.filter;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.sensor.model.AccelerometerData;
import app.sensor.model.TiltEstimator;

public final class SignalTextObserver implements Observer {
    public final MotionAnglesFragment fragment;

    public SignalTextObserver(MotionAnglesFragment motionAnglesFragment) {
        this.fragment = motionAnglesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MotionAnglesFragment fragment = this.fragment;
        AccelerometerData data = (AccelerometerData) obj;
        if (fragment.isAdded()) {
            TiltEstimator tilt = data.tilt;
            // The fragment's X, Y and Z angles come from the tilt's XY, ZY and XZ angles in that
            // order.
            fragment.angleX = tilt.angleXy;
            fragment.angleY = tilt.angleZy;
            fragment.angleZ = tilt.angleXz;
            // Texts are refreshed only once every refreshInterval updates
            if (fragment.refreshCountdown <= 0) {
                fragment.refreshCountdown = fragment.refreshInterval;
                // The current row shows the latest acceleration of each axis.
                fragment.binding.frequencyX.setText(fragment.formatValue(data.x));
                fragment.binding.frequencyY.setText(fragment.formatValue(data.y));
                fragment.binding.frequencyZ.setText(fragment.formatValue(data.z));
                // The angle texts show the raw tilt angles, while the gauges below also receive
                // the offsets.
                fragment.binding.angleX.setText(fragment.formatValue(data.tilt.angleXy));
                fragment.binding.angleY.setText(fragment.formatValue(data.tilt.angleZy));
                fragment.binding.angleZ.setText(fragment.formatValue(data.tilt.angleXz));
                // The (int) cast drops the fraction toward zero, so an offset of 12.7 is passed as
                // 12 and -3.9 as -3.
                fragment.binding.angleGaugeX.drawArc(data.tilt.angleXy, (int) fragment.offsetX);
                fragment.binding.angleGaugeY.drawArc(data.tilt.angleZy, (int) fragment.offsetY);
                fragment.binding.angleGaugeZ.drawArc(data.tilt.angleXz, (int) fragment.offsetZ);
                // Acceleration averages use data.average over the per-axis histories, and angle
                // averages use tilt.average3 over the tilt histories.
                fragment.binding.accelAverageX.setText(fragment.formatValue(data.average(data.historyX)));
                fragment.binding.accelAverageY.setText(fragment.formatValue(data.average(data.historyY)));
                fragment.binding.accelAverageZ.setText(fragment.formatValue(data.average(data.historyZ)));
                TextView angleAverageXView = fragment.binding.angleAverageX;
                TiltEstimator tiltX = data.tilt;
                angleAverageXView.setText(fragment.formatValue(tiltX.average3(tiltX.historyXy)));
                TextView angleAverageYView = fragment.binding.angleAverageY;
                TiltEstimator tiltY = data.tilt;
                angleAverageYView.setText(fragment.formatValue(tiltY.average3(tiltY.historyZy)));
                TextView angleAverageZView = fragment.binding.angleAverageZ;
                TiltEstimator tiltZ = data.tilt;
                angleAverageZView.setText(fragment.formatValue(tiltZ.average3(tiltZ.historyXz)));
                fragment.binding.accelMaxX.setText(fragment.formatValue(data.maxX));
                fragment.binding.accelMaxY.setText(fragment.formatValue(data.maxY));
                fragment.binding.accelMaxZ.setText(fragment.formatValue(data.maxZ));
                fragment.binding.angleMaxX.setText(fragment.formatValue(data.tilt.maxXy));
                fragment.binding.angleMaxY.setText(fragment.formatValue(data.tilt.maxZy));
                fragment.binding.angleMaxZ.setText(fragment.formatValue(data.tilt.maxXz));
                fragment.binding.accelMinX.setText(fragment.formatValue(data.minX));
                fragment.binding.accelMinY.setText(fragment.formatValue(data.minY));
                fragment.binding.accelMinZ.setText(fragment.formatValue(data.minZ));
                fragment.binding.angleMinX.setText(fragment.formatValue(data.tilt.minXy));
                fragment.binding.angleMinY.setText(fragment.formatValue(data.tilt.minZy));
                fragment.binding.angleMinZ.setText(fragment.formatValue(data.tilt.minXz));
            }
            // Runs on every update, refreshed or not. setOnClickListener keeps only the newest
            // listener, so reset always targets the current data object.
            fragment.binding.resetButton.setOnClickListener(new ResetClickListener(data));
            // Decrementing after the reset means a refresh leaves refreshInterval - 1, which sets
            // the spacing traced above.
            fragment.refreshCountdown--;
        }
    }
}
