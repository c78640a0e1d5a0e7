package app.ble.session;

public final class ReconnectRunnable implements Runnable {
    public final BleSensorManager manager;

    public ReconnectRunnable(BleSensorManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        BleSensorManager manager = this.manager;
        // Connects only while no peripheral is listed, and always reschedules itself ten seconds
        // later.
        if (manager.central.d().isEmpty()) {
            manager.connect();
        }
        manager.handler.postDelayed(new ReconnectRunnable(manager), 10000L);
    }
}
