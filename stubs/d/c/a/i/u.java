// Stand-in for blessed-android 2.0.x com.welie.blessed.PhyType (R8 name d.c.a.i.u).
package d.c.a.i;

import android.bluetooth.BluetoothDevice;

public enum u {
    LE_1M(BluetoothDevice.PHY_LE_1M),
    LE_2M(BluetoothDevice.PHY_LE_2M),
    LE_CODED(BluetoothDevice.PHY_LE_CODED),
    UNKNOWN_PHY_TYPE(-1);

    public final int value;

    u(int value) {
        this.value = value;
    }

    public static u fromValue(int value) {
        for (u type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN_PHY_TYPE;
    }
}
