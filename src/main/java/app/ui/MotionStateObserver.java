/*
 * Once the observed connection state reaches ordinal 2, asks the sensor manager behind
 * MotionFragment to configure itself with both flags true; other states do nothing. This repeats
 * each time the state returns to ordinal 2.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.zalradex.biomonitor.ui.MotionFragment;

import app.ble.state.ConnectionState;

public final class MotionStateObserver implements Observer<Object> {

    public final MotionFragment motionFragment;

    public MotionStateObserver(MotionFragment motionFragment) {
        this.motionFragment = motionFragment;
    }

    @Override
    public final void onChanged(Object o) {
        // ordinal 2: connected
        if (((ConnectionState) o).ordinal() == 2) {
            motionFragment.viewModel.healthManager.configure(true, true);
        }
    }

}
