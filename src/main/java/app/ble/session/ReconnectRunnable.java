package app.ble.session;

public final class ReconnectRunnable implements Runnable {
    public final BleSensorManager manager;

    public ReconnectRunnable(BleSensorManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        BleSensorManager manager = this.manager;
        // Retries end once disconnect() has cleared reconnect or a peripheral is listed again.
        if (!manager.reconnect || !manager.central.getConnectedPeripherals().isEmpty()) {
            return;
        }
        // Connects while no peripheral is listed, and tries again ten seconds later.
        if (manager.central.getConnectedPeripherals().isEmpty()) {
            manager.connect();
        }
        manager.handler.postDelayed(new ReconnectRunnable(manager), 10000L);
    }
}
