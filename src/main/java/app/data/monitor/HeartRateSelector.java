/*
 * ToIntFunction that casts its argument to HeartRate and returns hr; other types throw
 * ClassCastException.
 */
package app.data.monitor;

import java.util.function.ToIntFunction;

public final class HeartRateSelector implements ToIntFunction {
    public static final HeartRateSelector INSTANCE = new HeartRateSelector();

    @Override
    public final int applyAsInt(Object heartRate) {
        return ((HeartRate)heartRate).hr;
    }
}
