package c.u;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;

/**
 * Stands in for androidx.room.RoomDatabase under the short name the generated code calls it by:
 * b = assertNotSuspendingTransaction, c = beginTransaction, m = setTransactionSuccessful,
 * f = endTransaction, field e = the invalidation tracker. Subclasses supply e(config), d() and
 * g() in place of createOpenHelper, createInvalidationTracker and getRequiredTypeConverters.
 */
public abstract class j_2 extends RoomDatabase {
    public final i_2 e;

    public j_2() {
        super();
        // RoomDatabase's constructor has already called d() through createInvalidationTracker.
        this.e = (i_2) getInvalidationTracker();
    }

    public abstract c.w.a.c_2 e(c_2 config);

    public abstract i_2 d();

    public abstract Map<Class<?>, List<Class<?>>> g();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return e(new c_2(config)).helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return g();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void m() {
        setTransactionSuccessful();
    }

    public void f() {
        endTransaction();
    }
}
