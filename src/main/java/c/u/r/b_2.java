package c.u.r;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/**
 * Stands in for androidx.room.util.DBUtil under the short name the generated code calls it by:
 * static a = query.
 */
public final class b_2 {
    private b_2() {
    }

    public static Cursor a(RoomDatabase db, c.u.l_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }
}
