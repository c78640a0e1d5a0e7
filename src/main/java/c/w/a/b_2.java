package c.w.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stands in for androidx.sqlite.db.SupportSQLiteDatabase (an interface) under the short name the
 * generated code calls it by, by wrapping one: l = execSQL.
 */
public final class b_2 {
    public final SupportSQLiteDatabase database;

    public b_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void l(String sql) {
        database.execSQL(sql);
    }
}
