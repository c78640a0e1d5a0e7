/*
 * Per-channel processor without beat detection. Each sample is scaled by 1000, then either
 * band-stopped at 50 Hz with width 5 and band-passed from 30 to 70 Hz, or passed through the
 * channel's enabled stage transforms. The first 250 outputs are zeroed.
 */
package app.heartrate;

import app.signal.filter.Transform;

import uk.me.berndporr.iirj.Butterworth;

public class SimpleProcessor extends SignalProcessor {

    public final Butterworth[] firstFilters;
    public final Butterworth[] secondFilters;

    public SimpleProcessor(int i) {
        super(i);
        this.firstFilters = new Butterworth[this.channelCount];
        this.secondFilters = new Butterworth[this.channelCount];
        System.currentTimeMillis();
        for (int i2 = 0; i2 < this.channelCount; i2++) {
            Butterworth firstFilter = new Butterworth();
            Butterworth secondFilter = new Butterworth();
            firstFilter.bandStop(2, (double) filterSpan, 50.0d, 5.0d);
            secondFilter.bandPass(2, (double) filterSpan, 50.0d, 40.0d);
            this.firstFilters[i2] = firstFilter;
            this.secondFilters[i2] = secondFilter;
        }
    }

    @Override
    public void process(double d, int i, int x) {
        // Scaling comes before filtering here, so stage transforms see values 1000 times the
        // input.
        double d2 = d * 1000.0d;
        if (!this.useFilterChain) {
            d2 = this.secondFilters[x].filter(this.firstFilters[x].filter(d2));
        } else {
            for (Transform t : this.stageChains.get(x)) {
                if (t.enabled) {
                    d2 = t.apply(d2);
                }
            }
        }
        // Shares one warmup counter across all channels, as in FilteredProcessor.
        if (this.warmupSamples > 0) {
            this.outputBuffer[i] = 0.0d;
            this.warmupSamples--;
            return;
        }
        this.outputBuffer[i] = d2;
    }
}
