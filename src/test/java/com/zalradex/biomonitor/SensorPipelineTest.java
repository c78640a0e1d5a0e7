package com.zalradex.biomonitor;

import static app.ble.state.ConnectionState.CONNECTED;
import static app.ble.state.ConnectionState.CONNECTING;
import static app.ble.state.ConnectionState.DISCONNECTED;
import static app.ble.state.ConnectionState.FAILED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.util.Pair;

import androidx.lifecycle.LiveData;

import app.ble.session.BleSensorManager;
import app.ble.state.ConnectionState;
import app.data.monitor.Arrhythmia;
import app.heartrate.FilteredProcessor;
import app.heartrate.PulseReportTask;
import app.heartrate.SignalProcessor;
import app.sensor.model.AccelerometerData;
import app.sensor.model.GyroscopeData;
import app.sensor.model.TiltEstimator;
import app.signal.filter.Transform;
import app.signal.filter.WaveletCoefficients;

import com.welie.blessed.BluetoothPeripheral;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The sensor pipeline through the app's BleSensorManager, the sensor played by SensorPlayer: the
 * connection and its retries, biosignal, status, motion and heart-rate decoding, and the rules
 * they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.", "com.zalradex.biomonitor."})
public class SensorPipelineTest {

    /** One count of a signal order 1 sample, as the raw LiveData holds it (filtered: x 1000). */
    static final double COUNT = 4.76837158E-7d;
    int sampleIndex;

    @Test
    public void connectionStatesAndTheRetryAfterADrop() {
        SensorPlayer sensor = SensorPlayer.ofApp();
        List<ConnectionState> states = record(sensor.manager.connectionState);
        sensor.manager.connect();
        SensorPlayer.advance(BluetoothPeripheral.CONNECTION_TIMEOUT); // the sensor does not answer
        sensor.connect(); // the connect button, and the sensor answers
        assertEquals(List.of(CONNECTING, FAILED, CONNECTING, CONNECTED), states);
        sensor.drop();
        SensorPlayer.advance(9_900);
        assertEquals(5, states.size());
        SensorPlayer.advance(100); // the retry
        sensor.accept();
        SensorPlayer.advance(30_000);
        assertEquals(List.of(CONNECTING, FAILED, CONNECTING, CONNECTED, DISCONNECTED, CONNECTING, CONNECTED), states);
        assertTrue(sensor.manager.isRecording());
    }

    @Test
    public void adapterBackOnReconnectsAndDisconnectStopsTheRetries() {
        SensorPlayer sensor = SensorPlayer.ofApp().connect();
        List<ConnectionState> states = record(sensor.manager.connectionState);
        adapter(BluetoothAdapter.STATE_OFF); // drops the link: a retry is due in 10 s
        adapter(BluetoothAdapter.STATE_ON);
        sensor.accept();
        SensorPlayer.advance(10_000); // the retry finds the link up and stops
        sensor.drop();
        sensor.manager.disconnect(); // before the retry is due
        adapter(BluetoothAdapter.STATE_ON);
        SensorPlayer.advance(30_000);
        assertEquals(List.of(CONNECTED, DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTED), states);
        assertFalse(sensor.manager.isRecording());
    }

    @Test
    public void notifyPacketReachesTheChannelRawAndFiltered() {
        SensorPlayer sensor = SensorPlayer.ofApp().connect();
        SignalProcessor processor = sensor.manager.data;
        List<double[]> raw = recordCopies(processor.valueLiveData.get(0));
        List<double[]> filtered = recordCopies(processor.filteredLiveData.get(0));
        short[] last = null;
        for (int n = 0; n < 40; n++) {
            last = wave(10000, 10.0);
            sensor.sendSamples(true, last);
        }
        assertEquals(40, raw.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(last[i] * COUNT, raw.get(39)[i], 1e-12);
        }
        // 250 warm-up samples are zeroed, then 10 Hz passes the fixed ECG filters (x 1000)
        assertEquals(0.0, peak(filtered.subList(0, 25)), 0.0);
        assertEquals(10000 * COUNT * 1000, peak(filtered.subList(28, 40)), 0.5);
        assertArrayEquals(new boolean[] {true, false, false}, processor.electrodeContactLiveData.getValue());
        // without contact the filtered output is zeroed and the raw values stay
        sensor.sendSamples(false, wave(10000, 10.0));
        assertArrayEquals(new boolean[] {false, false, false}, processor.electrodeContactLiveData.getValue());
        assertArrayEquals(raw.get(39), raw.get(40), 0.0);
        assertEquals(0.0, peak(filtered.subList(40, 41)), 0.0);
    }

    @Test
    public void dataPacketGivesTheBatteryLevelAndButtonGivesSettings() {
        SensorPlayer sensor = SensorPlayer.ofApp().connect();
        List<Integer> levels = new ArrayList<>();
        // levels 85, 75, (a repeat and 0 ignored), 100 above the table, 55, 0 below it: the last
        // three averaged, rounded up to a multiple of 5; 1098 to 1096 are 10 each
        for (int reading : new int[] {1330, 1300, 1300, 0, 1500, 1250, 1000, 1098, 1097, 1096}) {
            sensor.sendStatus(2, reading);
            levels.add(sensor.manager.deviceStatusLiveData.getValue().battery);
        }
        assertEquals(List.of(85, 80, 80, 80, 90, 80, 55, 25, 10, 10), levels);
        assertEquals(2, sensor.manager.deviceStatusLiveData.getValue().operationMode);
        sensor.send(BleSensorManager.BUTTON_UUID, new byte[] {3});
        assertEquals(Integer.valueOf(3), sensor.manager.settingsLiveData.getValue());
    }

    @Test
    public void settingsPacketGivesAccelerometerTiltAndGyroscope() {
        SensorPlayer sensor = SensorPlayer.ofApp().connect();
        for (int n = 0; n < 210; n++) {
            sensor.sendMotion(8192, 8192, -8192, 3277, -3277, 0);
        }
        AccelerometerData acc = sensor.manager.accelerometerData.liveData.getValue();
        float g = 8192 * AccelerometerData.DEFAULT_SCALE;
        assertArrayEquals(new float[] {g, g, -g, g * (float) Math.sqrt(3)}, new float[] {acc.x, acc.y, acc.z, acc.magnitude}, 1e-3f);
        TiltEstimator tilt = acc.tilt;
        assertArrayEquals(new float[] {45, -45, 135}, new float[] {tilt.angleXy, tilt.angleZy, tilt.angleXz}, 0.1f);
        // histories keep the last 200 values
        assertEquals(200, acc.historyMagnitude.size());
        assertEquals(200, tilt.historyXz.size());
        GyroscopeData gyro = sensor.manager.gyroscopeData.liveData.getValue();
        assertArrayEquals(new float[] {100, -100, 0}, new float[] {gyro.gyroX, gyro.gyroY, gyro.gyroZ}, 0.01f);
    }

    @Test
    public void syntheticEcgGivesHeartRatePulseCountAndArrhythmia() {
        SensorPlayer sensor = SensorPlayer.ofApp().connect();
        FilteredProcessor processor = (FilteredProcessor) sensor.manager.data;
        // 250 Hz, RR intervals alternating 800 and 880 ms (75 and 68 bpm)
        short[] packet = new short[10];
        int beat = 0;
        int period = 200;
        for (int n = 0; n < 250 * 20; n++) {
            if (n - beat == period) {
                beat = n;
                period = period == 200 ? 220 : 200;
            }
            packet[n % 10] = (short) (30000 * Math.exp(-Math.pow((n - beat - 20) / 3.0, 2)));
            if (n % 10 == 9) {
                sensor.sendSamples(true, packet);
                SensorPlayer.advance(40);
            }
        }
        assertEquals(71.5, processor.heartRateOutput.getValue(), 2);
        List<Arrhythmia> points = processor.beatIntervals.getValue();
        assertTrue(points.size() >= 8);
        for (Arrhythmia point : points) {
            // the last interval minus the first is 0, minus the middle one is +-80 ms
            assertEquals(0, point.xAxis, 15);
            assertEquals(80, Math.abs(point.yAxis), 15);
        }
        // the 20 s pulse report: accepted beats times 3, then the count restarts
        int accepted = processor.detector.recentRates.size();
        new PulseReportTask(processor.detector, processor.beatOutput).run();
        SensorPlayer.idle();
        Pair<Integer, Boolean> pulse = processor.beatOutput.getValue();
        assertEquals(accepted * 3, (int) pulse.first);
        assertTrue(accepted >= 10);
        assertEquals(0, processor.detector.beatCount);
    }

    @Test
    public void heartRateDoesNotDependOnWhereThePeakFallsInThePacket() {
        SensorPlayer sensor = SensorPlayer.ofApp().connect();
        FilteredProcessor processor = (FilteredProcessor) sensor.manager.data;
        // a steady 115.4 bpm (520 ms), its R peaks shifted by five samples within the packets
        for (int shift : new int[] {0, 5}) {
            short[] packet = new short[10];
            for (int n = 0; n < 250 * 20; n++) {
                packet[n % 10] = (short) (30000 * Math.exp(-Math.pow(((n + shift) % 130 - 20) / 3.0, 2)));
                if (n % 10 == 9) {
                    sensor.sendSamples(true, packet);
                    SensorPlayer.advance(40);
                }
            }
            assertEquals(115.4, processor.heartRateOutput.getValue(), 2);
        }
        // 2 s of packets arriving in one burst, no time between them: their peaks give no rate
        short[] packet = new short[10];
        for (int n = 0; n < 250 * 2; n++) {
            packet[n % 10] = (short) (30000 * Math.exp(-Math.pow((n % 130 - 20) / 3.0, 2)));
            if (n % 10 == 9) {
                sensor.sendSamples(true, packet);
            }
        }
        assertEquals(115.4, processor.heartRateOutput.getValue(), 2);
    }

    @Test
    public void signalOrderTwoDecodesChannelNibbleContactBitsAnd24BitSamples() {
        BleSensorManager manager = new BleSensorManager(RuntimeEnvironment.getApplication(), 2);
        SensorPlayer sensor = new SensorPlayer(manager).connect();
        assertEquals(BluetoothGatt.CONNECTION_PRIORITY_HIGH, shadowOf(sensor.peripheral.h).getConnectionPriority());
        SignalProcessor processor = manager.data;
        assertEquals(3, processor.valueLiveData.size());
        List<double[]> second = recordCopies(processor.valueLiveData.get(1));
        int[] samples = {-2, 0x7FFFFF, -0x800000, 1, 0, 2, 3, 4, 5, 6};
        sensor.send(manager.notifyUuid, order2(0x24, 0x01, samples)); // channel 2, others' bits set
        double mv = 5.96046448E-8d * 1000;
        assertArrayEquals(new double[] {-2 * mv, 0x7FFFFF * mv, -0x800000 * mv}, Arrays.copyOf(second.get(0), 3), 1e-9);
        assertNull(processor.valueLiveData.get(0).getValue());
        assertArrayEquals(new boolean[] {false, true, false}, processor.electrodeContactLiveData.getValue());
        sensor.send(manager.notifyUuid, order2(0x20, 0x02, samples)); // channel 2's bit
        assertArrayEquals(new boolean[] {false, false, false}, processor.electrodeContactLiveData.getValue());
        // short packets and channels 0 and 4 are ignored
        sensor.send(manager.notifyUuid, Arrays.copyOf(order2(0x20, 0, samples), 31));
        sensor.send(manager.notifyUuid, order2(0x00, 0, samples));
        sensor.send(manager.notifyUuid, order2(0x40, 0, samples));
        assertEquals(2, second.size());
        assertNull(processor.valueLiveData.get(0).getValue());
        assertNull(processor.valueLiveData.get(2).getValue());
    }

    @Test
    public void editedFilterStagesChangeTheOutputWhenTheChainIsOn() {
        SensorPlayer sensor = SensorPlayer.ofApp().connect();
        SignalProcessor processor = sensor.manager.data;
        List<double[]> filtered = recordCopies(processor.filteredLiveData.get(0));
        processor.useFilterChain = true;
        double amplitude = 5000 * COUNT * 1000;
        // no stage enabled: the raw signal, 5 Hz plus 100 Hz
        sendWaves(sensor, 40, 5.0, 100.0);
        assertEquals(2 * amplitude, peak(filtered.subList(30, 40)), 0.1 * amplitude);
        // the low-pass stage (type 1, 20 Hz) on every channel, as the filter dialog's check box does
        for (List<Transform> chain : processor.stageChains) {
            stage(chain, 1).enabled = true;
        }
        sendWaves(sensor, 40, 5.0, 100.0);
        assertEquals(amplitude, peak(filtered.subList(60, 80)), 0.1 * amplitude);
        // its cut-off edited to 2 Hz and the stage rebuilt, as the dialog does
        for (List<Transform> chain : processor.stageChains) {
            stage(chain, 1).upperLimit = 2.0;
            stage(chain, 1).reset();
        }
        sendWaves(sensor, 40, 5.0, 100.0);
        assertTrue(peak(filtered.subList(100, 120)) < 0.25 * amplitude);
    }

    @Test
    public void filterKindsPerTypeAndStageReset() {
        SignalProcessor processor = SensorPlayer.ofApp().manager.data;
        List<Transform> chain = processor.stageChains.get(0);
        // type 1 low pass 20 Hz, 2 band pass 20 +- 7.5 Hz, 3 high pass 0.5 Hz, 4 band stop 50 +- 10 Hz
        assertGains(stage(chain, 1), new double[] {5, 100}, 1, 0);
        assertGains(stage(chain, 2), new double[] {1, 20, 100}, 0, 1, 0);
        assertGains(stage(chain, 3), new double[] {0, 10}, 0, 1);
        assertGains(stage(chain, 4), new double[] {10, 50}, 1, 0);
        // reset() empties an FIR stage's memory: the next output is the first tap alone
        Transform fir = stage(chain, 5);
        for (int n = 0; n < 10; n++) {
            fir.apply(1.0);
        }
        fir.reset();
        assertEquals(WaveletCoefficients.firstKernel[0], fir.apply(1.0), 1e-12);
    }

    // ----- helpers -----

    static <T> List<T> record(LiveData<T> live) {
        List<T> values = new ArrayList<>();
        live.observeForever(values::add);
        return values;
    }

    static List<double[]> recordCopies(LiveData<double[]> live) {
        List<double[]> values = new ArrayList<>();
        live.observeForever(value -> values.add(value.clone()));
        return values;
    }

    static void adapter(int state) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        SensorPlayer.idle();
    }

    /** The next packet of a sum of cosines at 250 Hz, each of the given amplitude. */
    short[] wave(int amplitude, double... hertz) {
        short[] packet = new short[10];
        for (int i = 0; i < 10; i++, sampleIndex++) {
            double sum = 0;
            for (double f : hertz) {
                sum += amplitude * Math.cos(2 * Math.PI * f * sampleIndex / 250);
            }
            packet[i] = (short) Math.round(sum);
        }
        return packet;
    }

    void sendWaves(SensorPlayer sensor, int packets, double... hertz) {
        for (int n = 0; n < packets; n++) {
            sensor.sendSamples(true, wave(5000, hertz));
        }
    }

    static double peak(List<double[]> packets) {
        return packets.stream().flatMapToDouble(Arrays::stream).map(Math::abs).max().orElse(0);
    }

    static Transform stage(List<Transform> chain, int type) {
        return chain.stream().filter(stage -> stage.sampleIndex == type).findFirst().get();
    }

    /** Steady-state gain of the stage (reset first) at each frequency, sampled at 250 Hz. */
    static void assertGains(Transform stage, double[] hertz, double... gains) {
        for (int k = 0; k < hertz.length; k++) {
            stage.reset();
            double peak = 0;
            for (int n = 0; n < 3000; n++) {
                double out = stage.apply(Math.cos(2 * Math.PI * hertz[k] * n / 250));
                peak = n < 2500 ? 0 : Math.max(peak, Math.abs(out));
            }
            assertEquals("type " + stage.sampleIndex + " at " + hertz[k] + " Hz", gains[k], peak, 0.15);
        }
    }

    /** Signal order 2 packet: two header bytes, then 24-bit big-endian samples. */
    static byte[] order2(int first, int second, int... samples) {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(first);
        packet.write(second);
        for (int sample : samples) {
            packet.write(sample >> 16);
            packet.write(sample >> 8);
            packet.write(sample);
        }
        return packet.toByteArray();
    }
}
