/*
 * Clears an AccelerometerData's statistics when clicked. It empties the X, Y, Z and magnitude
 * histories and the three tilt histories, and sets every max and min of both to zero.
 */
package app.chart.filter;

import android.view.View;

import app.sensor.model.AccelerometerData;
import app.sensor.model.TiltEstimator;

public final class ResetClickListener implements View.OnClickListener {
    public final AccelerometerData data;

    public ResetClickListener(AccelerometerData accelerometerData) {
        this.data = accelerometerData;
    }

    @Override
    public final void onClick(View view) {
        // The object was captured at construction. SignalTextObserver installs a new listener on
        // each update, so a click resets the latest data object.
        AccelerometerData data = this.data;
        data.historyX.clear();
        data.historyY.clear();
        data.historyZ.clear();
        data.historyMagnitude.clear();
        data.maxX = 0.0F;
        data.maxY = 0.0F;
        data.maxZ = 0.0F;
        data.maxMagnitude = 0.0F;
        data.minX = 0.0F;
        data.minY = 0.0F;
        data.minZ = 0.0F;
        data.minMagnitude = 0.0F;
        TiltEstimator tilt = data.tilt;
        tilt.historyZy.clear();
        tilt.historyXy.clear();
        tilt.historyXz.clear();
        tilt.maxXy = 0.0F;
        tilt.maxZy = 0.0F;
        tilt.maxXz = 0.0F;
        tilt.minXy = 0.0F;
        tilt.minZy = 0.0F;
        tilt.minXz = 0.0F;
    }
}
