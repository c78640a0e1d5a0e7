/*
 * BaseHiltMonitorFragment casts its generated component to this to inject MonitorFragment.
 */
package app.ui;

import com.zalradex.biomonitor.ui.MonitorFragment;

public interface MonitorFragmentInjector {
    void inject(MonitorFragment monitorFragment);
}
