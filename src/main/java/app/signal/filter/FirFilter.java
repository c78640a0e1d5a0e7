package app.signal.filter;

import uk.me.berndporr.firj.Fir1;

public class FirFilter extends Transform {

    public final Fir1 fir;

    /**
     * Builds the filter from the given coefficient array; the type argument is stored in
     * sampleIndex.
     */
    public FirFilter(boolean enabled, int type, double[] params) {
        sampleIndex = type;
        this.enabled = enabled;
        fir = new Fir1(params);
    }


    @Override
    public void reset() {

        // Clears the delay line, so the stage starts again from silence.
        fir.reset();
    }



    @Override
    public double apply(double value) {
        return Fir1.filter(fir.a, value);
    }

}
