/*
 * Base for the per-channel processors. It sizes buffers and the channel count from the signal
 * order, and it holds the outputs shared by subclasses and BeatDetector. Subclasses implement
 * process and write outputBuffer[i] for sample i of a packet. When useFilterChain is set, they run
 * each channel's enabled transforms from stageChains in list order instead of their fixed filters.
 */
package app.heartrate;

import android.util.Pair;

import c.p.p;

import app.data.monitor.Arrhythmia;
import app.signal.filter.FilterChain;
import app.signal.filter.FirFilter;
import app.signal.filter.Transform;
import app.signal.filter.WaveletCoefficients;
import app.util.AppEnums;

import java.util.ArrayList;
import java.util.List;

public abstract class SignalProcessor {
    /**
     * Static, and overwritten by every constructor, so the most recently built processor sets the
     * rate that all of them read. Subclass constructors design their filters from it after super
     * has set it.
     */
    public static int filterSpan;

    public final int channelCount;
    public final double[] outputBuffer;
    public final int signalOrder;
    public boolean useFilterChain;
    public final int historyLength;
    public final double[] values;
    public List<List<Transform>> stageChains;
    /**
     * Calls left whose output is forced to zero while the filters settle.
     */
    public int warmupSamples = 250;
    public final boolean[] electrodeContact;

    public p<Double> sampleOutput = new p();
    public p<Pair<Integer, Boolean>> beatOutput = new p();
    public p<boolean[]> electrodeContactLiveData = new p();
    public List<p<double[]>> filteredLiveData = new ArrayList();
    public List<p<double[]>> valueLiveData = new ArrayList();
    public SessionListener listener;
    public p<List<Arrhythmia>> beatIntervals = new p();
    public List<Arrhythmia> recentIntervals = new ArrayList();
    public p<Integer> heartRateOutput = new p();

    public interface SessionListener {
    }

    public abstract void process(double d, int i, int x);

    public SignalProcessor(int signalOrder) {
        this.stageChains = new ArrayList();
        this.signalOrder = signalOrder;
        this.historyLength = AppEnums.samplesPerPacket(signalOrder);
        this.channelCount = AppEnums.channelCount(signalOrder);  // 信道数量
        filterSpan = AppEnums.sampleRate(signalOrder);  // 采样率
        double[] sampleWindow = new double[filterSpan * 20];
        this.electrodeContact = new boolean[this.channelCount];
        this.outputBuffer = new double[this.historyLength];
        this.values = new double[this.historyLength];
        for (int i = 0; i < this.channelCount; i++) {
            this.filteredLiveData.add(new p());
            this.valueLiveData.add(new p());
            // Each channel gets new transform instances, so filter state is never shared between
            // channels.
            List arrayList = new ArrayList();
            Transform filterChain2 = new FilterChain(filterSpan, 1, false, 2, 20.0d);
            Transform filterChain3 = new FilterChain(filterSpan, 4, false, 6, 50.0d, 20.0d);
            Transform filterChain4 = new FilterChain(filterSpan, 2, false, 4, 20.0d, 15.0d);
            Transform filterChain5 = new FilterChain(filterSpan, 3, false, 2, 0.5d);
            Transform firFilter = new FirFilter(false, 7, WaveletCoefficients.secondKernel);
            Transform firFilter2 = new FirFilter(false, 8, WaveletCoefficients.thirdKernel);
            Transform firFilter3 = new FirFilter(false, 5, WaveletCoefficients.firstKernel);
            Transform firFilter4 = new FirFilter(false, 9, WaveletCoefficients.sampleTable);
            // Transforms run in list order, not construction order: the 50/20 Hz chain, then 0.5
            // Hz, 20 Hz and 20/15 Hz, then the four FIR stages.
            arrayList.add(filterChain3);
            arrayList.add(filterChain5);
            arrayList.add(filterChain2);
            arrayList.add(filterChain4);
            arrayList.add(firFilter);
            arrayList.add(firFilter2);
            arrayList.add(firFilter3);
            arrayList.add(firFilter4);
            this.stageChains.add(arrayList);
        }
    }
}
