package app.sensor.model;

import uk.me.berndporr.iirj.Butterworth;

import java.util.ArrayList;
import java.util.List;

public class TiltEstimator {
    public final List<Float>
        xHistory = new ArrayList<>(),
        yHistory = new ArrayList<>(),
        zHistory = new ArrayList<>();
    public float angleX, angleY, angleZ, smoothedX, smoothedY, smoothedZ, ampX, ampY, ampZ;
    public boolean filtered;

    public Butterworth
        xFilter = new Butterworth(),
        yFilter = new Butterworth(),
        zFilter = new Butterworth();

    /**
     * The filters are configured only when filtered is true. Otherwise they keep their default
     * state.
     */
    public TiltEstimator(boolean filtered) {
        this.filtered = filtered;
        if (filtered) {
            xFilter.lowPass(1, 20.0, 1.0);
            yFilter.lowPass(1, 20.0, 1.0);
            zFilter.lowPass(1, 20.0, 1.0);
        }
    }

    /**
     * Values with magnitude below 0.1 return 0 as a dead band. Otherwise the result is in degrees
     * within (-180, 180]. For example, axis 1 and otherPlane 1 give 45.
     */
    public float tiltAngle(double axis, double otherPlane) {
        return Math.abs(axis) < 0.1 ? 0 : (float)
            Math.toDegrees(
                (float) Math.atan2(axis, otherPlane)
            );
    }

    /**
     * An empty list averages to 0, and a null element throws NullPointerException.
     */
    public final float average3(List<Float> list) {
        return (float) list.stream()
            .mapToDouble(FloatToDoubleMapper.INSTANCE)
            .average()
            .orElse(0.0);
    }
}
