// Stand-in for blessed-android 2.0.x: the Runnable queued by BluetoothPeripheral.requestConnectionPriority()
// (R8 name d.c.a.i.f).
package d.c.a.i;

import android.bluetooth.BluetoothGatt;

/** Asks for the connection priority; no callback follows, so the command ends at once. */
public class f_2 implements Runnable {

    public final b_2 peripheral;
    public final q priority;

    public f_2(b_2 peripheral, q priority) {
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
