/*
 * Dialog handler for leaving the wrong-posture dialog without saving. It turns motion streaming
 * off unless a session is active, so an ongoing session keeps its stream.
 */
package app.ui;

import android.content.DialogInterface;

import com.zalradex.biomonitor.ui.SettingsFragment;

public final class SettingsCancelClickListener implements DialogInterface.OnClickListener {

    public final SettingsFragment settingsFragment;

    public SettingsCancelClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!settingsFragment.viewModel.isSessionActive()) {
            settingsFragment.viewModel.setMotionStreaming(false);
        }
    }

}
