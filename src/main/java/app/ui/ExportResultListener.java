/*
 * Handles the result of an activity that returns a destination Uri and, on success, exports four
 * database tables to a spreadsheet off the main thread. It shows a progress dialog that cannot be
 * cancelled and builds an ExcelExporter over the app database file and a working directory. It
 * then hands the exporter to an ExportTask on a new Thread, together with a DialogExportCallback
 * that holds the dialog, the context and the Uri.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalradex.biomonitor.ui.MonitorFragment;

import app.export.DialogExportCallback;
import app.export.ExcelExporter;
import app.export.ExportTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public final class ExportResultListener implements ActivityResultCallback {

    public final MonitorFragment monitorFragment;

    public ExportResultListener(MonitorFragment monitorFragment) {
        this.monitorFragment = monitorFragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        // RESULT_OK
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // A cancelled result or one without an Intent falls through, and no dialog is shown.
            if (data != null) {
                Context context = monitorFragment.requireContext();
                Uri uri = data.getData();
                String[] tables = {"monitor", "heart_rate", "arrhythmia", "event"};
                ProgressDialog dialog = new ProgressDialog(context);
                // The user cannot close the dialog while the background export is running.
                dialog.setCancelable(false);
                dialog.setMessage("Exporting data, please wait..");
                dialog.show();
                ArrayList firstList = new ArrayList<>();
                ArrayList secondList = new ArrayList<>();
                String databasePath = context.getDatabasePath("bioMonitor.db").getPath();
                List tableList = Arrays.asList(tables);
                String filesDir = context.getFilesDir().getPath();
                DialogExportCallback callback = new DialogExportCallback(dialog, context, uri);
                if (TextUtils.isEmpty(databasePath)) {
                    throw new IllegalArgumentException("Database name must not be null.");
                }
                // Falls back to the external files directory when the internal files path is
                // empty.
                String outputDir = TextUtils.isEmpty(filesDir) ? context.getExternalFilesDir(null).getPath() : filesDir;
                // The literal is never empty, so the name always resolves to monitor.xls, not to
                // the database name.
                String fileName = TextUtils.isEmpty("monitor.xls") ? new File(databasePath).getName() + ".xls" : "monitor.xls";
                ExcelExporter exporter = new ExcelExporter(tableList, fileName, databasePath, outputDir, firstList, secondList, null);
                dialog.show();
                Timber.d("onStart");
                // The export runs on a separate thread, and this method returns while the dialog
                // stays up.
                new Thread(new ExportTask(exporter, callback)).start();
            }
        }
    }

}
