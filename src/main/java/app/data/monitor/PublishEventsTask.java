/*
 * Runnable that reads every event with getAll and passes the list to repository.eventsLive through
 * h; an empty table gives an empty list.
 */
package app.data.monitor;

import java.util.List;

/**
 * Task to load all events from database.
 */
public final class PublishEventsTask implements Runnable {

    public final MonitorRepository repository;

    public PublishEventsTask(MonitorRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        List<Event> events = repository.eventDao.getAll();
        repository.eventsLive.h(events);
    }

}
