package com.zalradex.biomonitor;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.UUID;

import app.ble.session.BleSensorManager;
import app.di.DaggerAppComponent;
import com.welie.blessed.BluetoothPeripheral;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper that plays the sensor: a GATT service with the app's characteristics, the connection
 * through Robolectric's Bluetooth shadows, and the packets the sensor sends, in its byte layout.
 */
public final class SensorPlayer {
    public final BleSensorManager manager;
    public final BluetoothGattService service;
    public BluetoothPeripheral peripheral;

    public SensorPlayer(BleSensorManager manager) {
        this.manager = manager;
        service = new BluetoothGattService(BleSensorManager.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID uuid : new UUID[] {BleSensorManager.CONTROL_UUID, BleSensorManager.BUTTON_UUID,
                manager.settingsUuid, manager.notifyUuid, manager.dataUuid}) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristic.addDescriptor(new BluetoothGattDescriptor(BluetoothPeripheral.CCC_DESCRIPTOR_UUID,
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
        }
    }

    /** The app's shared sensor manager, as the application component provides it. */
    public static SensorPlayer ofApp() {
        App app = (App) RuntimeEnvironment.getApplication();
        return new SensorPlayer(DaggerAppComponent.provideBleManager((DaggerAppComponent) app.generatedComponent()));
    }

    /** The sensor answers the connection the manager has started. */
    public SensorPlayer accept() {
        peripheral = manager.central.getPeripheral(manager.deviceAddress);
        shadowOf(peripheral.h).addDiscoverableService(service);
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            shadowOf(peripheral.h).allowCharacteristicNotification(characteristic);
        }
        shadowOf(peripheral.h).notifyConnection(manager.deviceAddress);
        idle();
        return this;
    }

    public SensorPlayer connect() {
        manager.connect();
        return accept();
    }

    /** The sensor drops the link. */
    public void drop() {
        peripheral.bluetoothGattCallback.onConnectionStateChange(peripheral.h, 0x13, BluetoothProfile.STATE_DISCONNECTED);
        idle();
    }

    public void send(UUID uuid, byte[] value) {
        peripheral.bluetoothGattCallback.onCharacteristicChanged(peripheral.h, service.getCharacteristic(uuid), value);
        idle();
    }

    /** Single-channel biosignal packet: the contact byte (0 = contact), then one int16 per sample. */
    public void sendSamples(boolean contact, short... samples) {
        ByteBuffer packet = ByteBuffer.allocate(1 + 2 * samples.length).order(ByteOrder.LITTLE_ENDIAN);
        packet.put((byte) (contact ? 0 : 15));
        for (short sample : samples) {
            packet.putShort(sample);
        }
        send(manager.notifyUuid, packet.array());
    }

    /** Status packet: the operation mode, then the raw battery reading. */
    public void sendStatus(int mode, int battery) {
        send(manager.dataUuid, ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put((byte) mode).putShort((short) battery).array());
    }

    /** Motion packet: a leading value, accelerometer x, y, z and gyroscope x, y, z, all int16. */
    public void sendMotion(int ax, int ay, int az, int gx, int gy, int gz) {
        ByteBuffer packet = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : new int[] {0, ax, ay, az, gx, gy, gz}) {
            packet.putShort((short) value);
        }
        send(manager.settingsUuid, packet.array());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
