/*
 * Runnable that stores one MonitorSession. It inserts the session row first, writes the returned
 * id into every child record, then inserts each non-empty child list. The session must be inserted
 * first because the children carry its id. No bracket here spans the calls, and an exception in
 * one stops the ones after it.
 */
package app.data.monitor;

public final class SaveSessionTask implements Runnable {

    public final MonitorRepository repository;
    public final MonitorSession batch;

    public SaveSessionTask(MonitorRepository repository, MonitorSession batch) {
        this.repository = repository;
        this.batch = batch;
    }

    @Override
    public final void run() {
        // This id links every child row written below.
        long sessionId = repository.sessionDao.insert(batch.session);

        for (int i = 0; i < batch.heartRates.size(); i++) {
            batch.heartRates.get(i).sessionMonitorId = sessionId;
        }
        for (int i = 0; i < batch.arrhythmias.size(); i++) {
            batch.arrhythmias.get(i).sessionMonitorId = sessionId;
        }
        for (int i = 0; i < batch.accelerometerSamples.size(); i++) {
            // Accelerometer samples take the id in elapsed, which AccelerometerDaoImpl binds to
            // the sessionMonitorId column.
            batch.accelerometerSamples.get(i).elapsed = sessionId;
        }

        // Empty lists are skipped, so no insert call is made for them.
        if (!batch.heartRates.isEmpty()) {
            repository.heartRateDao.insert(batch.heartRates);
        }
        if (!     batch.arrhythmias.isEmpty()) {
            repository.arrhythmiaDao.insert(     batch.arrhythmias);
        }
        if (!batch.accelerometerSamples.isEmpty()) {
            repository.accelerometerDao.insert(batch.accelerometerSamples);
        }
    }


}
