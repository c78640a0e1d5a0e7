/*
 * Holds the state of one accelerometer stream: the latest per-axis values and magnitude, their
 * minimum and maximum, history lists, a filtered tilt estimator, and start, end and elapsed
 * timing. All of these are public and mutable for callers to fill. The constructor sets up three
 * 10th-order low-pass Butterworth filters at a 20 Hz sample rate with a 2 Hz cutoff.
 */
package app.sensor.model;

import c.p.p;

import uk.me.berndporr.iirj.Butterworth;

import java.util.ArrayList;
import java.util.List;

/**
 * Accelerometer data for the three axes (X, Y, Z), with per-axis sample lists and filters.
 */
public class AccelerometerData {

    /**
     * Default sensitivity for ±4g range
     */
    public static final float DEFAULT_SCALE = AccelScale.ACC_SCALE_4G.sensitivity;
    public final p<AccelerometerData> liveData = new p<>();
    public final List<Float> historyX = new ArrayList<>();
    public final List<Float> historyY = new ArrayList<>();
    public final List<Float> historyZ = new ArrayList<>();
    public final List<Float> historyMagnitude = new ArrayList<>();
    public final Butterworth
        filterX = new Butterworth(),
        filterY = new Butterworth(),
        filterZ = new Butterworth();

    /**
     * Current acceleration values for each axis
     */
    public float x, y, z;

    public float maxX, maxY, maxZ, maxMagnitude;
    public float minX, minY, minZ, minMagnitude;
    public TiltEstimator tilt = new TiltEstimator(true);
    public float magnitude;
    /**
     * Boxed Long, so these stay null until a caller sets them.
     */
    public Long startTime, endTime;
    public long elapsed;

    public AccelerometerData() {
        // Configure the per-axis filters
        filterX.lowPass(10, 20.0, 2.0);
        filterY.lowPass(10, 20.0, 2.0);
        filterZ.lowPass(10, 20.0, 2.0);
    }

    /**
     * Returns the mean in double precision, narrowed to float, and an empty list gives 0; for [1,
     * 2, 6] it returns 3.
     */
    public float average(List<Float> list) {
        return (float) list.stream()
            .mapToDouble(FloatToDoubleMapper.INSTANCE)
            .average()
            .orElse(0.0);
    }

    @Override
    public String toString() {
        return "Accelerometer{" +
            "x=" + x +
            ", y=" + y +
            ", z=" + z;
    }
}
