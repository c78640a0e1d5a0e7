/*
 * Opens the system create-document picker so the user can choose where to save an .xls export,
 * suggesting a time-stamped file name, and launches it through the fragment's activityLauncher.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.zalradex.biomonitor.ui.MonitorFragment;

import app.util.Strings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ExportSessionClickListener implements View.OnClickListener {
    public final MonitorFragment fragment;
    public ExportSessionClickListener(MonitorFragment monitorFragment) {
        this.fragment = monitorFragment;
    }

    @Override
    public final void onClick(View view) {
        MonitorFragment fragment = this.fragment;
        // Month, day, underscore, then 24-hour time to the second, in the default locale, so
        // exports a second or more apart get different names.
        DateFormat format = new SimpleDateFormat("MMdd_HHmmss");
        String joined = Strings.concat3("monitor_", format.format(new Date()), ".xls");
        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        MimeTypeMap typeMapper = MimeTypeMap.getSingleton();
        // getMimeTypeFromExtension returns null when the platform knows no type for the extension.
        String mimeType = typeMapper.getMimeTypeFromExtension("xls");
        intent.setType(mimeType);
        intent.putExtra("android.intent.extra.TITLE", joined);
        fragment.activityLauncher.launch(intent, null);
    }
}
