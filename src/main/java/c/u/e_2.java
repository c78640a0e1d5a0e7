package c.u;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stands in for androidx.room.EntityInsertionAdapter under the short name the generated code
 * calls it by. Subclasses define c() = createQuery and e(stmt, value) = bind; callers use
 * f = insert(Iterable) and g = insertAndReturnId.
 */
public abstract class e_2<T> extends EntityInsertionAdapter<T> {
    public e_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(c.w.a.f_2 statement, T value);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T value) {
        e(new c.w.a.f_2(statement), value);
    }

    public void f(Iterable<? extends T> entities) {
        insert(entities);
    }

    public long g(T entity) {
        return insertAndReturnId(entity);
    }
}
