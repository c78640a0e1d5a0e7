/*
 * Switches the EMG view pager between two pages according to the selected lead radio button.
 */
package app.ui;

import android.widget.RadioGroup;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.EmgFragment;

public final class EmgLeadSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final EmgFragment fragment;
    public EmgLeadSelectionListener(EmgFragment emgFragment) {
        this.fragment = emgFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        EmgFragment fragment = this.fragment;
        // One-lead maps to page 0 and three-lead to page 1; any other id leaves the current page
        // shown.
        switch(checkedId) {
            case R.id.btn_1_lead: {
                fragment.binding.viewPager.setCurrentItem(0);
                break;
            }
            case R.id.btn_3_lead: {
                fragment.binding.viewPager.setCurrentItem(1);
                break;
            }
        }
    }
}
