/*
 * Asks the user to confirm switching the monitoring session on or off, choosing the direction from
 * whether a session is active right now.
 */
package app.ui;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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
        // Captured at click time and passed to the dialog listener, so OK acts on the state seen
        // when the dialog opened.
        boolean enable = !fragment.viewModel.isSessionActive();
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
        int messageRes = enable ? R.string.activate_monitor : R.string.disable_monitor;
        String messageText = fragment.getString(messageRes);
        dialogBuilder.setMessage(messageText);
        dialogBuilder.setPositiveButton(android.R.string.ok, new MonitorToggleDialogListener(fragment, enable));
        // Cancel has no listener, so it only dismisses.
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        dialogBuilder.show();
    }
}
