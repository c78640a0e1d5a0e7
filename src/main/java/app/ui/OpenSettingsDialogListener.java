package app.ui;

import android.content.DialogInterface;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

public final class OpenSettingsDialogListener implements DialogInterface.OnClickListener {
    public final MonitorFragment fragment;
    public OpenSettingsDialogListener(MonitorFragment monitorFragment) {
        this.fragment = monitorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MonitorFragment fragment = this.fragment;
        // Navigates the main nav host to the settings destination. Which button was pressed is
        // ignored.
        c.i.b.f_2.q(fragment.h(), R.id.nav_host_fragment_content_main).e(R.id.settingsFragment);
    }
}
