/*
 * Room DAO for sessionMonitor: insert returning the new row id, observable and one-off reads of
 * all sessions as MonitorSession, an observable row count, and deletion of all rows.
 */
package app.data.monitor;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public interface SessionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Session record);

    @Transaction
    @Query("SELECT * FROM sessionMonitor")
    LiveData<List<MonitorSession>> observeSessions();

    @Query("SELECT count(*) FROM sessionMonitor")
    LiveData<Integer> observeCount();

    @Transaction
    @Query("SELECT * FROM sessionMonitor")
    List<MonitorSession> getAllSessions();

    @Query("DELETE FROM sessionMonitor")
    void clear();
}
