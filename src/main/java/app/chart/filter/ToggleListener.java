/*
 * When the switch is checked, it stores the fragment's current angles (copied in by
 * SignalTextObserver) as gauge offsets; when it is unchecked, it zeroes them.
 */
package app.chart.filter;

import android.widget.CompoundButton;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MotionAnglesFragment fragment;

    public ToggleListener(MotionAnglesFragment motionAnglesFragment) {
        this.fragment = motionAnglesFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MotionAnglesFragment fragment = this.fragment;
        float offsetY;
        // Checked: take the current angles as offsets, otherwise clear them
        if (z) {
            fragment.offsetX = fragment.angleX;
            fragment.offsetZ = fragment.angleZ;
            offsetY = fragment.angleY;
        } else {
            offsetY = 0.0F;
            fragment.offsetX = 0.0F;
            fragment.offsetZ = 0.0F;
        }
        // One assignment covers both branches for Y. The gauges only pick up the new offsets on
        // the next refreshed update.
        fragment.offsetY = offsetY;
    }
}
