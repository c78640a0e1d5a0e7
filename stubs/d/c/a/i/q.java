// Stand-in for blessed-android 2.0.x com.welie.blessed.ConnectionPriority (R8 name d.c.a.i.q).
package d.c.a.i;

import android.bluetooth.BluetoothGatt;

public enum q {
    HIGH(BluetoothGatt.CONNECTION_PRIORITY_HIGH);

    /** The value BluetoothGatt.requestConnectionPriority takes. */
    public final int value;

    q(int value) {
        this.value = value;
    }
}
