package app.ui;

import com.zalradex.biomonitor.ui.MotionFragment;

import app.ble.state.ConnectionState;

public final class MotionStateObserver implements c.p.q {

    public final MotionFragment motionFragment;

    public MotionStateObserver(MotionFragment motionFragment) {
        this.motionFragment = motionFragment;
    }

    @Override
    public final void a(Object o) {
        // ordinal 2: connected
        if (((ConnectionState) o).ordinal() == 2) {
            motionFragment.viewModel.healthManager.configure(true, true);
        }
    }

}
