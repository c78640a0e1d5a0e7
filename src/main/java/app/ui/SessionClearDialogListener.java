/*
 * On the dialog's OK, queues a ClearAllTask for the view model's monitor repository.
 */
package app.ui;

import android.content.DialogInterface;

import app.data.monitor.ClearAllTask;
import app.data.monitor.MonitorRepository;

import com.zalradex.biomonitor.ui.MonitorFragment;

public final class SessionClearDialogListener implements DialogInterface.OnClickListener {
    public final MonitorFragment fragment;
    public SessionClearDialogListener(MonitorFragment monitorFragment) {
        this.fragment = monitorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MonitorRepository repository = this.fragment.viewModel.repository;
        // The task runs on the repository's own executor, so the click callback returns without
        // waiting for it.
        repository.executor.execute(new ClearAllTask(repository));
    }
}
