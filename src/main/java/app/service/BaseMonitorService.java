/*
 * Gives the service a lazily built Hilt service component and injects the service through it once,
 * before the platform's own onCreate runs.
 */
package app.service;

import android.app.Service;

import com.zalradex.biomonitor.services.SessionMonitorService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMonitorService extends Service implements GeneratedComponentManager {
    public volatile ServiceComponentManager serviceComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; volatile lets the unlocked read see a fully built manager.
        if (this.serviceComponent == null) {
            synchronized (this.componentLock) {
                if (this.serviceComponent == null) {
                    this.serviceComponent = new ServiceComponentManager(this);
                }
            }
        }
        return this.serviceComponent.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The cast to SessionMonitorService means only that subclass can use this base; the flag
        // turns later calls into no-ops.
        if (!this.injected) {
            this.injected = true;
            ((MonitorServiceInjector)this.generatedComponent()).inject((SessionMonitorService) this);
        }
        super.onCreate();
    }
}
