/*
 * Dialog button handler that finishes MainActivity and ignores the dialog and the button index; it
 * behaves the same as ActivityFinishClickListener.
 */
package app.ui;

import android.content.DialogInterface;

import com.zalradex.biomonitor.ui.MainActivity;

public final class AppExitClickListener implements DialogInterface.OnClickListener {

    public final MainActivity mainActivity;

    public AppExitClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        mainActivity.finish();
    }

}
