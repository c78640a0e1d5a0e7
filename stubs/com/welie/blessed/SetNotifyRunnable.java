// Stand-in for blessed-android 2.0.x: the Runnable queued by BluetoothPeripheral.setNotify().
package com.welie.blessed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/**
 * Switches notifications (or indications) of the characteristic on or off: locally with
 * setCharacteristicNotification, on the device by writing its CCC descriptor; onDescriptorWrite
 * ends the command.
 */
public class SetNotifyRunnable implements Runnable {

    public final BluetoothPeripheral peripheral;
    public final BluetoothGattCharacteristic characteristic;
    public final boolean enable;

    public SetNotifyRunnable(BluetoothPeripheral peripheral, BluetoothGattCharacteristic characteristic, boolean enable) {
        this.peripheral = peripheral;
        this.characteristic = characteristic;
        this.enable = enable;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void run() {
        BluetoothGatt gatt = peripheral.h;
        if (gatt == null || peripheral.k()) {
            peripheral.completedCommand();
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BluetoothPeripheral.CCC_DESCRIPTOR_UUID);
        if (descriptor == null) {
            peripheral.completedCommand();
            return;
        }
        int properties = characteristic.getProperties();
        byte[] onValue;
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            onValue = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        } else if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
            onValue = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
        } else {
            peripheral.completedCommand();
            return;
        }
        if (!gatt.setCharacteristicNotification(characteristic, enable)) {
            peripheral.completedCommand();
            return;
        }
        descriptor.setValue(enable ? onValue : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(descriptor)) {
            peripheral.completedCommand();
        }
    }
}
