/*
 * Connects to one BLE sensor whose address, characteristic UUIDs and signal processor all follow
 * from deviceType, and decodes its notifications by characteristic UUID. dataUuid packets update
 * the battery and operation mode in deviceStatus, notifyUuid packets feed electrode samples into
 * the current SignalProcessor, settingsUuid packets update accelerometer, tilt and gyroscope state
 * and drive step, jump, stand and rest detection in the listening service's SessionStateTracker,
 * and BUTTON_UUID packets go to settingsLiveData. connect() must run first; after service
 * discovery, updateState can call setRecording and configure through the listener, which queue
 * notify changes and control writes for every connected peripheral. While reconnect is set, a
 * disconnect schedules ReconnectRunnable every ten seconds, and disconnect() clears the flag to
 * end that loop.
 */
package app.ble.session;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.p.p;

import com.zalradex.biomonitor.services.SessionMonitorService;

import app.heartrate.FilteredProcessor;
import app.heartrate.SignalProcessor;
import app.sensor.model.AccelerometerData;
import app.sensor.model.DeviceStatus;
import app.sensor.model.GyroscopeData;
import app.sensor.model.TiltEstimator;
import app.data.monitor.PostureState;
import app.data.monitor.Session;
import app.export.SessionStateTracker;

import com.welie.blessed.BluetoothBytesParser;
import com.welie.blessed.BluetoothCentralManager;
import com.welie.blessed.BluetoothCentralManagerCallback;
import com.welie.blessed.BluetoothPeripheral;
import com.welie.blessed.BluetoothPeripheralCallback;
import com.welie.blessed.CancelConnectionRunnable;
import com.welie.blessed.ConnectionPriority;
import com.welie.blessed.GattStatus;
import com.welie.blessed.HciStatus;
import com.welie.blessed.PhyType;
import com.welie.blessed.RequestConnectionPriorityRunnable;
import com.welie.blessed.SetNotifyRunnable;
import com.welie.blessed.WriteCharacteristicRunnable;

import app.ble.state.ConnectionState;
import app.util.AppEnums;

import kotlin.collections.IndexingIterator;
import kotlin.collections.IndexedValue;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/**
 * Holds per-connection state in public fields that the callbacks below mutate in place, so readers
 * share the same DeviceStatus, AccelerometerData and GyroscopeData objects rather than getting
 * copies.
 */
public final class BleSensorManager {

    // =====================================================================================
    // UUIDs
    // =====================================================================================
    public static final UUID SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    /**
     * Target of every command write here: setRecording writes 1 or 0 and configure writes 0, 1, 10
     * or 12, always inside SERVICE_UUID.
     */
    public static final UUID CONTROL_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    /**
     * Notifications from this UUID are handed to settingsLiveData unparsed beyond one value.
     */
    public static final UUID BUTTON_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    // =====================================================================================

    public boolean started;
    /**
     * Whenever non-null it is cast to SessionMonitorService.SensorCallback in both updateState and
     * the motion branch, so any other implementation fails with ClassCastException on the first
     * such call.
     */
    public SensorListener listener;
    public final p<ConnectionState> connectionState = new p<>();
    public final p<DeviceStatus> deviceStatusLiveData = new p<>();
    public final p<Integer> settingsLiveData = new p<>();
    public final DeviceStatus deviceStatus = new DeviceStatus();
    public final AccelerometerData accelerometerData = new AccelerometerData();
    public final GyroscopeData gyroscopeData = new GyroscopeData();
    public boolean active = false;
    /** Set while the simple processor (EMG) replaces the ECG one; see MainViewModel.setDemoMode. */
    public boolean paused = false;
    /**
     * Set by connect and cleared by disconnect; it gates the ten-second retry after a disconnect,
     * the reconnect when the adapter turns on, and every pass of ReconnectRunnable.
     */
    public boolean reconnect = false;
    /**
     * Bound to the main looper; the central manager receives it and the reconnect retries are
     * posted on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BluetoothCentralManagerCallback peripheralCallback;
    public final BluetoothPeripheralCallback settingsCallback;
    public final BluetoothCentralManager central;
    /**
     * Chooses the UUIDs, address and processor in the constructor; value 2 also requests high
     * connection priority, and value 1 changes the enable command in configure.
     */
    public final int deviceType;
    /**
     * Receives every notifyUuid packet, so replacing this object redirects later samples to the
     * new processor at once.
     */
    public SignalProcessor data;

    /**
     * Despite its name, this UUID carries the accelerometer and gyroscope packets parsed in
     * onCharacteristicUpdate.
     */
    public final UUID settingsUuid;
    /**
     * Carries electrode samples; notifications on it are switched by setRecording.
     */
    public final UUID notifyUuid;
    /**
     * Carries operation mode and battery readings.
     */
    public final UUID dataUuid;
    /**
     * Looked up on every connect call, so changing it points the next connection attempt at
     * another device.
     */
    public String deviceAddress;

    /**
     * Both callbacks are built before central because the central manager takes
     * peripheralCallback; the callbacks read dataUuid, notifyUuid, settingsUuid and data only when
     * they run, after the constructor has assigned them.
     */
    public BleSensorManager(Context context, int deviceType) {
        new p<>();
        // Handles connection events from the central manager; state changes all go through
        // updateState so the listener hook runs too.
        this.peripheralCallback = new BluetoothCentralManagerCallback() {
            @Override
            public final void onConnectedPeripheral(BluetoothPeripheral peripheral) {
                timber.log.Timber.i("connected to '%s'", peripheral.f());
            }

            @Override
            public final void onConnectionFailed(BluetoothPeripheral peripheral, HciStatus hciStatus) {
                timber.log.Timber.i("onConnectionFailed to '%s'", peripheral.f());
                // A failed attempt only reports FAILED; no retry is scheduled on this path, unlike
                // a disconnect.
                updateState(ConnectionState.FAILED);
            }

            @Override
            public final void onDisconnectedPeripheral(BluetoothPeripheral peripheral, HciStatus hciStatus) {
                timber.log.Timber.i("onDisconnectedPeripheral to '%s'", peripheral.f());
                updateState(ConnectionState.DISCONNECTED);
                // Only one delayed retry is posted here; ReconnectRunnable reposts itself every
                // ten seconds until reconnect is cleared or a peripheral is connected again.
                if (reconnect) {
                    handler.postDelayed(new ReconnectRunnable(BleSensorManager.this), 10000L);
                }
            }

            @Override
            public final void onBluetoothAdapterStateChanged(int adapterState) {
                timber.log.Timber.i("bluetooth adapter changed state to %d", adapterState);
                // 12 is Android's BluetoothAdapter.STATE_ON, so turning Bluetooth back on
                // reconnects at once if a connection was wanted.
                if (adapterState == 12 && reconnect) {
                    BleSensorManager.this.connect();
                }
            }
        };
        // Passed to connectPeripheral in connect, so every characteristic notification and write
        // result for the device arrives here.
        this.settingsCallback = new BluetoothPeripheralCallback() {
            @Override
            public final void onPhyUpdate(BluetoothPeripheral peripheral, PhyType txPhy, PhyType rxPhy, GattStatus gattStatus) {
                timber.log.Timber.d("%s %s %s", txPhy, rxPhy, gattStatus);
            }

            @Override
            public final void onServicesDiscovered(BluetoothPeripheral peripheral) {
                timber.log.Timber.d("onServicesDiscovered");
                // Reports CONNECTED before any other step, which lets updateState trigger the
                // listener's setRecording and configure calls as soon as the services exist.
                updateState(ConnectionState.CONNECTED);
                // Only deviceType 2 asks for high connection priority.
                if (deviceType == 2) {
                    ConnectionPriority priority = ConnectionPriority.HIGH;
                    Objects.requireNonNull(peripheral);
                    if (peripheral.k()) {
                        timber.log.Timber.e("peripheral not connected");
                    } else if (peripheral.g.add(new RequestConnectionPriorityRunnable(peripheral, priority))) {
                        peripheral.i();
                    } else {
                        timber.log.Timber.e("could not enqueue request connection priority command");
                    }
                }
            }

            @Override
            public final void onCharacteristicWrite(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus gattStatus) {
                if (gattStatus == GattStatus.SUCCESS) {
                    timber.log.Timber.i("SUCCESS: Writing <%s> to <%s>", BluetoothBytesParser.bytes2String(value), characteristic.getUuid());
                } else {
                    timber.log.Timber.i("ERROR: Failed writing <%s> to <%s> (%s)", BluetoothBytesParser.bytes2String(value), characteristic.getUuid(), gattStatus);
                }
            }

            @Override
            public final void onCharacteristicUpdate(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus gattStatus) {
                UUID uuid = characteristic.getUuid();
                BluetoothBytesParser parser = new BluetoothBytesParser(value);
                if (uuid.equals(dataUuid)) {
                    DeviceStatus deviceStatus = BleSensorManager.this.deviceStatus;
                    Objects.requireNonNull(deviceStatus);
                    // operationMode is refreshed on every status packet, even when the battery
                    // value is skipped below.
                    deviceStatus.operationMode = parser.b(17);
                    int intValue = parser.b(18).intValue();
                    // A zero reading, or one equal to the last raw value, skips the level
                    // recompute and leaves batteryHistory unchanged, but the status object is
                    // still published at the end of the branch.
                    if (intValue > 0 && intValue != deviceStatus.rawBattery) {
                        deviceStatus.rawBattery = intValue;
                        int level;
                        // A reading above the first threshold means full and one below
                        // thresholds[18] means empty. Otherwise the level of the first threshold
                        // under the reading is used, from the 20 pairs of the two tables.
                        if (intValue > DeviceStatus.BATTERY_THRESHOLDS[0]) {
                            level = 100;
                        } else {
                            level = 0;
                            if (intValue >= DeviceStatus.BATTERY_THRESHOLDS[18]) {
                                for (int i3 = 0; i3 < 20; i3++) {
                                    if (DeviceStatus.BATTERY_THRESHOLDS[i3] < intValue) {
                                        level = DeviceStatus.BATTERY_LEVELS[i3];
                                        break;
                                    }
                                }
                            }
                        }
                        // Keeps at most three levels, dropping the oldest before adding, so the
                        // average below covers the three latest distinct raw readings.
                        if (deviceStatus.batteryHistory.size() >= 3) {
                            deviceStatus.batteryHistory.remove(0);
                        }
                        deviceStatus.batteryHistory.add(level);
                        double sum = 0.0d;
                        for (int i4 = 0; i4 < deviceStatus.batteryHistory.size(); i4++) {
                            sum = (double) (deviceStatus.batteryHistory.get(i4).intValue() + sum);
                        }
                        // Average of the last readings, rounded up to a multiple of 5
                        deviceStatus.battery = (int) (sum / ((double) deviceStatus.batteryHistory.size()));
                        // Worked example: history 80, 85, 85 sums to 250, the average 83.33
                        // truncates to 83, and 83 / 5 = 16.6 rounds up to 17, giving 85.
                        deviceStatus.battery = (int) (Math.ceil((double) (((double) deviceStatus.battery) / 5.0d)) * 5.0d);
                    }
                    // Runs for every status packet, including those whose battery reading was
                    // skipped.
                    deviceStatusLiveData.j(deviceStatus);
                    return;
                }
                if (uuid.equals(notifyUuid)) {
                    // Reads the processor current at packet time, so the layout checks below
                    // follow that processor's signalOrder, historyLength and array sizes.
                    SignalProcessor signalProcessor = data;
                    // Single-channel layout: a contact value followed by historyLength samples,
                    // all routed to channel 0.
                    if (AppEnums.same(signalProcessor.signalOrder, 1)) {
                        // Contact holds only when the low four bits are all zero, for example 0x10
                        // gives contact while 0x03 does not.
                        boolean contact = (parser.b(17).intValue() & 15) == 0;
                        // The contact array is published only when this channel's value changes,
                        // not on every packet.
                        if (signalProcessor.electrodeContact[0] != contact) {
                            signalProcessor.electrodeContact[0] = contact;
                            signalProcessor.electrodeContactLiveData.j(signalProcessor.electrodeContact);
                        }
                        // Without contact, outputBuffer slots are zeroed and values keeps whatever
                        // the last packet left in it.
                        for (int i5 = 0; i5 < signalProcessor.historyLength; i5++) {
                            if (contact) {
                                double sample = ((double) parser.b(34).intValue()) * 4.76837158E-7d;
                                signalProcessor.values[i5] = sample;
                                signalProcessor.process(sample, i5, 0);
                            } else {
                                signalProcessor.outputBuffer[i5] = 0.0d;
                            }
                        }
                        signalProcessor.valueLiveData.get(0).j(signalProcessor.values);
                        signalProcessor.filteredLiveData.get(0).j(signalProcessor.outputBuffer);
                        return;
                    }
                    // Raw packet bytes, used directly for the header and the 24-bit samples
                    // instead of going through the parser.
                    byte[] header = parser.b;
                    // Needs two header bytes plus three bytes per sample. Shorter packets are
                    // dropped before any index below is touched. With historyLength 10 that is 32
                    // bytes.
                    if (header == null || header.length < 2 || header.length < signalProcessor.historyLength * 3 + 2) {
                        timber.log.Timber.e("ignoring notification with unexpected length");
                        return;
                    }
                    // Channel number is kept in the high nibble of the first byte
                    int channel = (byte) ((byte) (header[0] & 240) >> 4);
                    // The channel must lie between 1 and the size of electrodeContact,
                    // valueLiveData and filteredLiveData, so a two-channel processor drops packets
                    // for channel 3 rather than indexing past an array.
                    if (channel < 1 || channel > signalProcessor.electrodeContact.length
                            || channel > signalProcessor.valueLiveData.size()
                            || channel > signalProcessor.filteredLiveData.size()) {
                        timber.log.Timber.e("ignoring notification for unknown channel %d", channel);
                        return;
                    }
                    byte flags0 = (byte) (header[0] & 255);
                    byte flags1 = (byte) (header[1] & 255);
                    // Bit channel minus one of each header byte is a flag for that channel; for
                    // channel 2 a second byte of 0x02 sets b3 to 1, so contact is lost.
                    byte b3 = (byte) ((flags1 >> (channel - 1)) & 1);
                    byte b4 = (byte) ((flags0 >> (channel - 1)) & 1);
                    // Contact needs both flag bits clear.
                    boolean z2 = b3 == 0 && b4 == 0;
                    if (signalProcessor.electrodeContact[channel - 1] != z2) {
                        signalProcessor.electrodeContact[channel - 1] = z2;
                        signalProcessor.electrodeContactLiveData.j(signalProcessor.electrodeContact);
                    }
                    // Sample i starts at byte i * 3 + 2, after the two header bytes, so the length
                    // check above keeps the highest index read within the packet.
                    for (int i7 = 0; i7 < signalProcessor.historyLength; i7++) {
                        byte[] samples = parser.b;
                        int offset = i7 * 3;
                        // 24-bit big-endian signed sample
                        long raw = ((samples[offset + 3] & 255) << 8) | ((samples[offset + 2] & 255) << 16) | (samples[offset + 4] & 255);
                        // Values above 8388607 have the top bit set and are wrapped to negative,
                        // for example FF FF FF reads as 16777215 and becomes -1, while 7F FF FF
                        // stays 8388607.
                        if (raw > 8388607L) {
                            raw -= 16777216L;
                        }
                        double sample = raw * 5.96046448E-8d;
                        // values stores the sample multiplied by 1000 for display, while process
                        // receives the unscaled sample with its index and zero-based channel.
                        signalProcessor.values[i7] = sample * 1000.0d;
                        signalProcessor.process(sample, i7, channel - 1);
                    }
                    // Publishes the arrays filled above to the holders of this channel only.
                    signalProcessor.valueLiveData.get(channel - 1).j(signalProcessor.values);
                    signalProcessor.filteredLiveData.get(channel - 1).j(signalProcessor.outputBuffer);
                    boolean z3 = b3 == 0 && b4 == 0;
                    parser.b(18).intValue();
                    if (signalProcessor.electrodeContact[channel - 1] != z3) {
                        signalProcessor.electrodeContact[channel - 1] = z3;
                        signalProcessor.electrodeContactLiveData.j(signalProcessor.electrodeContact);
                    }
                    return;
                }
                if (uuid.equals(settingsUuid)) {
                    // Accelerometer, tilt and gyroscope state, and the optional motion detection,
                    // are all updated from one settingsUuid packet, in that order.
                    AccelerometerData accelerometerData = BleSensorManager.this.accelerometerData;
                    Objects.requireNonNull(accelerometerData);
                    parser.b(34).intValue();
                    float rawX = (float) parser.b(34).intValue();
                    float scale = AccelerometerData.DEFAULT_SCALE;
                    // Each axis is scaled by DEFAULT_SCALE and then passed through its own filter,
                    // so all later values, histories and extremes use filtered readings.
                    accelerometerData.x = rawX * scale;
                    accelerometerData.y = (float) parser.b(34).intValue() * scale;
                    accelerometerData.z = (float) parser.b(34).intValue() * scale;
                    accelerometerData.x = (float) accelerometerData.filterX.filter(accelerometerData.x);
                    accelerometerData.y = (float) accelerometerData.filterY.filter(accelerometerData.y);
                    accelerometerData.z = (float) accelerometerData.filterZ.filter(accelerometerData.z);
                    TiltEstimator tiltEstimator = accelerometerData.tilt;
                    double ax = (double) accelerometerData.x;
                    double ay = (double) accelerometerData.y;
                    double az = (double) accelerometerData.z;
                    // TiltEstimator can filter the already filtered axes a second time when
                    // filterEnabled is set; the angles then use those doubly filtered values.
                    if (tiltEstimator.filterEnabled) {
                        ax = tiltEstimator.filterX.filter(ax);
                    }
                    if (tiltEstimator.filterEnabled) {
                        ay = tiltEstimator.filterY.filter(ay);
                    }
                    if (tiltEstimator.filterEnabled) {
                        az = tiltEstimator.filterZ.filter(az);
                    }
                    // Angles are taken for the XY, ZY and XZ planes; angleXy and angleZy also
                    // decide rest detection further down.
                    tiltEstimator.angleXy = tiltEstimator.angle(ax, ay) - 0.0F;
                    tiltEstimator.angleZy = tiltEstimator.angle(az, ay) - 0.0F;
                    tiltEstimator.angleXz = tiltEstimator.angle(ax, az) - 0.0F;
                    // Each history keeps the latest 200 values, dropping the oldest once a 201st
                    // is added.
                    tiltEstimator.historyXy.add(Float.valueOf(tiltEstimator.angleXy));
                    if (tiltEstimator.historyXy.size() > 200) {
                        tiltEstimator.historyXy.remove(0);
                    }
                    tiltEstimator.historyZy.add(Float.valueOf(tiltEstimator.angleZy));
                    if (tiltEstimator.historyZy.size() > 200) {
                        tiltEstimator.historyZy.remove(0);
                    }
                    tiltEstimator.historyXz.add(Float.valueOf(tiltEstimator.angleXz));
                    if (tiltEstimator.historyXz.size() > 200) {
                        tiltEstimator.historyXz.remove(0);
                    }
                    // A stored 0 counts as unset, so an extreme that equals exactly 0 is replaced
                    // by the next reading whatever its value.
                    if (tiltEstimator.angleXy < tiltEstimator.minXy || tiltEstimator.minXy == 0.0f) {
                        tiltEstimator.minXy = tiltEstimator.angleXy;
                    }
                    if (tiltEstimator.angleZy < tiltEstimator.minZy || tiltEstimator.minZy == 0.0f) {
                        tiltEstimator.minZy = tiltEstimator.angleZy;
                    }
                    if (tiltEstimator.angleXz < tiltEstimator.minXz || tiltEstimator.minXz == 0.0f) {
                        tiltEstimator.minXz = tiltEstimator.angleXz;
                    }
                    if (tiltEstimator.angleXy > tiltEstimator.maxXy || tiltEstimator.maxXy == 0.0f) {
                        tiltEstimator.maxXy = tiltEstimator.angleXy;
                    }
                    if (tiltEstimator.angleZy > tiltEstimator.maxZy || tiltEstimator.maxZy == 0.0f) {
                        tiltEstimator.maxZy = tiltEstimator.angleZy;
                    }
                    if (tiltEstimator.angleXz > tiltEstimator.maxXz || tiltEstimator.maxXz == 0.0f) {
                        tiltEstimator.maxXz = tiltEstimator.angleXz;
                    }
                    // Magnitude is the length of the filtered x, y and z vector, for example 3, 4
                    // and 0 give 5.
                    accelerometerData.magnitude = (float) Math.sqrt(accelerometerData.z * accelerometerData.z + (accelerometerData.y * accelerometerData.y + accelerometerData.x * accelerometerData.x));
                    accelerometerData.historyX.add(Float.valueOf(accelerometerData.x));
                    if (accelerometerData.historyX.size() > 200) {
                        accelerometerData.historyX.remove(0);
                    }
                    accelerometerData.historyY.add(Float.valueOf(accelerometerData.y));
                    if (accelerometerData.historyY.size() > 200) {
                        accelerometerData.historyY.remove(0);
                    }
                    accelerometerData.historyZ.add(Float.valueOf(accelerometerData.z));
                    if (accelerometerData.historyZ.size() > 200) {
                        accelerometerData.historyZ.remove(0);
                    }
                    accelerometerData.historyMagnitude.add(Float.valueOf(accelerometerData.magnitude));
                    if (accelerometerData.historyMagnitude.size() > 200) {
                        accelerometerData.historyMagnitude.remove(0);
                    }
                    if (accelerometerData.x < accelerometerData.minX || accelerometerData.minX == 0.0f) {
                        accelerometerData.minX = accelerometerData.x;
                    }
                    if (accelerometerData.y < accelerometerData.minY || accelerometerData.minY == 0.0f) {
                        accelerometerData.minY = accelerometerData.y;
                    }
                    if (accelerometerData.z < accelerometerData.minZ || accelerometerData.minZ == 0.0f) {
                        accelerometerData.minZ = accelerometerData.z;
                    }
                    if (accelerometerData.magnitude < accelerometerData.minMagnitude || accelerometerData.minMagnitude == 0.0f) {
                        accelerometerData.minMagnitude = accelerometerData.magnitude;
                    }
                    if (accelerometerData.x > accelerometerData.maxX || accelerometerData.maxX == 0.0f) {
                        accelerometerData.maxX = accelerometerData.x;
                    }
                    if (accelerometerData.y > accelerometerData.maxY || accelerometerData.maxY == 0.0f) {
                        accelerometerData.maxY = accelerometerData.y;
                    }
                    if (accelerometerData.z > accelerometerData.maxZ || accelerometerData.maxZ == 0.0f) {
                        accelerometerData.maxZ = accelerometerData.z;
                    }
                    if (accelerometerData.magnitude > accelerometerData.maxMagnitude || accelerometerData.maxMagnitude == 0.0f) {
                        accelerometerData.maxMagnitude = accelerometerData.magnitude;
                    }
                    accelerometerData.liveData.j(accelerometerData);
                    // Gyroscope axes are only scaled by DEFAULT_SCALE; unlike the accelerometer,
                    // they get no filtering, history or extremes.
                    GyroscopeData gyroscopeData = BleSensorManager.this.gyroscopeData;
                    Objects.requireNonNull(gyroscopeData);
                    float rawGyroX = (float) parser.b(34).intValue();
                    float gyroScale = GyroscopeData.DEFAULT_SCALE;
                    gyroscopeData.gyroX = rawGyroX * gyroScale;
                    gyroscopeData.gyroY = (float) parser.b(34).intValue() * gyroScale;
                    gyroscopeData.gyroZ = (float) parser.b(34).intValue() * gyroScale;
                    gyroscopeData.liveData.j(gyroscopeData);
                    // Motion detection runs only while a listener is set, and reaches its
                    // SessionMonitorService through the cast callback.
                    SensorListener sensorListener = listener;
                    if (sensorListener != null) {
                        SessionMonitorService.SensorCallback callback = (SessionMonitorService.SensorCallback) sensorListener;
                        PostureState stand = PostureState.STAND;
                        PostureState rest = PostureState.REST;
                        SessionStateTracker sessionStateTracker = callback.service.postureDetector;
                        float x = accelerometerData.x;
                        float y = accelerometerData.y;
                        float z = accelerometerData.z;
                        // Low-pass gravity estimate, removed to get the linear acceleration
                        float[] gravity = sessionStateTracker.gravity;
                        // Low-pass gravity estimate with weight 0.2 on the new reading: starting
                        // from 0 with x at 10, gravity becomes 2 and linear x is 8, and after a
                        // second reading of 10 gravity is 3.6 and linear x is 6.4.
                        gravity[0] = (x * 0.19999999F) + (gravity[0] * 0.8f);
                        gravity[1] = (y * 0.19999999F) + (gravity[1] * 0.8f);
                        gravity[2] = (0.19999999F * z) + (gravity[2] * 0.8f);
                        float[] linear = sessionStateTracker.linearAcceleration;
                        linear[0] = x - gravity[0];
                        linear[1] = y - gravity[1];
                        linear[2] = z - gravity[2];
                        float sqrt = (float) Math.sqrt(Math.pow((double) linear[0], 2.0d) + Math.pow((double) linear[1], 2.0d) + Math.pow((double) linear[2], 2.0d));
                        // The length of the linear acceleration is smoothed once more before it is
                        // compared with lowRatio and highRatio.
                        float filtered = (float) sessionStateTracker.filter.filter(sqrt);
                        int warmup = sessionStateTracker.warmupCount;
                        // The first 50 samples only advance warmupCount, giving the gravity
                        // estimate time to settle before any step, jump or stand is reported.
                        if (warmup < 50) {
                            sessionStateTracker.warmupCount = warmup + 1;
                        } else if (filtered > sessionStateTracker.lowRatio && !sessionStateTracker.resting) {
                            // The window holds the latest five above-threshold values, oldest at
                            // index 0.
                            if (sessionStateTracker.peaks.size() >= 5) {
                                sessionStateTracker.peaks.remove(0);
                            }
                            sessionStateTracker.peaks.add(Float.valueOf(filtered));
                            Iterable peaks = sessionStateTracker.peaks;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peaks, "values");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peaks, "$this$withIndex");
                            // Find the position of the largest recent peak
                            IndexingIterator iterator = new IndexingIterator<>(peaks.iterator());
                            Object max = null;
                            if (iterator.hasNext()) {
                                max = iterator.next();
                                if (iterator.hasNext()) {
                                    float floatValue = ((Number) ((IndexedValue) max).getValue()).floatValue();
                                    do {
                                        Object candidate = iterator.next();
                                        float floatValue2 = ((Number) ((IndexedValue) candidate).getValue()).floatValue();
                                        if (Float.compare(floatValue, floatValue2) < 0) {
                                            max = candidate;
                                            floatValue = floatValue2;
                                        }
                                    } while (iterator.hasNext());
                                }
                            }
                            IndexedValue maxEntry = (IndexedValue) max;
                            // A step or jump counts only when the largest value is at index 3 and
                            // enough time has passed since the last one, for example the window
                            // 0.5, 0.7, 0.9, 1.4, 1.1 qualifies because the newer value 1.1 is
                            // already lower; fewer than four entries can never qualify.
                            if ((maxEntry != null ? maxEntry.getIndex() : -1) == 3 && System.currentTimeMillis() - sessionStateTracker.lastStepTime > sessionStateTracker.stepInterval) {
                                // Step and jump are told apart by the current filtered value
                                // against highRatio, not by the peak found in the window.
                                if (filtered > sessionStateTracker.highRatio) {
                                    // A jump locks out further counts for 1000 ms, while a step
                                    // locks out only 300 ms.
                                    sessionStateTracker.stepInterval = 1000.0F;
                                    int jumps = sessionStateTracker.jumpCount + 1;
                                    sessionStateTracker.jumpCount = jumps;
                                    SessionMonitorService service = (SessionMonitorService) sessionStateTracker.monitor;
                                    Objects.requireNonNull(service);
                                    timber.log.Timber.d("onJump:%s", jumps);
                                    service.sessionData.session.jumps = jumps;
                                    // Both the stand and rest intervals are paused while movement
                                    // is being counted.
                                    service.pauseInterval(stand);
                                    service.pauseInterval(rest);
                                } else {
                                    sessionStateTracker.stepInterval = 300.0F;
                                    int steps = sessionStateTracker.stepCount + 1;
                                    sessionStateTracker.stepCount = steps;
                                    SessionStateTracker.MonitorCallback monitor = sessionStateTracker.monitor;
                                    // Distance is 0.7 per counted step, for example 10 steps give
                                    // 7.0.
                                    float distance = steps * 0.7F;
                                    SessionMonitorService service = (SessionMonitorService) monitor;
                                    Objects.requireNonNull(service);
                                    timber.log.Timber.d("steps:%s", steps);
                                    timber.log.Timber.d("distance:%s", distance);
                                    Session session = service.sessionData.session;
                                    session.steps = steps;
                                    session.distance = distance;
                                    service.pauseInterval(stand);
                                    service.pauseInterval(rest);
                                }
                                // Stamped after either a step or a jump; the stand check below
                                // measures its riseDelay from this time.
                                sessionStateTracker.lastStepTime = System.currentTimeMillis();
                            }
                            // Set for every above-threshold sample, even when no step was counted,
                            // so a later quiet spell can report a stand.
                            sessionStateTracker.moving = true;
                        } else if (System.currentTimeMillis() - sessionStateTracker.lastStepTime > sessionStateTracker.riseDelay && !sessionStateTracker.resting && sessionStateTracker.moving) {
                            sessionStateTracker.moving = false;
                            SessionMonitorService service = (SessionMonitorService) sessionStateTracker.monitor;
                            Objects.requireNonNull(service);
                            timber.log.Timber.d("onStand");
                            service.resumeInterval(stand);
                            service.pauseInterval(rest);
                        }
                        SessionStateTracker sessionStateTracker2 = callback.service.postureDetector;
                        TiltEstimator tiltEstimator2 = accelerometerData.tilt;
                        float f4 = tiltEstimator2.angleXy;
                        float f5 = tiltEstimator2.angleZy;
                        Objects.requireNonNull(sessionStateTracker2);
                        // Either angleXy or angleZy beyond 30 in magnitude counts as lying down,
                        // for example angles of 10 and -35 qualify.
                        if ((Math.abs(f4) > 30.0f) || (Math.abs(f5) > 30.0f)) {
                            // Rest is reported once per tilted spell, only when fallDelay ms have
                            // passed since the last rest report; lastSampleTime is updated only
                            // here.
                            if (System.currentTimeMillis() - sessionStateTracker2.lastSampleTime > sessionStateTracker2.fallDelay && !sessionStateTracker2.resting) {
                                sessionStateTracker2.lastSampleTime = System.currentTimeMillis();
                                sessionStateTracker2.resting = true;
                                SessionMonitorService service = (SessionMonitorService) sessionStateTracker2.monitor;
                                Objects.requireNonNull(service);
                                timber.log.Timber.d("onRest");
                                service.resumeInterval(rest);
                                service.pauseInterval(stand);
                            }
                        } else if (sessionStateTracker2.resting) {
                            sessionStateTracker2.resting = false;
                        }
                        // counter picks the angle and the boolean passed to evaluateAngle: 0 and 1
                        // use angleXy, 2 and 3 use angleZy, and any other value skips the call.
                        int axisMode = sessionStateTracker2.counter;
                        if (axisMode == 0) {
                            sessionStateTracker2.evaluateAngle(f4, true);
                        } else if (axisMode == 1) {
                            sessionStateTracker2.evaluateAngle(f4, false);
                        } else if (axisMode == 2) {
                            sessionStateTracker2.evaluateAngle(f5, true);
                        } else if (axisMode == 3) {
                            sessionStateTracker2.evaluateAngle(f5, false);
                        }
                    }
                } else if (uuid.equals(BUTTON_UUID)) {
                    // Only the value read by b(17) is forwarded; the rest of the packet is
                    // ignored.
                    settingsLiveData.j(parser.b(17));
                }
            }
        };
        this.central = new BluetoothCentralManager(context, peripheralCallback, handler);
        this.deviceType = deviceType;
        this.data = new FilteredProcessor(deviceType);
        this.settingsUuid = UUID.fromString(AppEnums.settingsUuid(deviceType));
        this.notifyUuid = UUID.fromString(AppEnums.notifyUuid(deviceType));
        this.dataUuid = UUID.fromString(AppEnums.dataUuid(deviceType));
        this.deviceAddress = AppEnums.address(deviceType);
    }

    /**
     * Sets reconnect first, so a failure or disconnect after this call leads to automatic retries.
     */
    public void connect() {
        this.reconnect = true;
        BluetoothPeripheral peripheral = this.central.getPeripheral(this.deviceAddress);
        // If any peripheral is already connected, no new attempt is made and only CONNECTED is
        // reported, which still runs the listener hook in updateState.
        if (isRecording()) {
            updateState(ConnectionState.CONNECTED);
        } else {
            this.central.connectPeripheral(peripheral, this.settingsCallback);
            updateState(ConnectionState.CONNECTING);
        }
    }

    /**
     * Notifications on notifyUuid are queued before the control byte, both for every connected
     * peripheral; with none connected the call does nothing.
     */
    public void setRecording(boolean enabled) {
        byte[] bArr = {enabled ? (byte) 1 : (byte) 0};
        setNotify(this.notifyUuid, enabled);
        writeCharacteristic(CONTROL_UUID, bArr);
    }

    /**
     * Clearing reconnect first stops the disconnect callback and ReconnectRunnable from starting a
     * new connection after this cancel.
     */
    public void disconnect() {
        this.reconnect = false;
        for (BluetoothPeripheral peripheral : this.central.getConnectedPeripherals()) {
            if (peripheral.h == null) {
                timber.log.Timber.w("cannot cancel connection because no connection attempt is made yet");
            } else if (!(peripheral.t_2 == 0 || peripheral.t_2 == 3)) {
                peripheral.b();
                int state = peripheral.t_2;
                peripheral.e();
                if (state == 1) {
                    peripheral.m.postDelayed(new CancelConnectionRunnable(peripheral), 50L);
                }
            }
        }
    }

    /**
     * True whenever any peripheral is connected, regardless of whether samples are being streamed.
     */
    public boolean isRecording() {
        return !this.central.getConnectedPeripherals().isEmpty();
    }

    /**
     * The command byte is 0 when disabling, 1 when enabling, or for deviceType 1 it is 10, or 12
     * when extended is set; for example configure(true, true) on deviceType 2 writes 1.
     */
    public void configure(boolean enabled, boolean extended) {
        int command = 1;
        byte[] bArr = new byte[1];
        if (enabled) {
            if (this.deviceType == 1) {
                if (extended) {
                    command = 12;
                } else {
                    command = 10;
                }
            }
        } else {
            command = 0;
        }
        bArr[0] = (byte) command;
        // The notify change on settingsUuid is queued ahead of the command write, for every
        // connected peripheral.
        setNotify(this.settingsUuid, enabled);
        writeCharacteristic(CONTROL_UUID, bArr);
    }

    /**
     * Only stores the flag; nothing in this class changes its behaviour from it.
     */
    public void setActive(boolean enabled) {
        if (active != enabled) {
            active = enabled;
        }
    }

    /**
     * Sends to every connected peripheral that has the characteristic under SERVICE_UUID;
     * peripherals without it are skipped silently.
     */
    public final void writeCharacteristic(UUID uuid, byte[] bArr) {
        for (BluetoothPeripheral peripheral : central.getConnectedPeripherals()) {
            UUID serviceUuid = SERVICE_UUID;
            Objects.requireNonNull(peripheral);
            Objects.requireNonNull(serviceUuid, "no valid service UUID provided");
            Objects.requireNonNull(uuid, "no valid characteristic UUID provided");
            BluetoothGattCharacteristic characteristic = peripheral.g(serviceUuid, uuid);
            if (characteristic != null) {
                if (peripheral.k()) {
                    timber.log.Timber.e("peripheral not connected");
                } else {
                    // An empty value throws IllegalArgumentException, but only once a peripheral
                    // with the characteristic passes the k() check, so with nothing connected an
                    // empty array goes unnoticed.
                    if (bArr.length == 0) {
                        throw new IllegalArgumentException("value byte array is empty");
                    }
                    // A copy is queued, so changes the caller later makes to bArr do not alter the
                    // pending write.
                    byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
                    if (peripheral.g.add(new WriteCharacteristicRunnable(peripheral, copyOf, characteristic))) {
                        peripheral.i();
                    } else {
                        timber.log.Timber.e("could not enqueue write characteristic command");
                    }
                }
            }
        }
    }

    /**
     * Every state is handed to connectionState before the listener hook runs.
     */
    public final void updateState(ConnectionState state) {
        this.connectionState.j(state);
        SensorListener sensorListener = this.listener;
        if (sensorListener != null) {
            SessionMonitorService.SensorCallback callback = (SessionMonitorService.SensorCallback) sensorListener;
            Objects.requireNonNull(callback);
            // Only the ConnectionState constant with ordinal 2 starts streaming, by calling
            // setRecording(true) and configure(true, false) on the service's sessionManager; all
            // other states only update connectionState.
            if (state.ordinal() == 2) {
                callback.service.sessionManager.setRecording(true);
                callback.service.sessionManager.configure(true, false);
            }
        }
    }

    /**
     * Queues a SetNotifyRunnable for every connected peripheral that has the characteristic under
     * SERVICE_UUID; if add fails, only an error is logged.
     */
    public void setNotify(UUID uuid, boolean enabled) {
        for (BluetoothPeripheral peripheral : central.getConnectedPeripherals()) {
            UUID serviceUuid = SERVICE_UUID;
            Objects.requireNonNull(peripheral);
            Objects.requireNonNull(serviceUuid, "no valid service UUID provided");
            Objects.requireNonNull(uuid, "no valid characteristic UUID provided");
            BluetoothGattCharacteristic characteristic = peripheral.g(serviceUuid, uuid);
            if (characteristic != null) {
                if (peripheral.k()) {
                    timber.log.Timber.e("peripheral not connected");
                } else {
                    byte[] bArr = enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
                    if (peripheral.g.add(new SetNotifyRunnable(peripheral, characteristic, enabled))) {
                        peripheral.i();
                    } else {
                        timber.log.Timber.e("could not enqueue setNotify command");
                    }
                }
            }
        }
    }

    /**
     * Declares no methods; both uses in this class cast it to SessionMonitorService.SensorCallback
     * to reach the service.
     */
    public interface SensorListener {
    }
}
