/*
 * Room DAO for the event table: a single insert that returns the row id, a one-off read of all
 * rows, a LiveData of all rows, and a delete of every row.
 */
package app.data.monitor;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface EventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Event event);

    @Query("SELECT * FROM event")
    LiveData<List<Event>> observeAll();

    @Query("SELECT * FROM event")
    List<Event> getAll();


    @Query("DELETE FROM event")
    void clear();
}
