// Stand-in for blessed-android 2.0.x com.welie.blessed.BluetoothCentralManager,
// a small working replacement over android.bluetooth.
package com.welie.blessed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connects peripherals by address and reports connection, failure, disconnection and adapter
 * state changes to the app's callback, on the handler it was given. close() is done by the app
 * itself (clears the maps, unregisters v from a).
 */
public class BluetoothCentralManager {

    public final Context a;
    /** connectedPeripherals, by address */
    public final Map<String, BluetoothPeripheral> f = new ConcurrentHashMap<>();
    /** unconnectedPeripherals: connection attempts in progress, by address */
    public final Map<String, BluetoothPeripheral> g = new ConcurrentHashMap<>();
    /** scannedPeripherals, by address (no scanning here; kept for close()) */
    public final Map<String, BluetoothPeripheral> h = new ConcurrentHashMap<>();
    /** reconnectPeripheralAddresses (no auto-connect here; kept for close()) */
    public final List<String> i = new CopyOnWriteArrayList<>();
    /** reconnectCallbacks, by address (no auto-connect here; kept for close()) */
    public final Map<String, BluetoothPeripheralCallback> j = new ConcurrentHashMap<>();

    public final BluetoothCentralManagerCallback callback;
    public final Handler callbackHandler;
    public final BluetoothAdapter adapter;

    /** adapterStateReceiver: reports BluetoothAdapter.ACTION_STATE_CHANGED; switching off drops the links. */
    public final BroadcastReceiver v = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                return;
            }
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF) {
                List<BluetoothPeripheral> peripherals = new ArrayList<>(f.values());
                peripherals.addAll(g.values());
                for (BluetoothPeripheral peripheral : peripherals) {
                    if (peripheral.h != null) {
                        peripheral.bluetoothGattCallback.onConnectionStateChange(peripheral.h, HciStatus.CONNECTION_TERMINATED_BY_LOCAL_HOST.value, BluetoothProfile.STATE_DISCONNECTED);
                    }
                }
            }
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBluetoothAdapterStateChanged(state);
                }
            });
        }
    };

    /** What the peripherals report; moves them between the maps and tells the app. */
    public final BluetoothPeripheral.Listener internalCallback = new BluetoothPeripheral.Listener() {
        @Override
        public void connected(final BluetoothPeripheral peripheral) {
            g.remove(peripheral.getAddress());
            f.put(peripheral.getAddress(), peripheral);
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onConnectedPeripheral(peripheral);
                }
            });
        }

        @Override
        public void connectFailed(final BluetoothPeripheral peripheral, int status) {
            g.remove(peripheral.getAddress());
            f.remove(peripheral.getAddress());
            final HciStatus hciStatus = HciStatus.fromValue(status);
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onConnectionFailed(peripheral, hciStatus);
                }
            });
        }

        @Override
        public void disconnected(final BluetoothPeripheral peripheral, int status) {
            g.remove(peripheral.getAddress());
            f.remove(peripheral.getAddress());
            final HciStatus hciStatus = HciStatus.fromValue(status);
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDisconnectedPeripheral(peripheral, hciStatus);
                }
            });
        }
    };

    public BluetoothCentralManager(Context context, BluetoothCentralManagerCallback callback, Handler handler) {
        this.a = context;
        this.callback = callback;
        this.callbackHandler = handler;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        context.registerReceiver(v, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /** Does nothing when the address is connected or connecting already. */
    public void connectPeripheral(BluetoothPeripheral peripheral, BluetoothPeripheralCallback peripheralCallback) {
        String address = peripheral.getAddress();
        if (f.containsKey(address) || g.containsKey(address)) {
            return;
        }
        peripheral.callback = peripheralCallback;
        g.put(address, peripheral);
        peripheral.connect();
    }

    public List<BluetoothPeripheral> getConnectedPeripherals() {
        return new ArrayList<>(f.values());
    }

    /** The known peripheral with this address, or a new one for it. */
    public BluetoothPeripheral getPeripheral(String address) {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            throw new IllegalArgumentException(address + " is not a valid bluetooth address");
        }
        BluetoothPeripheral peripheral = f.get(address);
        if (peripheral == null) {
            peripheral = g.get(address);
        }
        if (peripheral == null) {
            peripheral = h.get(address);
        }
        if (peripheral == null) {
            peripheral = new BluetoothPeripheral(a, adapter.getRemoteDevice(address), internalCallback, callbackHandler);
        }
        return peripheral;
    }
}
