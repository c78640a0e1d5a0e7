/*
 * View click handler that forwards every click to MainActivity.onButtonClick, whichever view was
 * clicked.
 */
package app.ui;

import android.view.View;

import com.zalradex.biomonitor.ui.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public MainActivityClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        mainActivity.onButtonClick();
    }

}
