package app.ui;

import android.view.View;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

public final class ClearSessionClickListener implements View.OnClickListener {

    public final MonitorFragment monitorFragment;

    public ClearSessionClickListener(MonitorFragment monitorFragment) {
        this.monitorFragment = monitorFragment;
    }

    @Override
    public final void onClick(View v) {
        d.e.a.c.m.b_2 eraseBuilder = new d.e.a.c.m.b_2(monitorFragment.m());
        eraseBuilder.i(R.string.clear_session);
        eraseBuilder.k(android.R.string.ok, new ClearSessionConfirmListener(monitorFragment));
        eraseBuilder.j(android.R.string.cancel, null);
        eraseBuilder.h();
    }

}
