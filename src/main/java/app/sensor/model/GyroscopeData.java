package app.sensor.model;

import c.p.p;

/**
 * Gyroscope data for the three axes (X, Y, Z).
 */
public class GyroscopeData {
    public final p<GyroscopeData> liveData = new p<>();
    /**
     * Current rotation rate values for each axis
     */
    public float gyroX, gyroY, gyroZ;
    /**
     * Default sensitivity for ±1000°/s range
     */
    public static final float DEFAULT_SCALE = GyroScale.GYR_SCALE_1000.sensitivity;

    @Override
    public String toString() {
        // Prints the stored float fields as-is. No scale factor is applied by this class.
        return "Gyroscope{" +
            "x=" + gyroX +
            ", y=" + gyroY +
            ", z=" + gyroZ +
            '}';
    }
}
