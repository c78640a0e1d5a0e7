// Stand-in for blessed-android 2.0.x com.welie.blessed.BluetoothCentralManagerCallback (R8 name d.c.a.g).
package d.c.a;

import d.c.a.i.b_2;
import d.c.a.i.t;

/**
 * What the central reports to the app, on the handler it was given. Methods only: a field here
 * would hide the d.* / k.* package names the app's subclass uses.
 */
public abstract class g_2 {

    /** onBluetoothAdapterStateChanged: a BluetoothAdapter.STATE_* value. */
    public void a(int state) {
    }

    /** onConnectedPeripheral */
    public void b(b_2 peripheral) {
    }

    /** onConnectionFailed */
    public void c(b_2 peripheral, t status) {
    }

    /** onDisconnectedPeripheral */
    public void d(b_2 peripheral, t status) {
    }
}
