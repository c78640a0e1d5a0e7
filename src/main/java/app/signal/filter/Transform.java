package app.signal.filter;

/**
 * One stage of a channel's filter chain. The processors run apply() on every sample while the
 * stage is enabled; the filter dialog edits the parameters and calls reset() to rebuild it.
 */
public abstract class Transform {
    public boolean enabled;
    /** Sample rate the stage is designed for. */
    public int bufferSize;
    /** Filter type code (see AppEnums). */
    public int sampleIndex;
    /** Filter order, or null when the stage has none. */
    public Integer cachedValue;
    /** Cut-off or centre frequency, or null when the stage has none. */
    public Double upperLimit;
    /** Band width, or null when the stage has none. */
    public Double lowerLimit;

    public abstract double apply(double value);

    public abstract void reset();
}
