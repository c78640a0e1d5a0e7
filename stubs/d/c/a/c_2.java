// Stand-in for blessed-android 2.0.x com.welie.blessed.BluetoothCentralManager (R8 name d.c.a.c),
// a small working replacement over android.bluetooth.
package d.c.a;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import d.c.a.i.b_2;
import d.c.a.i.o;
import d.c.a.i.t;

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
public class c_2 {

    public final Context a;
    /** connectedPeripherals, by address */
    public final Map<String, b_2> f = new ConcurrentHashMap<>();
    /** unconnectedPeripherals: connection attempts in progress, by address */
    public final Map<String, b_2> g = new ConcurrentHashMap<>();
    /** scannedPeripherals, by address (no scanning here; kept for close()) */
    public final Map<String, b_2> h = new ConcurrentHashMap<>();
    /** reconnectPeripheralAddresses (no auto-connect here; kept for close()) */
    public final List<String> i = new CopyOnWriteArrayList<>();
    /** reconnectCallbacks, by address (no auto-connect here; kept for close()) */
    public final Map<String, o> j = new ConcurrentHashMap<>();

    public final g_2 callback;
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
                List<b_2> peripherals = new ArrayList<>(f.values());
                peripherals.addAll(g.values());
                for (b_2 peripheral : peripherals) {
                    if (peripheral.h != null) {
                        peripheral.bluetoothGattCallback.onConnectionStateChange(peripheral.h, t.CONNECTION_TERMINATED_BY_LOCAL_HOST.value, BluetoothProfile.STATE_DISCONNECTED);
                    }
                }
            }
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.a(state);
                }
            });
        }
    };

    /** What the peripherals report; moves them between the maps and tells the app. */
    public final b_2.Listener internalCallback = new b_2.Listener() {
        @Override
        public void connected(final b_2 peripheral) {
            g.remove(peripheral.getAddress());
            f.put(peripheral.getAddress(), peripheral);
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.b(peripheral);
                }
            });
        }

        @Override
        public void connectFailed(final b_2 peripheral, int status) {
            g.remove(peripheral.getAddress());
            f.remove(peripheral.getAddress());
            final t hciStatus = t.fromValue(status);
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.c(peripheral, hciStatus);
                }
            });
        }

        @Override
        public void disconnected(final b_2 peripheral, int status) {
            g.remove(peripheral.getAddress());
            f.remove(peripheral.getAddress());
            final t hciStatus = t.fromValue(status);
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.d(peripheral, hciStatus);
                }
            });
        }
    };

    public c_2(Context context, g_2 callback, Handler handler) {
        this.a = context;
        this.callback = callback;
        this.callbackHandler = handler;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        context.registerReceiver(v, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /** connectPeripheral: does nothing when the address is connected or connecting already. */
    public void c(b_2 peripheral, o peripheralCallback) {
        String address = peripheral.getAddress();
        if (f.containsKey(address) || g.containsKey(address)) {
            return;
        }
        peripheral.callback = peripheralCallback;
        g.put(address, peripheral);
        peripheral.connect();
    }

    /** getConnectedPeripherals */
    public List<b_2> d() {
        return new ArrayList<>(f.values());
    }

    /** getPeripheral: the known peripheral with this address, or a new one for it. */
    public b_2 e(String address) {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            throw new IllegalArgumentException(address + " is not a valid bluetooth address");
        }
        b_2 peripheral = f.get(address);
        if (peripheral == null) {
            peripheral = g.get(address);
        }
        if (peripheral == null) {
            peripheral = h.get(address);
        }
        if (peripheral == null) {
            peripheral = new b_2(a, adapter.getRemoteDevice(address), internalCallback, callbackHandler);
        }
        return peripheral;
    }
}
