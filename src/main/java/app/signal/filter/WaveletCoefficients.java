package app.signal.filter;

/**
 * FIR kernels of the optional filter stages (filter types 5, 7, 8 and 9 in AppEnums).
 */
public final class WaveletCoefficients {

    /** Daubechies-4 scaling (low-pass) filter, scaled to unit gain: smooths the signal. */
    public static final double[] firstKernel = {0.3415, 0.5915, 0.1585, -0.0915};

    /** Daubechies-4 wavelet (high-pass) filter: keeps the detail, drops the baseline. */
    public static final double[] secondKernel = {-0.1294, -0.2241, 0.8365, -0.4830};

    /** Five-point derivative, which stresses the steep QRS edges. */
    public static final double[] thirdKernel = {-0.125, -0.25, 0.0, 0.25, 0.125};

    /** Zero-mean Mexican-hat wavelet sampled over 11 points: a matched filter for a QRS complex. */
    public static final double[] sampleTable = {-0.0212, -0.0930, -0.2157, -0.1700, 0.2353, 0.5295,
            0.2353, -0.1700, -0.2157, -0.0930, -0.0212};

    private WaveletCoefficients() {
    }
}
