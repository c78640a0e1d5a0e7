/*
 * Closes the service's current session record: stamps it with the current time, zeroes the posture
 * detector's step and jump counters, saves it through the repository only while the session
 * manager is recording, then starts a new record.
 */
package app.service;

import com.zalradex.biomonitor.services.SessionMonitorService;

import app.data.monitor.MonitorRepository;
import app.data.monitor.MonitorSession;
import app.data.monitor.SaveSessionTask;

import timber.log.Timber;

public final class SessionFlushTask implements Runnable {
    public final SessionMonitorService service;

    public SessionFlushTask(SessionMonitorService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        SessionMonitorService service = this.service;
        service.sessionData.session.time = System.currentTimeMillis();
        service.postureDetector.stepCount = 0;
        service.postureDetector.jumpCount = 0;
        Timber.d(service.sessionData.toString());
        if (service.sessionManager.isRecording()) {
            MonitorRepository repository = service.postureLog;
            MonitorSession sessionData = service.sessionData;
            repository.executor.execute(new SaveSessionTask(repository, sessionData));
        }
        // Replaced even when nothing was saved; the save task keeps the old object.
        service.sessionData = new MonitorSession();
    }
}
