/*
 * Tracks posture state from successive readings and tells the callback when it switches.
 * evaluateAngle compares each value with lastValue. A move in the direction given by rising turns
 * the state on; this is reported only if the state was off and more than minSwitchInterval (1000
 * ms) has passed since the last switch. Any other reading turns an active state off and reports it
 * at once. The constructor sets the thresholds and configures a first-order Butterworth low-pass
 * filter.
 */
package app.export;

import com.zalradex.biomonitor.services.SessionMonitorService;

import java.util.ArrayList;
import java.util.List;

public class SessionStateTracker {

    public final MonitorCallback monitor;
    public final float lowRatio;
    public final float highRatio;
    public final long riseDelay;
    public final long fallDelay;
    public final long minSwitchInterval;

    public int stepCount=0, jumpCount=0, lastValue, counter;
    public boolean moving, resting;
    public long lastSampleTime=System.currentTimeMillis(), lastSwitchTime=System.currentTimeMillis(), lastStepTime=System.currentTimeMillis();

    public float stepInterval = 300;
    public boolean last=false;

    public final float[] linearAcceleration={1.0F, 1.0F, 1.0F}, gravity=new float[3];
    public List<Float> peaks = new ArrayList<>();


    public int warmupCount;
    public uk.me.berndporr.iirj.Butterworth filter = new uk.me.berndporr.iirj.Butterworth();

    /**
     * monitor must be a SessionMonitorService, since evaluateAngle casts it before calling
     * onWrongPosture.
     */
    public SessionStateTracker(MonitorCallback monitor){
        this.monitor = monitor;
        this.lowRatio = 0.12f;
        this.highRatio = 0.6f;
        this.riseDelay = 3000;
        this.fallDelay = 3000;
        this.minSwitchInterval = 1000;
        // iirj's lowPass takes order, sample rate and cutoff: here order 1, 20 Hz sampling and a 1
        // Hz cutoff.
        filter.lowPass( 1, 20.0, 1.0);
    }

    public final void evaluateAngle(float value, final boolean rising){
        boolean newStatus = last;

        if (value > lastValue && rising ||
                value < lastValue && !rising) {
            newStatus = true;
            // Example: a qualifying reading 800 ms after the last switch is ignored, while one at
            // 1200 ms is reported. Turning off does not update lastSwitchTime.
            if (System.currentTimeMillis()-lastSwitchTime>minSwitchInterval) {
                if (!last) {
                    lastSwitchTime = System.currentTimeMillis();
                    last = newStatus;
                    ((SessionMonitorService)monitor).onWrongPosture(newStatus);
                }
            }
        } else if (last){
            last = newStatus = false;
            ((SessionMonitorService)monitor).onWrongPosture(newStatus);
        }
    }

    public interface MonitorCallback {
        void onWrongPosture(boolean active);
    }
}
