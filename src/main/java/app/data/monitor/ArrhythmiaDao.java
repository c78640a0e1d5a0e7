/*
 * Room DAO for the arrhythmia table: batch insert that replaces rows with an existing primary key,
 * and deletion of all rows.
 */
package app.data.monitor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ArrhythmiaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Arrhythmia> arrhythmias);

    @Query("DELETE FROM arrhythmia")
    void clear();
}
