// Stand-in for blessed-android 2.0.x com.welie.blessed.BluetoothPeripheral,
// a small working replacement over android.bluetooth.
package com.welie.blessed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One remote device. The GATT requests (WriteCharacteristicRunnable, SetNotifyRunnable,
 * RequestConnectionPriorityRunnable) wait in the queue g and run one at a time on the main handler
 * m; each ends in completedCommand(), from its GATT callback or at once when it cannot start. What the device reports goes to the app's
 * peripheral callback on the central's handler.
 */
public class BluetoothPeripheral {

    /** How long a connection attempt may take before it counts as failed. */
    public static final long CONNECTION_TIMEOUT = 35000L;

    /** Client Characteristic Configuration descriptor, the one that switches notifications. */
    public static final UUID CCC_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Command queue. */
    public final Queue<Runnable> g = new ConcurrentLinkedQueue<>();
    /** The GATT connection; null before connect and after close. */
    public volatile BluetoothGatt h;
    /** Main-looper handler the GATT requests run on. */
    public final Handler m = new Handler(Looper.getMainLooper());
    /** Connection state, a BluetoothProfile.STATE_* value (0 disconnected ... 3 disconnecting). */
    public volatile int t_2 = BluetoothProfile.STATE_DISCONNECTED;

    public final Context context;
    public final BluetoothDevice device;
    public final Listener listener;
    /** The central's handler, where the app's callbacks run. */
    public final Handler callbackHandler;
    /** The app's callback, set by the central when it connects this peripheral. */
    public volatile BluetoothPeripheralCallback callback;
    public boolean commandQueueBusy = false;
    /** The bytes of the write in progress, reported back with its result. */
    public byte[] currentWriteBytes = new byte[0];

    /** Reports the connection changes to the central. */
    public interface Listener {
        void connected(BluetoothPeripheral peripheral);

        void connectFailed(BluetoothPeripheral peripheral, int status);

        void disconnected(BluetoothPeripheral peripheral, int status);
    }

    public final Runnable connectionTimeout = new Runnable() {
        @Override
        public void run() {
            if (t_2 == BluetoothProfile.STATE_CONNECTING && h != null) {
                h.disconnect();
                bluetoothGattCallback.onConnectionStateChange(h, HciStatus.CONNECTION_TIMEOUT.value, BluetoothProfile.STATE_DISCONNECTED);
            }
        }
    };

    /** What android.bluetooth calls; a test may call it too, to play the device. */
    public final BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (h == null) {
                // closed: not connecting, or a late callback after the link ended
                return;
            }
            b();
            int previous = t_2;
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                t_2 = BluetoothProfile.STATE_CONNECTED;
                listener.connected(BluetoothPeripheral.this);
                m.post(new Runnable() {
                    @Override
                    public void run() {
                        BluetoothGatt current = h;
                        if (current != null && t_2 == BluetoothProfile.STATE_CONNECTED) {
                            current.discoverServices();
                        }
                    }
                });
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                t_2 = BluetoothProfile.STATE_DISCONNECTED;
                close();
                if (previous == BluetoothProfile.STATE_CONNECTING) {
                    listener.connectFailed(BluetoothPeripheral.this, status);
                } else {
                    listener.disconnected(BluetoothPeripheral.this, status);
                }
            } else {
                t_2 = newState;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                e();
                return;
            }
            final BluetoothPeripheralCallback app = callback;
            if (app != null) {
                callbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        app.onServicesDiscovered(BluetoothPeripheral.this);
                    }
                });
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Android before 13
            characteristicUpdate(characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Android 13 and later
            characteristicUpdate(characteristic, value);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
            final byte[] value = currentWriteBytes;
            final GattStatus gattStatus = GattStatus.fromValue(status);
            final BluetoothPeripheralCallback app = callback;
            if (app != null) {
                callbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        app.onCharacteristicWrite(BluetoothPeripheral.this, value, characteristic, gattStatus);
                    }
                });
            }
            completedCommand();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            completedCommand();
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            final PhyType tx = PhyType.fromValue(txPhy);
            final PhyType rx = PhyType.fromValue(rxPhy);
            final GattStatus gattStatus = GattStatus.fromValue(status);
            final BluetoothPeripheralCallback app = callback;
            if (app != null) {
                callbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        app.onPhyUpdate(BluetoothPeripheral.this, tx, rx, gattStatus);
                    }
                });
            }
        }
    };

    public BluetoothPeripheral(Context context, BluetoothDevice device, Listener listener, Handler callbackHandler) {
        this.context = context;
        this.device = device;
        this.listener = listener;
        this.callbackHandler = callbackHandler;
    }

    public String getAddress() {
        return device.getAddress();
    }

    /** getName: the device name, "" when unknown. */
    public String f() {
        try {
            String name = device.getName();
            return name != null ? name : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    /** getCharacteristic: null when not connected or not discovered. */
    public BluetoothGattCharacteristic g(UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGatt gatt = h;
        if (gatt == null) {
            return null;
        }
        BluetoothGattService service = gatt.getService(serviceUuid);
        return service != null ? service.getCharacteristic(characteristicUuid) : null;
    }

    /** isNotConnected */
    public boolean k() {
        return t_2 != BluetoothProfile.STATE_CONNECTED;
    }

    /** Starts the connection (called by the central). */
    public void connect() {
        if (t_2 != BluetoothProfile.STATE_DISCONNECTED) {
            return;
        }
        t_2 = BluetoothProfile.STATE_CONNECTING;
        try {
            h = device.connectGatt(context, false, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
        } catch (SecurityException e) {
            h = null;
        }
        if (h == null) {
            t_2 = BluetoothProfile.STATE_DISCONNECTED;
            listener.connectFailed(this, HciStatus.ERROR.value);
            return;
        }
        m.postDelayed(connectionTimeout, CONNECTION_TIMEOUT);
    }

    /** cancelConnectionTimer */
    public void b() {
        m.removeCallbacks(connectionTimeout);
    }

    /**
     * disconnect: asks the stack to end the link; its STATE_DISCONNECTED callback completes it. An
     * attempt still connecting gets no such callback, so the caller then posts a CancelConnectionRunnable.
     */
    public void e() {
        if (t_2 == BluetoothProfile.STATE_CONNECTED || t_2 == BluetoothProfile.STATE_CONNECTING) {
            t_2 = BluetoothProfile.STATE_DISCONNECTING;
            BluetoothGatt gatt = h;
            if (gatt != null) {
                gatt.disconnect();
            }
        }
    }

    /** Closes the GATT connection and drops the queued requests. */
    public void close() {
        b();
        BluetoothGatt gatt = h;
        h = null;
        if (gatt != null) {
            gatt.close();
        }
        synchronized (this) {
            g.clear();
            commandQueueBusy = false;
        }
    }

    /** nextCommand: runs the head of the queue unless one is running. */
    public synchronized void i() {
        if (commandQueueBusy) {
            return;
        }
        final Runnable command = g.peek();
        if (command == null) {
            return;
        }
        if (h == null) {
            g.clear();
            return;
        }
        commandQueueBusy = true;
        m.post(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } catch (RuntimeException e) {
                    completedCommand();
                }
            }
        });
    }

    /** Ends the running command and starts the next one. */
    public synchronized void completedCommand() {
        commandQueueBusy = false;
        g.poll();
        i();
    }

    /** Hands a notified value to the app's callback. */
    public void characteristicUpdate(final BluetoothGattCharacteristic characteristic, byte[] value) {
        final byte[] copy = value != null ? Arrays.copyOf(value, value.length) : new byte[0];
        final BluetoothPeripheralCallback app = callback;
        if (app != null) {
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    app.onCharacteristicUpdate(BluetoothPeripheral.this, copy, characteristic, GattStatus.SUCCESS);
                }
            });
        }
    }
}
