/*
 * Runs an export off the main thread and reports back on it. When no tables were given, it fills
 * exporter.tables with every table name from sqlite_master, sorted by name. It then calls
 * ExcelExporter.export. On success it posts a task that dismisses the dialog and copies the
 * written file to the callback's Uri. On failure it closes the database if it is still open, then
 * posts a task that dismisses the dialog and logs the error.
 */
package app.export;

import android.database.Cursor;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ExportTask implements Runnable {

    public final ExcelExporter exporter;
    public final ExcelExporter.ExportCallback callback;

    public ExportTask(ExcelExporter exporter, ExcelExporter.ExportCallback callback) {
        this.exporter = exporter;
        this.callback = callback;
    }



    @Override
    public void run() {
        try {
            // Both null and an empty list mean export all tables.
            if (exporter.tables == null || exporter.tables.size() == 0) {
                List<String> names = new ArrayList<>();

                Cursor cursor = exporter.database.rawQuery("select name from sqlite_master where type='table' order by name", null);

                while (cursor.moveToNext()) {
                    names.add(cursor.getString(0));
                }

                cursor.close();
                exporter.tables = names;
            }

            final String path = ExcelExporter.export(exporter, exporter.tables, exporter.fileName);

            if (callback != null) {
                // The dialog, toast and content resolver copy run on the main looper through the
                // shared handler. The callback must be a DialogExportCallback or the cast fails
                // there.
                ExcelExporter.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogExportCallback dialogCallback = (DialogExportCallback) callback;
                        timber.log.Timber.d("onCompleted %s", path);
                        dialogCallback.dialog.dismiss();
                        try {
                            // Copy the exported file to the chosen destination
                            OutputStream out = dialogCallback.context.getContentResolver().openOutputStream(dialogCallback.uri);
                            File file = new File(path);
                            try (out; InputStream in = new FileInputStream(file)) {
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = in.read(buffer);
                                    // read returns -1 at end of stream, which ends the copy; the
                                    // try block closes both streams.
                                    if (read <= 0) {
                                        break;
                                    }
                                    out.write(buffer, 0, read);
                                }
                            }
                            Toast.makeText(dialogCallback.context, dialogCallback.uri.getPath(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (final Exception ex) {
            // export closes the database only after a successful write, so a failure may leave it
            // open.
            if (exporter.database != null
                    && exporter.database.isOpen()) {
                exporter.database.close();
            }

            if (callback != null) {
                ExcelExporter.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((DialogExportCallback) callback).dialog.dismiss();
                        timber.log.Timber.e(ex);
                    }
                });
            }
        }
    }
}
