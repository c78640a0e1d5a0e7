/*
 * BaseHiltMotionFragment casts its generated component to this to inject MotionFragment.
 */
package app.ui;

import com.zalradex.biomonitor.ui.MotionFragment;

public interface MotionFragmentInjector {
    void inject(MotionFragment motionFragment);
}
