/*
 * Unboxes Float elements to double so a List<Float> stream can be averaged; the shared INSTANCE is
 * what both average helpers pass to mapToDouble.
 */
package app.sensor.model;

import java.util.function.ToDoubleFunction;

/**
 * ToDoubleFunction that maps a Float to double.
 */
public final class FloatToDoubleMapper implements ToDoubleFunction {
    public static final FloatToDoubleMapper INSTANCE = new FloatToDoubleMapper();

    @Override
    public final double applyAsDouble(Object value) {
        float floatValue = (float) value;
        return floatValue;
    }
}
