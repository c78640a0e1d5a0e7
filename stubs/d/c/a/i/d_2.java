// Stand-in for blessed-android 2.0.x: the Runnable queued by BluetoothPeripheral.writeCharacteristic()
// (R8 name d.c.a.i.d).
package d.c.a.i;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/** Writes value to the characteristic, with response; onCharacteristicWrite ends the command. */
public class d_2 implements Runnable {

    public final b_2 peripheral;
    public final byte[] value;
    public final BluetoothGattCharacteristic characteristic;

    public d_2(b_2 peripheral, byte[] value, BluetoothGattCharacteristic characteristic) {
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
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        characteristic.setValue(value);
        if (!gatt.writeCharacteristic(characteristic)) {
            peripheral.completedCommand();
        }
    }
}
