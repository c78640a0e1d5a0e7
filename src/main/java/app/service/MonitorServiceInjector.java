package app.service;

import com.zalradex.biomonitor.services.SessionMonitorService;

/**
 * BaseMonitorService casts the result of generatedComponent() to this type to inject the service.
 */
public interface MonitorServiceInjector {
    void inject(SessionMonitorService service);
}
