package c.w.a;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stands in for androidx.sqlite.db.SupportSQLiteStatement (an interface) under the short name the
 * generated code calls it by, by wrapping one: A = bindNull, n = bindLong, B = bindDouble,
 * m = bindString, r = executeUpdateDelete.
 */
public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void A(int index) {
        statement.bindNull(index);
    }

    public void n(int index, long value) {
        statement.bindLong(index, value);
    }

    public void B(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void m(int index, String value) {
        statement.bindString(index, value);
    }

    public int r() {
        return statement.executeUpdateDelete();
    }
}
