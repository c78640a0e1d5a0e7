// Stand-in for blessed-android 2.0.x: the Runnable queued by BluetoothPeripheral.writeCharacteristic().
package com.welie.blessed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/** Writes value to the characteristic, with response; onCharacteristicWrite ends the command. */
public class WriteCharacteristicRunnable implements Runnable {

    public final BluetoothPeripheral peripheral;
    public final byte[] value;
    public final BluetoothGattCharacteristic characteristic;

    public WriteCharacteristicRunnable(BluetoothPeripheral peripheral, byte[] value, BluetoothGattCharacteristic characteristic) {
        this.peripheral = peripheral;
        this.value = value;
        this.characteristic = characteristic;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void run() {
        BluetoothGatt gatt = peripheral.h;
        if (gatt == null || peripheral.k()) {
            peripheral.completedCommand();
            return;
        }
        peripheral.currentWriteBytes = value;
        // Always a write with response here, whereas in blessed the caller's WriteType argument
        // chooses between with and without response.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        characteristic.setValue(value);
        if (!gatt.writeCharacteristic(characteristic)) {
            peripheral.completedCommand();
        }
    }
}
