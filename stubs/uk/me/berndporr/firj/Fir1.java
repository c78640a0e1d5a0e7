// Stand-in for firj's uk.me.berndporr.firj.Fir1 (JNI wrapper of the fir1 C++ FIR filter), in plain Java.
package uk.me.berndporr.firj;

/** FIR filter: convolution of the input with the coefficients, one sample at a time. */
public class Fir1 {

    /** The filter state (the native instance handle in the library). */
    public final Instance a;

    public Fir1(double[] coefficients) {
        a = new Instance(coefficients);
    }

    /** Filters one sample: the newest input times the first coefficient, and so on back in time. */
    public static double filter(Instance instance, double input) {
        double[] coefficients = instance.coefficients;
        double[] buffer = instance.buffer;
        int taps = coefficients.length;
        if (taps == 0) {
            return 0.0d;
        }
        buffer[instance.offset] = input;
        double output = 0.0d;
        int index = instance.offset;
        for (int k = 0; k < taps; k++) {
            output += coefficients[k] * buffer[index];
            index = index == 0 ? taps - 1 : index - 1;
        }
        instance.offset = instance.offset + 1 == taps ? 0 : instance.offset + 1;
        return output;
    }

    /** Clears the delay line (the library's reset()). */
    public void reset() {
        java.util.Arrays.fill(a.buffer, 0.0d);
        a.offset = 0;
    }

    /** Coefficients and delay line of one filter. */
    public static final class Instance {
        public final double[] coefficients;
        /** The last inputs, a ring with the newest at offset. */
        public final double[] buffer;
        public int offset = 0;

        public Instance(double[] coefficients) {
            this.coefficients = coefficients.clone();
            this.buffer = new double[coefficients.length];
        }
    }
}
