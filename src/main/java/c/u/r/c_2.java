package c.u.r;

import androidx.room.util.StringUtil;

/**
 * Stands in for androidx.room.util.StringUtil under the short name the generated code calls it
 * by: static a = appendPlaceholders.
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
