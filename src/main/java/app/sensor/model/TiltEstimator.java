/*
 * Keeps tilt angle state for three planes: the latest, minimum and maximum angle for each plane
 * and its history. It also has three per-axis Butterworth filters, which are set to 1st-order
 * low-pass at 20 Hz with a 1 Hz cutoff only when constructed with filtered true.
 */
package app.sensor.model;

import uk.me.berndporr.iirj.Butterworth;

import java.util.ArrayList;
import java.util.List;

public class TiltEstimator {
    public final List<Float>
        historyXy = new ArrayList<>(),
        historyZy = new ArrayList<>(),
        historyXz = new ArrayList<>();
    public float angleXy, angleZy, angleXz, minXy, minZy, minXz, maxXy, maxZy, maxXz;
    public boolean filterEnabled;

    public Butterworth
        filterX = new Butterworth(),
        filterY = new Butterworth(),
        filterZ = new Butterworth();

    public TiltEstimator(boolean filtered) {
        this.filterEnabled = filtered;
        if (filtered) {
            filterX.lowPass(1, 20.0, 1.0);
            filterY.lowPass(1, 20.0, 1.0);
            filterZ.lowPass(1, 20.0, 1.0);
        }
    }

    /**
     * Returns degrees from atan2(axis, otherPlane), from -180 to 180, but snaps to 0 when |axis| <
     * 0.1; angle(1, 1) gives 45 and angle(0.05, 1) gives 0.
     */
    public float angle(double axis, double otherPlane) {
        return Math.abs(axis) < 0.1 ? 0 : (float)
            Math.toDegrees(
                (float) Math.atan2(axis, otherPlane)
            );
    }

    public final float average3(List<Float> list) {
        return (float) list.stream()
            .mapToDouble(FloatToDoubleMapper.INSTANCE)
            .average()
            .orElse(0.0);
    }
}
