package c.s;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Stands in for R8's static-method host c.s.m. From Room: x = CursorUtil.getColumnIndex,
 * y = CursorUtil.getColumnIndexOrThrow.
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
}
