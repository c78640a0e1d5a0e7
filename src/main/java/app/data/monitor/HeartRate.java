/*
 * Room entity for one heart-rate reading in table heart_rate; SaveSessionTask sets
 * sessionMonitorId after construction.
 */
package app.data.monitor;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "heart_rate"
)
public class HeartRate {

    @PrimaryKey(autoGenerate = true)
    public Long id;

    public long sessionMonitorId;

    public int hr;

    public long time;

    public HeartRate(final int hr, final long time) {
        this.hr = hr;
        this.time = time;
    }
}
