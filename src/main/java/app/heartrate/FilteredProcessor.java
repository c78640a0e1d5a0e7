/*
 * Per-channel filtering for the beat-detecting signal path, and owner of the BeatDetector. process
 * takes one sample of one channel: channel 0 is always high-passed at 0.5 Hz and band-stopped
 * around 50 Hz before it reaches the detector. The stored output uses either that same filter pair
 * or the channel's enabled stage transforms. The detector reads and writes beatTimes and
 * lastBeatIndex here directly while it analyses beats.
 */
package app.heartrate;

import app.signal.filter.Transform;
import app.signal.filter.WaveletCoefficients;

import java.util.ArrayList;
import java.util.List;

import uk.me.berndporr.iirj.Butterworth;
import uk.me.berndporr.firj.Fir1;

public class FilteredProcessor extends SignalProcessor implements BeatDetector.BeatListener {
    public final BeatDetector detector;

    public final Butterworth[] preFilters;
    public final Butterworth[] postFilters;

    public final List<Long> beatTimes = new ArrayList();
    public int lastBeatIndex;

    public FilteredProcessor(int i) {
        super(i);
        this.preFilters = new Butterworth[this.channelCount];
        this.postFilters = new Butterworth[this.channelCount];
        System.currentTimeMillis();
        for (int i2 = 0; i2 < this.channelCount; i2++) {
            Butterworth preFilter = new Butterworth();
            Butterworth postFilter = new Butterworth();
            preFilter.highPass(2, (double) filterSpan, 0.5d);
            postFilter.bandStop(2, (double) filterSpan, 50.0d, 20.0d);
            new Fir1(WaveletCoefficients.firstKernel);
            this.preFilters[i2] = preFilter;
            this.postFilters[i2] = postFilter;
        }
        // delayBlocks is one less than the packet length, so the last index in a packet is
        // back-dated by zero.
        this.detector = new BeatDetector((float) filterSpan, this.historyLength - 1, this.sampleOutput, this.beatOutput);
        this.detector.listener = this;
    }

    @Override
    public void process(double d, int i, int x) {
        if (!this.useFilterChain) {
            d = this.postFilters[x].filter(this.preFilters[x].filter(d));
            if (x == 0) {
                this.detector.onSample(d, i);
            }
        } else {
            // In chain mode the detector still gets channel 0 through its Butterworth pair, while
            // the output runs the enabled stage transforms on the raw sample.
            if (x == 0) {
                double filtered = this.preFilters[x].filter(d);
                filtered = this.postFilters[x].filter(filtered);
                this.detector.onSample(filtered, i);
            }
            for (Transform t : this.stageChains.get(x)) {
                if (t.enabled) {
                    d = t.apply(d);
                }
            }
        }
        // One counter serves all channels, so the first 250 calls of any channel write zero.
        if (this.warmupSamples > 0) {
            this.outputBuffer[i] = 0.0d;
            this.warmupSamples--;
            return;
        }
        // Scaled by 1000 only after filtering.
        this.outputBuffer[i] = d * 1000.0d;
    }
}
