// Stand-in for blessed-android 2.0.x com.welie.blessed.ConnectionPriority.
package com.welie.blessed;

import android.bluetooth.BluetoothGatt;

public enum ConnectionPriority {
    HIGH(BluetoothGatt.CONNECTION_PRIORITY_HIGH);

    /** The value BluetoothGatt.requestConnectionPriority takes. */
    public final int value;

    ConnectionPriority(int value) {
        this.value = value;
    }
}
