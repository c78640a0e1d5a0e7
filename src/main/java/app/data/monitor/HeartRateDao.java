/*
 * Room DAO for heart_rate: batch insert that replaces rows with an existing primary key, and
 * deletion of all rows.
 */
package app.data.monitor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HeartRateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)

    void insert(List<HeartRate> heartRates);

    @Query("DELETE FROM heart_rate")
    void clear();
}
