// Stand-in for blessed-android 2.0.x com.welie.blessed.PhyType.
package com.welie.blessed;

import android.bluetooth.BluetoothDevice;

public enum PhyType {
    LE_1M(BluetoothDevice.PHY_LE_1M),
    LE_2M(BluetoothDevice.PHY_LE_2M),
    LE_CODED(BluetoothDevice.PHY_LE_CODED),
    UNKNOWN_PHY_TYPE(-1);

    public final int value;

    PhyType(int value) {
        this.value = value;
    }

    public static PhyType fromValue(int value) {
        for (PhyType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN_PHY_TYPE;
    }
}
