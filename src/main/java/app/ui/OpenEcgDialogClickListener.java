/*
 * Shows a new SignalDialogFragment on each click, tagged "dialog" in the ECG fragment's child
 * fragment manager so its lifetime follows that fragment.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalradex.biomonitor.ui.EcgFragment;

import app.dialog.SignalDialogFragment;

public final class OpenEcgDialogClickListener implements View.OnClickListener {
    public final EcgFragment fragment;
    public OpenEcgDialogClickListener(EcgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        SignalDialogFragment dialog = new SignalDialogFragment();
        dialog.show(fragment.getChildFragmentManager(), "dialog");
    }
}
