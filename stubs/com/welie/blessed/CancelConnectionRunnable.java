// Stand-in for blessed-android 2.0.x: the Runnable inside BluetoothPeripheral.cancelConnection().
package com.welie.blessed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

/**
 * Completes the cancel of an attempt that was still connecting: the stack reports no disconnect
 * for it, so the disconnect is reported here.
 */
public class CancelConnectionRunnable implements Runnable {

    public final BluetoothPeripheral peripheral;

    public CancelConnectionRunnable(BluetoothPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public void run() {
        BluetoothGatt gatt = peripheral.h;
        if (gatt != null && peripheral.t_2 == BluetoothProfile.STATE_DISCONNECTING) {
            peripheral.bluetoothGattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
    }
}
