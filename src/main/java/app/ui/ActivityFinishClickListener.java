/*
 * Dialog button handler that closes the hosting MainActivity by calling finish on it, whatever
 * dialog or button index it is attached to.
 */
package app.ui;

import android.content.DialogInterface;

import com.zalradex.biomonitor.ui.MainActivity;

public final class ActivityFinishClickListener implements DialogInterface.OnClickListener {

    public final MainActivity mainActivity;

    public ActivityFinishClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        mainActivity.finish();
    }

}
