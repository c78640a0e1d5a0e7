/*
 * View click handler in MonitorFragment that asks for confirmation before clearing the session,
 * and only the OK button passes the work on to SessionClearDialogListener.
 */
package app.ui;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

public final class ClearSessionClickListener implements View.OnClickListener {

    public final MonitorFragment monitorFragment;

    public ClearSessionClickListener(MonitorFragment monitorFragment) {
        this.monitorFragment = monitorFragment;
    }

    @Override
    public final void onClick(View v) {
        MaterialAlertDialogBuilder eraseBuilder = new MaterialAlertDialogBuilder(monitorFragment.getContext());
        eraseBuilder.setMessage(R.string.clear_session);
        eraseBuilder.setPositiveButton(android.R.string.ok, new SessionClearDialogListener(monitorFragment));
        // Cancel has no listener, so it only closes the dialog and nothing is cleared.
        eraseBuilder.setNegativeButton(android.R.string.cancel, null);
        eraseBuilder.show();
    }

}
