package app.ui;

import android.view.View;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MainActivity;

public final class PowerOffLongClickListener implements View.OnLongClickListener {

    public final MainActivity mainActivity;

    public PowerOffLongClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View v) {
        MainActivity activity = mainActivity;
        // The power-off dialog is offered only while connected.
        if (activity.viewModel.isConnected()) {
            d.e.a.c.m.b_2 powerOffBuilder = new d.e.a.c.m.b_2(activity);
            powerOffBuilder.i(R.string.power_off);
            powerOffBuilder.k(android.R.string.ok, new PowerOffClickListener(activity));
            powerOffBuilder.j(android.R.string.cancel, null);
            powerOffBuilder.h();
        }
        return true;
    }

}
