package app.ble.state;

/**
 * Connection state of the sensor, published by BleSensorManager. Observers switch on the ordinal:
 * 1 connecting, 2 connected, anything else a failure or a drop.
 */
public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    FAILED
}
