package app.data.monitor;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * <p>Session class representing one record of tracking, stored by table <i>sessionMonitor</i>
 * </p>
 * */
@Entity(
        tableName = "sessionMonitor"
)
public class Session {

    /**
     * Identifier in the local storage, obtained after database insertion
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;

    /**
     * steps and jumps start at 0, so a new record is written with zeros unless they are set.
     */
    public Long time;

    public float distance;

    public int steps = 0;

    public int jumps = 0;


}
