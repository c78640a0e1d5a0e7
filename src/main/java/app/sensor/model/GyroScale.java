package app.sensor.model;

public enum GyroScale {
    /**
     * Gyroscope range options in degrees per second.
     * They define the maximum measurable rotation rate.
     */
    GYR_SCALE_2000(2000f), // ±2000°/s
    GYR_SCALE_1000(1000f), // ±1000°/s
    GYR_SCALE_500(500f),   // ±500°/s
    GYR_SCALE_250(250f);   // ±250°/s

    /**
     * The sensitivity scale is calculated as: (max_range / 32767)
     * where 32767 is the maximum 16-bit integer value (0x7FFF)
     * This converts raw sensor integer values to degrees per second (°/s).
     */
    public final float sensitivity;

    GyroScale(float range) {
        // For 1000°/s, 1000 / 32767 ≈ 0.0305 °/s per count, so raw 3277 gives about 100 °/s.
        this.sensitivity = range / 32767f;
    }
}
