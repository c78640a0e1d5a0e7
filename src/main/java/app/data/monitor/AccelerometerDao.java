/*
 * Room DAO for the accelerometer table: a batch insert that replaces any row whose primary key
 * already exists, and a delete of every row.
 */
package app.data.monitor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.sensor.model.AccelerometerData;

import java.util.List;

@Dao
public interface AccelerometerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AccelerometerData> samples);

    @Query("DELETE FROM accelerometer")
    void clear();
}
