package c.u;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stands in for androidx.room.RoomOpenHelper under the short name the generated code calls it by,
 * with its Delegate (a_2) and ValidationResult (b_2).
 */
public class k_2 extends RoomOpenHelper {
    public k_2(c_2 config, a_2 delegate, String identityHash, String legacyHash) {
        super(config.config, delegate, identityHash, legacyHash);
    }

    /**
     * RoomOpenHelper.Delegate: subclasses define a(db) = createAllTables and
     * b(db) = onValidateSchema on the wrapped database.
     */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(c.w.a.b_2 db);

        public abstract b_2 b(c.w.a.b_2 db);

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            a(new c.w.a.b_2(db));
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return b(new c.w.a.b_2(db));
        }
    }

    /** RoomOpenHelper.ValidationResult. */
    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
