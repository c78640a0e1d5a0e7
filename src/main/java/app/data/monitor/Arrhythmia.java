package app.data.monitor;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "arrhythmia"
)
public class Arrhythmia {

    /**
     * Identifier of the Data row
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;
    /**
     * Foreign key value of parent Session data
     */
    public long sessionMonitorId;
    /**
     * Time of the value
     */
    public Long time;
    /**
     * Value of x axis
     */
    public float xAxis;
    /**
     * Value of y axis
     */
    public float yAxis;

    /**
     * id stays null until insertion so the table generates it. sessionMonitorId stays 0 until the
     * saving task assigns the parent id.
     */
    public Arrhythmia(Long time, float xAxis, float yAxis) {
        this.time = time;
        this.xAxis = xAxis;
        this.yAxis = yAxis;

    }

    @Override
    public String toString() {
        return "Arrhythmia{" +
                "time=" + time +
                ", x=" + xAxis +
                ", y=" + yAxis +
                '}';
    }
}
