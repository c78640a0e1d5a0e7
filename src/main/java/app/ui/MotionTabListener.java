/*
 * Maps the checked button in MotionFragment's radio group to a pager page, so choosing a tab
 * scrolls the pager to match.
 */
package app.ui;

import android.widget.RadioGroup;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MotionFragment;

import java.util.Objects;

public final class MotionTabListener implements RadioGroup.OnCheckedChangeListener {

    public final MotionFragment motionFragment;

    public MotionTabListener(MotionFragment motionFragment) {
        this.motionFragment = motionFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int index) {
        // Starts at 1, so btn_gyr needs no assignment: btn_acc gives 0, btn_gyr gives 1,
        // btn_angles gives 2, and any other id returns without moving the pager.
        int position = 1;
        switch (index) {
            case R.id.btn_acc:
                position = 0;
                break;
            case R.id.btn_angles:
                position = 2;
                break;
            case R.id.btn_gyr:
                break;
            default:
                return;
        }
        Objects.requireNonNull(motionFragment)
                .binding.pager.setCurrentItem(position);
    }

}
