package app.export;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import j.a.b.d.a0;
import j.a.b.d.v;
import j.a.b.d.z;
import j.a.b.f.b.m0;
import j.a.b.f.c.m;
import j.a.b.f.c.n;
import j.a.b.f.c.r;
import j.a.b.f.c.u;
import j.a.b.h.b.f_2;
import j.a.b.h.b.j_2;
import j.a.b.h.b.k_2;
import j.a.b.h.b.l_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes SQLite tables or query results into an .xls workbook, one sheet per table or per query.
 */
public class ExcelExporter {

    /**
     * Callbacks are posted through this handler, so dialog and toast work runs on the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public List<String> tables;
    public List<String> queries;
    public List<String> sheetNames;
    public l_2 workbook;

    public String fileName;
    public String directory;

    public SQLiteDatabase database;

    public ExcelExporter(List tables, String fileName, String databasePath, String fileDir, List<String> queries, List<String> sheetNames, ExportTask task) {

        this.fileName = fileName;
        this.directory = fileDir;
        this.queries = queries;
        this.sheetNames = sheetNames;
        this.tables = tables;

        try {
            // Opens the database, creating it if absent; any failure surfaces from the constructor
            // as a RuntimeException.
            this.database = SQLiteDatabase.openOrCreateDatabase(databasePath, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * fileName must end in .xls in any letter case. The database is closed on success, so each
     * exporter exports once.
     */
    public static String export(ExcelExporter exporter, List tables, String fileName) throws IOException {
        if (!fileName.toLowerCase().endsWith(".xls")) {
            throw new IllegalArgumentException("File name is null or unsupported file format!");
        }

        exporter.workbook = new u();
        k_2 sheet;
        // With no queries, each table becomes a sheet named after it, holding all its rows.
        // Otherwise sheetNames pairs with queries by index and needs at least as many entries.
        if (exporter.queries.isEmpty()) {
            for (int i1 = 0; i1 < tables.size(); i1++) {
                String table = (String) tables.get(i1);
                sheet = ((u) exporter.workbook).O(table);

                exporter.fillSheet("select * from " + (String) tables.get(i1), sheet);

            }
        } else {
            for (int i = 0; i < exporter.queries.size(); i++) {
                sheet = ((u) exporter.workbook).O(exporter.sheetNames.get(i));
                exporter.fillSheet( exporter.queries.get(i), sheet);
            }
        }

        // The workbook is written into directory under fileName, replacing any existing file of
        // that name.
        File file = new File(exporter.directory, fileName);
        FileOutputStream fos = new FileOutputStream(file);
        u book = (u) exporter.workbook;
        j.a.b.g.c.k_2 document = new j.a.b.g.c.k_2();
        try {
            book.P(document);
            document.Q(fos);
        } finally {
            document.close();
        }

        fos.flush();
        fos.close();
        ((u) exporter.workbook).close();

        exporter.database.close();
        return file.getPath();
    }

    /**
     * Row 0 holds the column names and data rows start at 1. An empty result leaves isAfterLast
     * true, so only the header row is written.
     */
    public final void fillSheet(String sql, k_2 sheet) {
        r sheet1 = (r) sheet;

        f_2 sheetInfo = sheet1.c();

        Cursor cursor = database.rawQuery(sql, null);
        cursor.moveToFirst();

        int columnCount = cursor.getColumnCount();
        j_2 row = sheet1.d(0);

        for (int i = 0; i < columnCount; i++) {
            j.a.b.h.b.b_2 _cell = ((n) row).d(i);
            ((j.a.b.f.c.b_2)_cell).d(new m("" + cursor.getColumnNames()[i]));
        }

        int rowIndex = 1;
        while (!cursor.isAfterLast()) {
            row = sheet1.d(rowIndex);

            for (int i = 0; i < columnCount; i++) {

                j.a.b.h.b.b_2 cell = ((n) row).d(i);

                // The type is checked per cell, so one column can mix pictures and text across
                // rows.
                if (cursor.getType(i) == Cursor.FIELD_TYPE_BLOB) {
                    // Blob values are embedded as a picture covering this cell
                    j.a.b.f.c.e_2 anchor = new j.a.b.f.c.e_2(0, 0, 0, 0,
                            (short) i, rowIndex, (short) (i + 1), rowIndex + 1);
                    j.a.b.h.b.d_2.a_2 anchorType = j.a.b.h.b.d_2.a_2.DONT_MOVE_AND_RESIZE;
                    anchor.c.i = anchorType.j;
                    byte[] imageArr = cursor.getBlob(i);
                    u book = (u) workbook;
                    if (book.m.g() != null) {
                        for (r bookSheet : book.n) {
                            bookSheet.i = bookSheet.e(false);
                        }
                    } else {
                        book.m.d();
                    }
                    MessageDigest md5;
                    try {
                        // MD5 gives the 16-byte id that the picture records need, which the length
                        // checks below rely on.
                        md5 = MessageDigest.getInstance("MD5");
                    } catch (NoSuchAlgorithmException e) {
                        throw new IllegalArgumentException(e);
                    }
                    byte[] uid = md5.digest(imageArr);
                    j.a.b.d.f_2 pictureData = new j.a.b.d.f_2();
                    if (uid == null || uid.length != 16) {
                        throw new IllegalArgumentException("field_1_UID must be byte[16]");
                    }
                    System.arraycopy(uid, 0, pictureData.j_3, 0, 16);
                    pictureData.k = -1;
                    pictureData.v(imageArr, 0, imageArr == null ? 0 : imageArr.length);
                    // For example, a 100-byte blob gives a recordSize of 125.
                    int recordSize = imageArr.length + 25;
                    pictureData.h = (short) -4067;
                    pictureData.p((short) 18080);
                    j.a.b.d.e_2 pictureRecord = new j.a.b.d.e_2();
                    pictureRecord.h = -4089;
                    pictureRecord.p((short) 82);
                    pictureRecord.i = pictureRecord.j_3 = (byte) 5;
                    if (uid.length != 16) {
                        throw new IllegalArgumentException("uid must be byte[16]");
                    }
                    byte[] uidField = pictureRecord.k;
                    System.arraycopy(uid, 0, uidField, 0, uidField.length);
                    pictureRecord.l = 255;
                    pictureRecord.m = recordSize;
                    pictureRecord.n = 0;
                    pictureRecord.o = 0;
                    pictureRecord.t = pictureData;
                    j.a.b.f.a.c_2 store = book.m;
                    store.d();
                    store.k.add(pictureRecord);
                    int recordIndex = store.j((short) 235);
                    j.a.b.d.m container = (j.a.b.d.m) ((m0) store.c.e.get(recordIndex)).f.get(0);
                    j.a.b.d.m storeContainer;
                    if (container.u(1).i() == -4095) {
                        storeContainer = (j.a.b.d.m) container.u(1);
                    } else {
                        storeContainer = new j.a.b.d.m();
                        storeContainer.h = -4095;
                        List<v> children = container.x();
                        ((ArrayList) children).add(1, storeContainer);
                        List<v> currentChildren = container.k;
                        if (children == currentChildren) {
                            throw new IllegalStateException("Child records private data member has escaped");
                        }
                        currentChildren.clear();
                        container.k.addAll(children);
                    }
                    // For example, with 3 stored pictures this value is 3 << 4 | 15 = 63.
                    storeContainer.p((short) (store.k.size() << 4 | 0xf));
                    storeContainer.k.add(pictureRecord);
                    // The list size after the add is the 1-based position of the newest picture,
                    // and it is passed to the shape property.
                    int pictureCount = store.k.size();
                    j.a.b.f.c.j_2 drawing = (j.a.b.f.c.j_2) sheetInfo;
                    j.a.b.f.c.k_2 picture = new j.a.b.f.c.k_2(null, anchor);
                    z property = new z((short) 260, false, true, pictureCount);
                    picture.j_3.x(property);
                    drawing.D(picture);
                    j.a.b.d.m drawingContainer = (j.a.b.d.m) ((ArrayList) drawing.f.h().w()).get(0);
                    j.a.b.d.m shapeRecord = picture.h;
                    picture.e(drawing.c());
                    drawingContainer.k.add(shapeRecord);
                    picture.i(drawing);
                    a0 shapeFlags = (a0) picture.h.v((short) -4086);
                    if (picture.f.c()) {
                        shapeFlags.j_3 |= 0x40;
                    }
                    if (picture.f.d()) {
                        shapeFlags.j_3 |= 0x80;
                    }
                } else {
                    String valueString = cursor.getString(i);
                    // Text is cut to keep it under the 32767-character .xls cell limit; a
                    // 40000-character value keeps its first 32766. Null or empty values skip the
                    // cut.
                    if (!TextUtils.isEmpty(valueString) && valueString.length() >= 32767) {
                        valueString = valueString.substring(0, 32766);
                    }
                    m value = new m(valueString);
                    ((j.a.b.f.c.b_2) cell).d(value);
                }

            }

            rowIndex++;
            cursor.moveToNext();
        }
        cursor.close();
    }

    public interface ExportCallback{

    }
}
