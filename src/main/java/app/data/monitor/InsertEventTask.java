/*
 * Runnable that inserts its one Event through repository.eventDao; MonitorRepository.insertEvent
 * hands it to the single-thread executor.
 */
package app.data.monitor;

/**
 * Task to Event insertion.
 */
public final class InsertEventTask implements Runnable {

    public final MonitorRepository repository;
    public final Event event;

    public InsertEventTask(MonitorRepository repository, Event event) {
        this.repository = repository;
        this.event = event;
    }

    @Override
    public final void run() {
        // The returned row id is discarded.
        repository.eventDao.insert(event);
    }

}
