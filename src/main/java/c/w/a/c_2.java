package c.w.a;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper (an interface) under the short name the
 * generated code returns it by, by wrapping one. c.u.j_2 hands the wrapped helper to Room.
 */
public final class c_2 {
    public final SupportSQLiteOpenHelper helper;

    public c_2(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }
}
