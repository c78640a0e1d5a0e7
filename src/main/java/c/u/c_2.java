package c.u;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stands in for androidx.room.DatabaseConfiguration under the short name the generated code
 * calls it by: a = sqliteOpenHelperFactory, b = context, c = name.
 */
public final class c_2 {
    public final DatabaseConfiguration config;
    public final SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;

    public c_2(DatabaseConfiguration config) {
        this.config = config;
        this.a = config.sqliteOpenHelperFactory;
        this.b = config.context;
        this.c = config.name;
    }
}
