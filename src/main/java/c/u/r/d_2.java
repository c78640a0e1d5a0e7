/*
 * Wraps Room's TableInfo and its Column, ForeignKey and Index so short-named code can build an
 * expected table from parts or read the live one from a database through a. Each wrapper holds one
 * library object, and the outer constructor unwraps the nested wrappers. Equality, hash and text
 * all come from the wrapped TableInfo, so an expected table and a read table compare by content.
 */
package c.u.r;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for androidx.room.util.TableInfo (a final class) under the short name the generated
 * code calls it by, with Column (a_2), ForeignKey (b_2) and Index (d_3): static a = read; equals,
 * hashCode and toString are those of the wrapped TableInfo.
 */
public final class d_2 {
    public final TableInfo info;

    public d_2(TableInfo info) {
        this.info = info;
    }

    /**
     * Copies the wrapped library object out of each map entry and set member. columns and
     * foreignKeys must be non-null, since both are iterated; indices may be null.
     */
    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<>();
        for (b_2 foreignKey : foreignKeys) {
            realForeignKeys.add(foreignKey.foreignKey);
        }
        // A null indices set stays null rather than becoming an empty set, so TableInfo is given
        // no index set at all.
        Set<TableInfo.Index> realIndices = null;
        if (indices != null) {
            realIndices = new HashSet<>();
            for (d_3 index : indices) {
                realIndices.add(index.index);
            }
        }
        this.info = new TableInfo(name, realColumns, realForeignKeys, realIndices);
    }

    /**
     * Reads the table's current schema from the wrapped database, so the result can be compared
     * with a d_2 built from parts.
     */
    public static d_2 a(c.w.a.b_2 db, String tableName) {
        return new d_2(TableInfo.read(db.database, tableName));
    }

    @Override
    public boolean equals(Object o) {
        // Only another d_2 can be equal; a bare TableInfo never is, even with the same content.
        return o instanceof d_2 && info.equals(((d_2) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /** TableInfo.Column. */
    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition,
                   String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition,
                    defaultValue, createdFrom);
        }
    }

    /** TableInfo.ForeignKey. */
    public static final class b_2 {
        public final TableInfo.ForeignKey foreignKey;

        public b_2(String referenceTable, String onDelete, String onUpdate,
                   List<String> columnNames, List<String> referenceColumnNames) {
            this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate,
                    columnNames, referenceColumnNames);
        }
    }

    /** TableInfo.Index. */
    public static final class d_3 {
        public final TableInfo.Index index;

        public d_3(String name, boolean unique, List<String> columns) {
            this.index = new TableInfo.Index(name, unique, columns);
        }
    }
}
