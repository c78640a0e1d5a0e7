package c.u;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Stands in for androidx.room.SharedSQLiteStatement under the short name the generated code
 * calls it by. Subclasses define c() = createQuery; callers use a = acquire, d = release.
 */
public abstract class o extends SharedSQLiteStatement {
    public o(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public c.w.a.f_2 a() {
        return new c.w.a.f_2(acquire());
    }

    public void d(c.w.a.f_2 statement) {
        release(statement.statement);
    }
}
