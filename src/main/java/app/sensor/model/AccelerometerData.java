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
    /**
     * Created once per instance, so registered observers stay attached for its whole life.
     */
    public final p<AccelerometerData> observers = new p<>();
    public final List<Float> xSamples = new ArrayList<>();
    public final List<Float> ySamples = new ArrayList<>();
    public final List<Float> zSamples = new ArrayList<>();
    public final List<Float> samples = new ArrayList<>();
    public final Butterworth
        xFilter = new Butterworth(),
        yFilter = new Butterworth(),
        zFilter = new Butterworth();

    /**
     * Current acceleration values for each axis
     */
    public float accelX, accelY, accelZ;

    public float peakX, peakY, peakZ;
    public float filteredX, filteredY, filteredZ;
    /**
     * Built with filtering on, so its own filters are configured as well.
     */
    public TiltEstimator tiltEstimator = new TiltEstimator(true);
    public float lastX, lastY, lastZ;
    public Long startTime, endTime;
    public long elapsed;

    public AccelerometerData() {
        // Configure the per-axis filters
        xFilter.lowPass(10, 20.0, 2.0);
        yFilter.lowPass(10, 20.0, 2.0);
        zFilter.lowPass(10, 20.0, 2.0);
    }

    /**
     * An empty list averages to 0, and a null element throws NullPointerException.
     */
    public float average2(List<Float> list) {
        return (float) list.stream()
            .mapToDouble(FloatToDoubleMapper.INSTANCE)
            .average()
            .orElse(0.0);
    }

    @Override
    public String toString() {
        return "Accelerometer{" +
            "x=" + accelX +
            ", y=" + accelY +
            ", z=" + accelZ;
    }
}
