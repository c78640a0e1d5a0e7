package c.s;

import android.database.Cursor;

import android.content.Context;

import androidx.room.Room;
import androidx.room.util.CursorUtil;

import com.zalradex.biomonitor.database.AppDatabase;

import app.ui.stub.ReservedStubBinding;

/**
 * Stands in for R8's static-method host c.s.m. From Room: x = CursorUtil.getColumnIndex,
 * y = CursorUtil.getColumnIndexOrThrow. R8 also moved the app's own database provider here: H is
 * the @Provides method of the database module.
 */
public final class m {
    private m() {
    }

    public static int x(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int y(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * The app's database, "bioMonitor.db", with the schema AppDatabase_Impl creates.
     */
    public static AppDatabase H(ReservedStubBinding databaseModule, Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "bioMonitor.db").build();
    }
}
