/*
 * Switch handler in EmgFragment that applies the checked state to two places at once, the close
 * button's enabled state and the data's useFilterChain flag, so the two always match.
 */
package app.ui;

import android.widget.CompoundButton;

import com.zalradex.biomonitor.ui.EmgFragment;

public final class EmgSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final EmgFragment emgFragment;

    public EmgSwitchListener(EmgFragment emgFragment) {
        this.emgFragment = emgFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        emgFragment.binding.closeButton.setEnabled(isChecked);
        emgFragment.viewModel.healthManager.data.useFilterChain = isChecked;
    }

}
