// Stand-in for blessed-android 2.0.x com.welie.blessed.BluetoothPeripheralCallback (R8 name d.c.a.i.o).
package d.c.a.i;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * What a peripheral reports to the app, on the central's handler. Methods only: a field here would
 * hide the d.* / c.* / k.* package names the app's subclass uses.
 */
public abstract class o {

    /** onCharacteristicUpdate: a notification (or read) delivered value. */
    public void a(b_2 peripheral, byte[] value, BluetoothGattCharacteristic characteristic, s status) {
    }

    /** onCharacteristicWrite: value is the written bytes. */
    public void b(b_2 peripheral, byte[] value, BluetoothGattCharacteristic characteristic, s status) {
    }

    /** onPhyUpdate */
    public void c(b_2 peripheral, u txPhy, u rxPhy, s status) {
    }

    /** onServicesDiscovered */
    public void d(b_2 peripheral) {
    }
}
