// Stand-in for blessed-android 2.0.x: the Runnable queued by BluetoothPeripheral.requestConnectionPriority().
package com.welie.blessed;

import android.bluetooth.BluetoothGatt;

/** Asks for the connection priority; no callback follows, so the command ends at once. */
public class RequestConnectionPriorityRunnable implements Runnable {

    public final BluetoothPeripheral peripheral;
    public final ConnectionPriority priority;

    public RequestConnectionPriorityRunnable(BluetoothPeripheral peripheral, ConnectionPriority priority) {
        this.peripheral = peripheral;
        this.priority = priority;
    }

    @Override
    public void run() {
        BluetoothGatt gatt = peripheral.h;
        if (gatt != null && !peripheral.k()) {
            gatt.requestConnectionPriority(priority.value);
        }
        peripheral.completedCommand();
    }
}
