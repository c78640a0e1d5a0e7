package app.sensor.model;

public enum AccelScale {
    /**
     * These options define how sensitive the sensor is to changes in acceleration.
     * They are set in gravity units (g). 1g is the acceleration due to gravity.
     */
    ACC_SCALE_2G(2f),  // +/-2g range
    ACC_SCALE_4G(4f),  // +/-4g range
    ACC_SCALE_8G(8f),  // +/-8g range
    ACC_SCALE_16G(16f); // +/-16g range

    /**
     * The sensitivity scale is calculated as: (max_range / 32767)
     * where 32767 is the maximum 16-bit integer value (0x7FFF)
     * This converts raw sensor integer values to gravity units (g).
     */
    public final float sensitivity;

    AccelScale(float range) {
        // For 4g, 4 / 32767 ≈ 0.000122 g per count, so raw 16384 gives about 2.0 g and raw -32768
        // gives slightly beyond -4 g.
        this.sensitivity = range / 32767f;
    }
}
