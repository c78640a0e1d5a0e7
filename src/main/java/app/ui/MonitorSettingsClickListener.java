package app.ui;

import android.content.DialogInterface;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

public final class MonitorSettingsClickListener implements DialogInterface.OnClickListener {

    public final MonitorFragment monitorFragment;

    public MonitorSettingsClickListener(MonitorFragment monitorFragment) {
        this.monitorFragment = monitorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        c.i.b.f_2.q(monitorFragment.h(), R.id.nav_host_fragment_content_main)
                .e(R.id.settingsFragment);
    }

}
