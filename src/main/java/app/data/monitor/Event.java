package app.data.monitor;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * <p>
 *     Class representing a posture event over a time range.
 * </p>
 * <p>
 * {@link PrimaryKey} of in this class is a {@link #id}, which is needed for the database.
 * The ID of the entity is obtained on insertion into the database.
 *
 *
 */
@Entity(
        tableName = "event"
)
public class Event {

    /**
     * Identifier in the local storage, obtained after database insertion
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;
    /**
     * Posture state of the event
     */
    @ColumnInfo(name = "typeEvent")
    public PostureState type;
    /**
     * Start time of the event
     */
    public long timeStart;
    /**
     * End time of the event
     */
    public long timeEnd;

    /**
     * id stays null and both times stay 0 until set. A null type is written through the null
     * branch and reads back as null.
     */
    public Event(PostureState type) {
        this.type = type;
    }
}
