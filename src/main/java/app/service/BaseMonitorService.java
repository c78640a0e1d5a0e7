package app.service;

import android.app.Service;

import com.zalradex.biomonitor.services.SessionMonitorService;

import e.a.a.c.c.g_2;

public abstract class BaseMonitorService extends Service implements e.a.b.b_2 {
    public volatile g_2 serviceComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object e() {
        // Double-checked locking with the volatile field builds the component once, even under
        // concurrent calls.
        if (this.serviceComponent == null) {
            synchronized (this.componentLock) {
                if (this.serviceComponent == null) {
                    this.serviceComponent = new g_2(this);
                }
            }
        }
        return this.serviceComponent.e();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to one run per instance, and it runs before super.onCreate().
        if (!this.injected) {
            this.injected = true;
            ((MonitorServiceInjector)this.e()).inject((SessionMonitorService) this);
        }
        super.onCreate();
    }
}
