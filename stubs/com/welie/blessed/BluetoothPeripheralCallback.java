// Stand-in for blessed-android 2.0.x com.welie.blessed.BluetoothPeripheralCallback.
package com.welie.blessed;

import android.bluetooth.BluetoothGattCharacteristic;

/** What a peripheral reports to the app, on the central's handler. */
public abstract class BluetoothPeripheralCallback {

    /** A notification (or read) delivered value. */
    public void onCharacteristicUpdate(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status) {
    }

    /** value is the written bytes. */
    public void onCharacteristicWrite(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic, GattStatus status) {
    }

    public void onPhyUpdate(BluetoothPeripheral peripheral, PhyType txPhy, PhyType rxPhy, GattStatus status) {
    }

    public void onServicesDiscovered(BluetoothPeripheral peripheral) {
    }
}
