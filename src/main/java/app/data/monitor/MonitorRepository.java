package app.data.monitor;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * <p>
 * Repository handling the monitor data and its local storage.
 */
public class MonitorRepository{

    public SessionDao sessionDao;
    public HeartRateDao heartRateDao;
    public AccelerometerDao accelerometerDao;

    public ArrhythmiaDao arrhythmiaDao;
    public EventDao eventDao;

    /** Single-thread executor for the local storage access */
    public final Executor executor = Executors.newSingleThreadExecutor();

    public final c.p.p<List<MonitorSession>> sessionsLive = new c.p.p<>();
    public final c.p.p<List<Event>> eventsLive;


    /**
     * No argument is checked for null here, so a null DAO fails only when a task first uses it.
     */
    public MonitorRepository(SessionDao sessionDao, HeartRateDao heartRateDao, ArrhythmiaDao arrhythmiaDao, EventDao eventDao, AccelerometerDao accelerometerDao) {
        // further live data instances are created here without being kept
        new c.p.p<>();
        eventsLive = new c.p.p<>();
        new c.p.p<>();
        new c.p.p<>();
        this.sessionDao = sessionDao;
        this.heartRateDao = heartRateDao;
        this.arrhythmiaDao= arrhythmiaDao;
        this.eventDao = eventDao;
        this.accelerometerDao = accelerometerDao;
    }

    /**
     * Returns at once. The event is written later on the single storage thread, after every task
     * queued before it, so writes keep their call order.
     */
    public void insertEvent(Event event) {
        executor.execute(new InsertEventTask(this, event));
    }
}
