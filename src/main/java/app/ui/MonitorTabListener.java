/*
 * Maps the checked tab button in MonitorFragment's radio group to a pager page, so the tab bar and
 * the pager stay in step.
 */
package app.ui;

import android.widget.RadioGroup;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MonitorFragment;

import java.util.Objects;

public final class MonitorTabListener implements RadioGroup.OnCheckedChangeListener {

    public final MonitorFragment monitorFragment;

    public MonitorTabListener(MonitorFragment monitorFragment) {
        this.monitorFragment = monitorFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int index) {
        int position = 1;
        // btn_summary sets 0 and falls into the btn_ecg_movement break, btn_ecg_movement keeps the
        // default 1, btn_wrong_posture gives 2, and any other id leaves the pager where it is.
        switch (index) {
            case R.id.btn_summary:
                position = 0;
            case R.id.btn_ecg_movement:
                break;
            case R.id.btn_wrong_posture:
                position = 2;
                break;
            default:
                return;
        }
        Objects.requireNonNull(monitorFragment)
                .binding.pager.setCurrentItem(position);
    }

}
