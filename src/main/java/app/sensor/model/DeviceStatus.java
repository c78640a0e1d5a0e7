package app.sensor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the device's current operational status
 */
public class DeviceStatus {

    /**
     * Thresholds for battery level estimation, paired with BATTERY_LEVELS
     */
    public static final int[] BATTERY_THRESHOLDS = {
        1400, 1370, 1333, 1320, 1309, 1296, 1283, 1267, 1252, 1228,
        1204, 1180, 1160, 1145, 1131, 1120, 1110, 1100, 1095, 1090
    };

    /**
     * Battery percentage values corresponding to BATTERY_THRESHOLDS
     */
    public static final int[] BATTERY_LEVELS = {
        100, 95, 90, 85, 80, 75, 70, 65, 60, 55,
        50, 45, 40, 35, 30, 25, 20, 15, 10, 5
    };
    /**
     * The two tables above pair by index, both descending, and must keep equal lengths. For
     * example, 1204 pairs with 50%.
     */
    public final List<Integer> batteryHistory = new ArrayList<>();
    public int rawBattery;
    /**
     * Current battery level
     */
    public int battery;
    /**
     * Current operation mode
     */
    public int operationMode;

    @Override
    public String toString() {
        return "DeviceStatus{" +
            "battery=" + battery +
            ", operationMode=" + operationMode +
            '}';
    }
}
