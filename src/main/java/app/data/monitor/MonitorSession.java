/*
 * Groups one session row with its heart-rate, arrhythmia and accelerometer lists, and reduces the
 * heart-rate list to an average, a maximum and a minimum.
 */
package app.data.monitor;

import app.sensor.model.AccelerometerData;

import java.util.ArrayList;
import java.util.List;

public class MonitorSession {

    public Session session = new Session();

    public List<HeartRate> heartRates = new ArrayList<>();

    public List<Arrhythmia> arrhythmias = new ArrayList<>();

    public List<AccelerometerData> accelerometerSamples = new ArrayList<>();

    /**
     * Rounds the mean half up: hr values 70 and 71 give 70.5, then 71. An empty list gives 0, as
     * max and min also do.
     */
    public int averageHeartRate() {
        return (int)Math.round(heartRates.stream()
                .mapToInt(heartRate -> heartRate.hr)
                .average()
                .orElse(0.0D));
    }

    public int maxHeartRate() {
        return heartRates.stream()
                .mapToInt(heartRate -> heartRate.hr)
                .max()
                .orElse(0);
    }

    public int minHeartRate() {
        return heartRates.stream()
                .mapToInt(heartRate -> heartRate.hr)
                .min()
                .orElse(0);
    }
}
