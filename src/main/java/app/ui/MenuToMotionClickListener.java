/*
 * Navigates from the menu screen to the motion screen through the fragment's navigate helper,
 * using the navigation action id for that route.
 */
package app.ui;

import android.view.View;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MenuFragment;

public final class MenuToMotionClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public MenuToMotionClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.navigate(R.id.action_menuFragment_to_MotionFragment);
    }
}
