package app.chart.filter;

import android.view.View;

import app.sensor.model.AccelerometerData;
import app.sensor.model.TiltEstimator;

/**
 * Clears the collected values and zeroes the min and max fields of both the accelerometer data and
 * its tilt estimator.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final AccelerometerData data;

    public ResetClickListener(AccelerometerData accelerometerData) {
        this.data = accelerometerData;
    }

    @Override
    public final void onClick(View view) {
        AccelerometerData data = this.data;
        data.valuesX.clear();
        data.valuesY.clear();
        data.valuesZ.clear();
        data.valuesTotal.clear();
        data.maxX = 0.0F;
        data.maxY = 0.0F;
        data.maxZ = 0.0F;
        data.maxTotal = 0.0F;
        data.minX = 0.0F;
        data.minY = 0.0F;
        data.minZ = 0.0F;
        data.minTotal = 0.0F;
        // The tilt estimator keeps its own value lists and extremes, so it is reset separately.
        TiltEstimator tilt = data.tilt;
        tilt.valuesY.clear();
        tilt.valuesX.clear();
        tilt.valuesZ.clear();
        tilt.maxX = 0.0F;
        tilt.maxY = 0.0F;
        tilt.maxZ = 0.0F;
        tilt.minX = 0.0F;
        tilt.minY = 0.0F;
        tilt.minZ = 0.0F;
    }
}
