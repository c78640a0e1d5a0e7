/*
 * Runs on the detector's scheduler every 20 seconds. It sends the beats counted since the last
 * run, scaled to a per-minute figure, with the suppressed flag, then resets both.
 */
package app.heartrate;

import android.util.Pair;

import c.p.p;

// 脉搏计算任务
public final class PulseReportTask implements Runnable {
    public final BeatDetector detector;
    public final p output;
    public PulseReportTask(BeatDetector detector, p output) {
        this.detector = detector;
        this.output = output;
    }

    @Override
    public final void run() {
        BeatDetector detector = this.detector;
        p output = this.output;
        // 脉搏计数
        output.h(new Pair<>(detector.beatCount * 3, detector.suppressed));
        detector.beatCount = 0;
        detector.suppressed = false;
    }
}
