/*
 * Keeps the confirm button's enabled state and the health manager's filter-chain flag both equal
 * to the checkbox, so the button can be pressed only while the flag is set.
 */
package app.ui;

import android.widget.CompoundButton;

import com.zalradex.biomonitor.ui.EcgFragment;

public final class EcgDisplayToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EcgFragment fragment;
    public EcgDisplayToggleListener(EcgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EcgFragment fragment = this.fragment;
        fragment.binding.confirmButton.setEnabled(isChecked);
        fragment.viewModel.healthManager.data.useFilterChain = isChecked;
    }
}
