/*
 * Detects heartbeats in one channel of samples and turns them into a heart rate. onSample
 * low-passes and band-passes each sample, rectifies it, and smooths it into an envelope. After a
 * startup pause it looks for local maxima above a decaying threshold and checks each interval
 * against the previous rate. Accepted beats feed a 30-entry rate average that is pushed, inline,
 * into the FilteredProcessor listener, the session service and the beat-to-beat interval analysis.
 * A scheduled PulseReportTask reads and resets beatCount and suppressed every 20 seconds on the
 * scheduler's thread.
 */
package app.heartrate;

import android.util.Pair;

import c.p.p;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.services.SessionMonitorService;

import app.data.monitor.Arrhythmia;
import app.data.monitor.HeartRate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import uk.me.berndporr.iirj.Butterworth;

// 脉搏检测
public class BeatDetector {
    public interface BeatListener {
    }

    /**
     * Static, so every BeatDetector shares these three filters and their state, and each
     * constructor redesigns them for its own sample rate.
     */
    public static final Butterworth lowPassFilter = new Butterworth();
    public static final Butterworth bandPassFilter = new Butterworth();
    public static final Butterworth envelopeFilter = new Butterworth();

    public int beatCount;
    public int peakCount;
    public boolean suppressed;
    public long lastBeatMillis = 0L;
    public int startupCountdown = 500;
    public double peakAmplitude = 0.0d;
    public long lastBeatTime = 0;
    public float lastRate = 0.0f;
    public int holdoffCountdown = 0;
    /**
     * Number of plausible peaks still to ignore before beats are counted again; each ignored one
     * sets suppressed.
     */
    public int skipBeats = 1;
    public ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public String history = "";

    public final List<Float> recentRates = new ArrayList();
    public List<Double> recentPeaks = new ArrayList();

    public float sampleRate;
    public BeatListener listener = null;

    public final p<Double> rawSamples;
    public final int delayBlocks;

    public BeatDetector(float sampleRate, int delayBlocks, p<Double> rawSamples, p<Pair<Integer, Boolean>> beatOutput) {
        this.sampleRate = sampleRate;
        this.delayBlocks = delayBlocks;
        this.rawSamples = rawSamples;
        lowPassFilter.lowPass(2, (double) sampleRate, 20.0d);
        // In iirj the last two arguments are centre and width, so this passes roughly 12.5 to 27.5
        // Hz.
        bandPassFilter.bandPass(4, (double) sampleRate, 20.0d, 15.0d);
        envelopeFilter.lowPass(4, (double) sampleRate, 8.0d);
        this.peakAmplitude = 0.0d;
        this.lastBeatTime = 0;
        // Samples are dropped for one second (250 samples at 250 Hz). The holdoff copies this, so
        // peaks stay blocked for another second, and by then recentPeaks holds five values.
        this.startupCountdown = (int) this.sampleRate;
        this.holdoffCountdown = this.startupCountdown;
        // First report comes 20 s after construction, then 20 s after each run ends.
        this.scheduler.scheduleWithFixedDelay(new PulseReportTask(this, beatOutput), 20000, 20000, TimeUnit.MILLISECONDS);
    }

    public void onSample(double sample, int i) {
        double filtered = ((double) 10 * bandPassFilter.filter(lowPassFilter.filter(sample)));
        sample = Math.abs(filtered);
        double envelope = envelopeFilter.filter(sample);
        sample = Math.abs(envelope);
        // During the countdown the sample is discarded entirely: it is not forwarded and does not
        // enter the peak window.
        if (this.startupCountdown > 0) {
            this.startupCountdown--;
        } else if (Math.abs(sample) > 10.0d) {
            this.startupCountdown = (int) this.sampleRate / 5;
            this.skipBeats = 3;
        } else {
            this.rawSamples.j(Double.valueOf(sample));
            if (sample > this.peakAmplitude) {
                this.peakAmplitude = sample;  // 历史峰值
            }
            // The peak decays by 1/sampleRate of itself per sample; at 250 Hz it falls to about
            // 37% after one second without a higher sample.
            this.peakAmplitude -= ((double) 1 * this.peakAmplitude) / ((double) this.sampleRate);
            double threshold = this.peakAmplitude * ((double) 0.9f);
            if (this.recentPeaks.size() >= 5) {
                this.recentPeaks.remove(0);
            }
            this.recentPeaks.add(Double.valueOf(sample));
            // Values still enter the five-value window during holdoff, so the window is current
            // when it ends.
            if (this.holdoffCountdown > 0) {
                this.holdoffCountdown--;
                return;
            }
            if (sample > threshold) {
                // The newest value must clear the threshold, and the middle value of the five must
                // not be exceeded by any other; ties still count as a maximum.
                double middle = ((Double) this.recentPeaks.get(2)).doubleValue();
                int isMax = 1;  // 区间最大元素
                int s = 0;
                while (s < this.recentPeaks.size()) {
                    if (((Double) this.recentPeaks.get(s)).doubleValue() > middle && s != 2) {
                        isMax = 0;
                        break;
                    }
                    s++;
                }
                if (isMax == 0) {
                    return;
                }
                // Back-dated 5 ms for each index left in the packet, e.g. delayBlocks 9 and i 4
                // gives 25 ms before now.
                this.lastBeatTime = System.currentTimeMillis() - ((long) ((this.delayBlocks - i) * 5));
                long interval = this.lastBeatTime - this.lastBeatMillis;
                this.peakCount++;
                // Integer division, e.g. 800 ms gives 75 bpm. Only 31 to 249 bpm is kept. Anything
                // else restarts the 3-beat skip.
                // So does no time between two peaks, when packets arrive in one burst.
                if (interval <= 0 || ((float) (60000 / interval)) <= 30.0f || ((float) (60000 / interval)) >= 250.0f) {
                    this.skipBeats = 3;
                } else if (this.skipBeats > 0) {
                    this.skipBeats--;
                    this.suppressed = true;
                } else if ((((float) (60000 / interval)) * 1.5d) < this.lastRate || (((float) (60000 / interval)) * 0.75d) > this.lastRate) {
                    this.skipBeats = 3;
                    this.lastRate = (float) (60000 / interval);
                } else {
                    this.history += ":" + sample;
                    // PulseReportTask reads this count and resets it to zero.
                    this.beatCount++;
                    this.recentRates.add(Float.valueOf((float) (60000 / interval)));
                    if (this.recentRates.size() > 30) {
                        this.recentRates.remove(0);
                    }
                    if (this.listener != null) {
                        int averageRate;
                        if (this.recentRates.isEmpty()) {
                            averageRate = 0;
                        } else {
                            float rateSum = 0.0f;
                            for (Float rate : this.recentRates) {
                                rateSum += rate.floatValue();
                            }
                            // Rounded mean of up to 30 rates, e.g. 70, 75 and 80 give 75.
                            averageRate = Math.round(rateSum / ((float) this.recentRates.size()));
                        }
                        BeatListener beatListener = this.listener;
                        int beatIndex = this.peakCount;
                        long beatTime = this.lastBeatTime;
                        // 心率变异分析
                        app.heartrate.FilteredProcessor filteredProcessor = (app.heartrate.FilteredProcessor) beatListener;
                        filteredProcessor.heartRateOutput.j(averageRate);
                        SignalProcessor.SessionListener sessionListener = filteredProcessor.listener;
                        if (sessionListener != null) {
                            SessionMonitorService.ProcessorListener processorListener = (SessionMonitorService.ProcessorListener) sessionListener;
                            processorListener.service.sessionData.heartRates.add(new HeartRate(averageRate, System.currentTimeMillis()));
                            SessionMonitorService sessionMonitorService = processorListener.service;
                            // Notifies once per excursion: sessionActive is cleared and only set
                            // again once the average falls 5 below the threshold, e.g. under 115
                            // for 120.
                            if (sessionMonitorService.hrExceededNotify && averageRate > sessionMonitorService.hrExceededThreshold && sessionMonitorService.sessionActive) {
                                sessionMonitorService.showNotification(processorListener.service.getString(R.string.heart_rate_exceeded) + " " + processorListener.service.hrExceededThreshold);
                                processorListener.service.sessionActive = false;
                            } else {
                                sessionMonitorService = processorListener.service;
                                if (averageRate < sessionMonitorService.hrExceededThreshold - 5) {
                                    sessionMonitorService.sessionActive = true;
                                }
                            }
                        }
                        // Consecutive peakCount values mean no rejected or skipped peak came
                        // between this beat and the last accepted one; any gap clears the window.
                        if (beatIndex == filteredProcessor.lastBeatIndex + 1) {
                            filteredProcessor.beatTimes.add(Long.valueOf(beatTime));
                            if (filteredProcessor.beatTimes.size() >= 4) {
                                long newest = ((Long) filteredProcessor.beatTimes.get(3)).longValue();
                                long newer = ((Long) filteredProcessor.beatTimes.get(2)).longValue();
                                long older = ((Long) filteredProcessor.beatTimes.get(1)).longValue();
                                long oldest = ((Long) filteredProcessor.beatTimes.get(0)).longValue();
                                // Differences of successive intervals, e.g. times 0, 800, 1600 and
                                // 2500 ms give intervals 800, 800 and 900, so both values are 100.
                                Arrhythmia arrhythmia = new Arrhythmia(System.currentTimeMillis(), ((newest - newer) - (older - oldest)), ((newest - newer) - (newer - older)));
                                // 心率变异分析
                                filteredProcessor.recentIntervals.add(arrhythmia);
                                filteredProcessor.beatIntervals.h(filteredProcessor.recentIntervals);
                                SignalProcessor.SessionListener sessionListener2 = filteredProcessor.listener;
                                if (sessionListener2 != null) {
                                    ((SessionMonitorService.ProcessorListener) sessionListener2).service.sessionData.arrhythmias.add(arrhythmia);
                                }
                                // Dropping the oldest time slides the four-beat window by one
                                // beat.
                                filteredProcessor.beatTimes.remove(0);
                            }
                        } else {
                            filteredProcessor.beatTimes.clear();
                        }
                        filteredProcessor.lastBeatIndex = beatIndex;
                    }
                    // lastRate changes only here and on a rate mismatch.
                    this.lastRate = (float) (60000 / interval);
                }
                // Set for every detected peak, accepted or not, to the same back-dated time as
                // the beat. The holdoff then blocks new peaks for a fifth of a second.
                this.lastBeatMillis = this.lastBeatTime;
                this.holdoffCountdown = (int) this.sampleRate / 5;
            }
        }
    }
}
