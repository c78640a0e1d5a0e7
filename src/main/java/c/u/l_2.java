package c.u;

import androidx.room.RoomSQLiteQuery;

/**
 * Stands in for androidx.room.RoomSQLiteQuery under the short name the generated code calls it
 * by: static f = acquire, g = release, n = bindLong. Wraps the pooled query.
 */
public final class l_2 {
    public final RoomSQLiteQuery query;

    public l_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static l_2 f(String sql, int argumentCount) {
        return new l_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void g() {
        query.release();
    }

    public void n(int index, long value) {
        query.bindLong(index, value);
    }
}
