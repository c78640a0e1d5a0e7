/*
 * Maps the lead radio buttons to view-pager pages so the selected button decides which ECG view is
 * shown.
 */
package app.ui;

import android.widget.RadioGroup;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.EcgFragment;

public final class EcgLeadSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final EcgFragment fragment;
    public EcgLeadSelectionListener(EcgFragment ecgFragment) {
        this.fragment = ecgFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        EcgFragment ecgFragment = this.fragment;
        // One-lead selects page 0, three-lead page 1 and Lorentz page 2; any other id leaves the
        // page unchanged, so the pager's page order must match.
        switch(checkedId) {
            case R.id.btn_1_lead: {
                ecgFragment.binding.viewPager.setCurrentItem(0);
                break;
            }
            case R.id.btn_3_lead: {
                ecgFragment.binding.viewPager.setCurrentItem(1);
                break;
            }
            case R.id.btn_lorentz: {
                ecgFragment.binding.viewPager.setCurrentItem(2);
                break;
            }
        }
    }
}
