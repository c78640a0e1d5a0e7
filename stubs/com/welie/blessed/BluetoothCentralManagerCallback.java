// Stand-in for blessed-android 2.0.x com.welie.blessed.BluetoothCentralManagerCallback.
package com.welie.blessed;

/** What the central reports to the app, on the handler it was given. */
public abstract class BluetoothCentralManagerCallback {

    /** state: a BluetoothAdapter.STATE_* value. */
    public void onBluetoothAdapterStateChanged(int state) {
    }

    public void onConnectedPeripheral(BluetoothPeripheral peripheral) {
    }

    public void onConnectionFailed(BluetoothPeripheral peripheral, HciStatus status) {
    }

    public void onDisconnectedPeripheral(BluetoothPeripheral peripheral, HciStatus status) {
    }
}
