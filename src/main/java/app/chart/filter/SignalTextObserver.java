package app.chart.filter;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.sensor.model.AccelerometerData;
import app.sensor.model.TiltEstimator;

/**
 * Stores the latest tilt angles on every accelerometer update. Texts and gauges are rewritten only
 * when the countdown has run out.
 */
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
            // Angles are stored on every update, even skipped ones. The offset toggle therefore
            // captures the newest values, not the last displayed ones.
            fragment.angleX = tilt.angleX;
            fragment.angleY = tilt.angleY;
            fragment.angleZ = tilt.angleZ;
            // Texts are refreshed only once every refreshInterval updates
            if (fragment.refreshCountdown <= 0) {
                // The countdown is reset to refreshInterval and then decremented below. With
                // refreshInterval 5, refreshes fall on updates 1, 6, 11 and so on.
                fragment.refreshCountdown = fragment.refreshInterval;
                // All three frequency fields show the same data.frequency value.
                fragment.binding.frequencyX.setText(fragment.formatValue(data.frequency));
                fragment.binding.frequencyY.setText(fragment.formatValue(data.frequency));
                fragment.binding.frequencyZ.setText(fragment.formatValue(data.frequency));
                fragment.binding.angleX.setText(fragment.formatValue(data.tilt.angleX));
                fragment.binding.angleY.setText(fragment.formatValue(data.tilt.angleY));
                fragment.binding.angleZ.setText(fragment.formatValue(data.tilt.angleZ));
                // Offsets are truncated toward zero for the gauge: 12.7 becomes 12, and -12.7
                // becomes -12.
                fragment.binding.angleGaugeX.setAngle(data.tilt.angleX, (int) fragment.offsetX);
                fragment.binding.angleGaugeY.setAngle(data.tilt.angleY, (int) fragment.offsetY);
                fragment.binding.angleGaugeZ.setAngle(data.tilt.angleZ, (int) fragment.offsetZ);
                fragment.binding.accelAverageX.setText(fragment.formatValue(data.average(data.valuesX)));
                fragment.binding.accelAverageY.setText(fragment.formatValue(data.average(data.valuesY)));
                fragment.binding.accelAverageZ.setText(fragment.formatValue(data.average(data.valuesZ)));
                TextView angleAverageXView = fragment.binding.angleAverageX;
                TiltEstimator tiltX = data.tilt;
                angleAverageXView.setText(fragment.formatValue(tiltX.average(tiltX.valuesX)));
                TextView angleAverageYView = fragment.binding.angleAverageY;
                TiltEstimator tiltY = data.tilt;
                angleAverageYView.setText(fragment.formatValue(tiltY.average(tiltY.valuesY)));
                TextView angleAverageZView = fragment.binding.angleAverageZ;
                TiltEstimator tiltZ = data.tilt;
                angleAverageZView.setText(fragment.formatValue(tiltZ.average(tiltZ.valuesZ)));
                fragment.binding.accelMaxX.setText(fragment.formatValue(data.maxX));
                fragment.binding.accelMaxY.setText(fragment.formatValue(data.maxY));
                fragment.binding.accelMaxZ.setText(fragment.formatValue(data.maxZ));
                fragment.binding.angleMaxX.setText(fragment.formatValue(data.tilt.maxX));
                fragment.binding.angleMaxY.setText(fragment.formatValue(data.tilt.maxY));
                fragment.binding.angleMaxZ.setText(fragment.formatValue(data.tilt.maxZ));
                fragment.binding.accelMinX.setText(fragment.formatValue(data.minX));
                fragment.binding.accelMinY.setText(fragment.formatValue(data.minY));
                fragment.binding.accelMinZ.setText(fragment.formatValue(data.minZ));
                fragment.binding.angleMinX.setText(fragment.formatValue(data.tilt.minX));
                fragment.binding.angleMinY.setText(fragment.formatValue(data.tilt.minY));
                fragment.binding.angleMinZ.setText(fragment.formatValue(data.tilt.minZ));
            }
            // The listener is rebound on every update, so reset acts on the data object from the
            // most recent update.
            fragment.binding.resetButton.setOnClickListener(new ResetClickListener(data));
            // The decrement also runs on refresh updates, so right after a refresh the countdown
            // is refreshInterval - 1.
            fragment.refreshCountdown--;
        }
    }
}
