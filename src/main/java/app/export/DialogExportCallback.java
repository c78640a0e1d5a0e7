/*
 * Bundles the progress dialog, context and destination Uri that ExportTask uses after an export:
 * it dismisses the dialog and copies the written file to the Uri.
 */
package app.export;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

public class DialogExportCallback implements ExcelExporter.ExportCallback{

    public final ProgressDialog dialog;
    public final Context context;
    public final Uri uri;

    public DialogExportCallback(ProgressDialog dialog, Context context, Uri uri) {
        this.dialog = dialog;
        this.context = context;
        this.uri = uri;
    }
}
