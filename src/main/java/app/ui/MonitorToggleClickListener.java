package app.ui;

import android.view.View;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

public final class MonitorToggleClickListener implements View.OnClickListener {
    public final MonitorFragment fragment;
    public MonitorToggleClickListener(MonitorFragment monitorFragment) {
        this.fragment = monitorFragment;
    }

    @Override
    public final void onClick(View view) {
        MonitorFragment fragment = this.fragment;
        // The dialog proposes the opposite of the current monitoring state.
        boolean enable = !fragment.viewModel.isMonitoring();
        d.e.a.c.m.b_2 dialogBuilder = new d.e.a.c.m.b_2(fragment.t0());
        int messageRes = enable ? R.string.activate_monitor : R.string.disable_monitor;
        String messageText = fragment.F(messageRes);
        dialogBuilder.a.f = messageText;
        // The choice is fixed now. OK applies it even if monitoring changed while the dialog was
        // open.
        dialogBuilder.k(android.R.string.ok, new MonitorToggleDialogListener(fragment, enable));
        // Cancel only dismisses the dialog.
        dialogBuilder.j(android.R.string.cancel, null);
        dialogBuilder.h();
    }
}
