/*
 * Runnable that empties the five monitor tables by calling each DAO's clear in turn.
 */
package app.data.monitor;

/**
 * Task for clearing all tables of the monitor database.
 */
public final class ClearAllTask implements Runnable {

    public final MonitorRepository repository;

    public ClearAllTask(MonitorRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {

        // The calls are separate, so an exception stops the remaining clears.
        repository.sessionDao.clear();
        repository.heartRateDao.clear();
        repository.arrhythmiaDao.clear();
        repository.eventDao.clear();
        repository.accelerometerDao.clear();
    }

}
