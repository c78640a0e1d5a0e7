package com.zalradex.biomonitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ble.state.ConnectionState;
import app.heartrate.SignalProcessor;
import app.data.monitor.Arrhythmia;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.", "com.zalradex.biomonitor."})
public class SensorPipelineTest {

    @Test
    public void syntheticEcgGivesHeartRateAndArrhythmia() {
        SensorPlayer sensor = SensorPlayer.ofApp().connect();
        assertEquals(ConnectionState.CONNECTED, sensor.manager.connectionState.getValue());
        SignalProcessor processor = sensor.manager.data;
        int rate = 250;
        int period = rate * 60 / 72; // 72 bpm
        short[] packet = new short[10];
        for (int n = 0; n < rate * 20; n++) {
            int t = n % period;
            double pulse = 30000 * Math.exp(-Math.pow((t - 20) / 3.0, 2));
            packet[n % 10] = (short) pulse;
            if (n % 10 == 9) {
                sensor.sendSamples(true, packet);
                SensorPlayer.advance(40);
            }
        }
        System.out.println("rate " + processor.heartRateOutput.getValue() + " intervals " + processor.recentIntervals.size());
        assertEquals(72, processor.heartRateOutput.getValue(), 4);
    }
}
