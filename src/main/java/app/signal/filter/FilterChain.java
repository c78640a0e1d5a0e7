/*
 * Transform stage that runs each sample through an iirj Butterworth filter, whose shape is chosen
 * from sampleIndex and built from the stored fields. Both constructors store the settings and then
 * call configure. reset clears the filter and calls configure again, so the same shape is rebuilt.
 * apply passes a value straight to the filter.
 */
package app.signal.filter;

import app.util.AppEnums;

import uk.me.berndporr.iirj.Butterworth;
import uk.me.berndporr.iirj.Cascade;

public class FilterChain extends Transform {


    public Butterworth chain;


    /**
     * lowerLimit is not set here, so the band-pass and band-stop kinds would use whatever value
     * Transform holds.
     */
    public FilterChain(int size, int sampleIndex, boolean enabled, int params, double upperLimit) {
        chain = new Butterworth();
        this.bufferSize = size;
        this.sampleIndex = sampleIndex;
        this.enabled = enabled;
        this.cachedValue = params;
        this.upperLimit = upperLimit;
        configure();
    }

    public FilterChain(int size, int type, boolean enabled, int params, double upperLimit, double lowerLimit) {
        chain = new Butterworth();
        this.bufferSize = size;
        this.sampleIndex = type;
        this.enabled = enabled;
        this.cachedValue = params;
        this.upperLimit = upperLimit;
        this.lowerLimit = lowerLimit;
        configure();
    }


    @Override
    public double apply(double value) {
        return chain.filter(value);
    }


    /**
     * configure follows chain.reset so the filter is set up again from the stored fields.
     */
    @Override
    public void reset() {
        chain.reset();

        configure();
    }

    /**
     * Arguments go to Butterworth in the library's order: cachedValue as filter order, bufferSize
     * as sample rate, upperLimit as cutoff or band centre, lowerLimit as band width. A kind
     * outside 0 to 3 matches no case and leaves the filter unchanged.
     */
    public void configure() {
        // set up the cascade according to the selected filter type
        switch (AppEnums.filterKind(sampleIndex)) {
            case 0:
                chain.lowPass(cachedValue, bufferSize, upperLimit);
                break;
            case 1:
                chain.bandPass(cachedValue, bufferSize, upperLimit, lowerLimit);
                break;
            case 2:
                chain.highPass(cachedValue, bufferSize, upperLimit);
                break;
            case 3:
                chain.bandStop(cachedValue, bufferSize, upperLimit, lowerLimit);
                break;
        }
    }

}
