/*
 * Runnable that reads all sessions with sessionDao.getAllSessions and passes the result to
 * repository.sessionsLive through h.
 */
package app.data.monitor;

/**
 * Task to load all sessions from database.
 */
public final class PublishSessionsTask implements Runnable {

    public final MonitorRepository repository;

    public PublishSessionsTask(MonitorRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        repository.sessionsLive.h(repository.sessionDao.getAllSessions());
    }

}
