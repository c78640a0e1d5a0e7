/*
 * Starts recording on the health manager when the connection state reaches the enum constant at
 * ordinal 2.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.zalradex.biomonitor.ui.EmgFragment;

import app.ble.state.ConnectionState;

public final class EmgStateObserver implements Observer<Object> {
    public final EmgFragment fragment;
    public EmgStateObserver(EmgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EmgFragment fragment = this.fragment;
        ConnectionState state = (ConnectionState) obj;
        // Compares by position, so reordering ConnectionState's constants changes which state
        // starts recording; other states do nothing.
        if (state.ordinal() == 2) {
            fragment.viewModel.healthManager.setRecording(true);
        }
    }
}
