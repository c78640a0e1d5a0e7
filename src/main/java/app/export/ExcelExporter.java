/*
 * Turns SQLite query results into a legacy binary .xls workbook with Apache POI and writes it to a
 * file. The constructor opens the database. export() then builds one sheet per table, or one per
 * custom query, by calling fillSheet(). It writes the workbook to directory/fileName and closes
 * both the workbook and the database, so an exporter serves a single export. fillSheet() reads the
 * workbook field that export() sets, so it must run after that assignment.
 */
package app.export;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class ExcelExporter {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public List<String> tables;
    public List<String> queries;
    public List<String> sheetNames;
    public Workbook workbook;

    public String fileName;
    public String directory;

    public SQLiteDatabase database;

    public ExcelExporter(List tables, String fileName, String databasePath, String fileDir, List<String> queries, List<String> sheetNames, ExportTask task) {

        this.fileName = fileName;
        this.directory = fileDir;
        this.queries = queries;
        this.sheetNames = sheetNames;
        this.tables = tables;

        // Any failure opening the database is rethrown unchecked, so construction either yields an
        // open database or throws.
        try {
            this.database = SQLiteDatabase.openOrCreateDatabase(databasePath, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String export(ExcelExporter exporter, List tables, String fileName) throws IOException {
        // Only names ending in .xls pass, compared case-insensitively, so Report.XLS is accepted;
        // HSSF writes that format.
        if (!fileName.toLowerCase().endsWith(".xls")) {
            throw new IllegalArgumentException("File name is null or unsupported file format!");
        }

        exporter.workbook = new HSSFWorkbook();
        Sheet sheet;
        // With no custom queries every table is dumped whole into a sheet named after it.
        // Otherwise queries and sheetNames are paired by index, so sheetNames needs at least as
        // many entries as queries.
        if (exporter.queries.isEmpty()) {
            for (int i1 = 0; i1 < tables.size(); i1++) {
                String table = (String) tables.get(i1);
                sheet = ((HSSFWorkbook) exporter.workbook).createSheet(table);

                exporter.fillSheet("select * from " + (String) tables.get(i1), sheet);

            }
        } else {
            for (int i = 0; i < exporter.queries.size(); i++) {
                sheet = ((HSSFWorkbook) exporter.workbook).createSheet(exporter.sheetNames.get(i));
                exporter.fillSheet( exporter.queries.get(i), sheet);
            }
        }

        File file = new File(exporter.directory, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            ((HSSFWorkbook) exporter.workbook).write(fos);

            fos.flush();
        }
        ((HSSFWorkbook) exporter.workbook).close();

        // Closing here means the exporter cannot be reused. If writing throws, this line is
        // skipped and the caller must close the database.
        exporter.database.close();
        return file.getPath();
    }

    public final void fillSheet(String sql, Sheet sheet) {
        HSSFSheet sheet1 = (HSSFSheet) sheet;

        Drawing sheetInfo = sheet1.createDrawingPatriarch();

        Cursor cursor = database.rawQuery(sql, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop below
        // is skipped and the sheet holds only the header row.
        cursor.moveToFirst();

        int columnCount = cursor.getColumnCount();
        // Row 0 holds the column names; data rows start at index 1, matching rowIndex used for
        // picture anchors.
        Row row = sheet1.createRow(0);

        for (int i = 0; i < columnCount; i++) {
            Cell _cell = ((HSSFRow) row).createCell(i);
            ((HSSFCell)_cell).setCellValue(new HSSFRichTextString("" + cursor.getColumnNames()[i]));
        }

        int rowIndex = 1;
        while (!cursor.isAfterLast()) {
            row = sheet1.createRow(rowIndex);

            for (int i = 0; i < columnCount; i++) {

                Cell cell = ((HSSFRow) row).createCell(i);

                if (cursor.getType(i) == Cursor.FIELD_TYPE_BLOB) {
                    // Blob values are embedded as a picture covering this cell
                    HSSFClientAnchor anchor = new HSSFClientAnchor(0, 0, 0, 0,
                            (short) i, rowIndex, (short) (i + 1), rowIndex + 1);
                    ClientAnchor.AnchorType anchorType = ClientAnchor.AnchorType.DONT_MOVE_AND_RESIZE;
                    anchor.setAnchorType(anchorType);
                    // The bytes are registered in the workbook as a JPEG, and the returned index
                    // is passed to createPicture; the cell itself stays empty.
                    byte[] imageArr = cursor.getBlob(i);
                    int pictureCount = workbook.addPicture(imageArr, Workbook.PICTURE_TYPE_JPEG);
                    sheetInfo.createPicture(anchor, pictureCount);
                } else {
                    String valueString = cursor.getString(i);
                    // Text cells in this format hold at most 32767 characters, so longer values
                    // are cut: a 40000-character string keeps its first 32766. isEmpty also keeps
                    // length() from being called on a null value.
                    if (!TextUtils.isEmpty(valueString) && valueString.length() >= 32767) {
                        valueString = valueString.substring(0, 32766);
                    }
                    HSSFRichTextString value = new HSSFRichTextString(valueString);
                    ((HSSFCell) cell).setCellValue(value);
                }

            }

            rowIndex++;
            // Moving past the last row makes isAfterLast true, which ends the loop before the
            // cursor is closed.
            cursor.moveToNext();
        }
        cursor.close();
    }

    public interface ExportCallback{

    }
}
