/*
 * ToIntFunction returning hr from an argument cast to HeartRate; null throws NullPointerException.
 */
package app.data.monitor;

import java.util.function.ToIntFunction;

public final class HeartRateMapper implements ToIntFunction{
    public static final HeartRateMapper INSTANCE = new HeartRateMapper();

    @Override
    public final int applyAsInt(Object heartRate) {
        return ((HeartRate)heartRate).hr;
    }
}
