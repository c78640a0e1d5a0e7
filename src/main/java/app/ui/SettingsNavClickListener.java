/*
 * View click handler that opens the settings destination from MainActivity.
 */
package app.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MainActivity;

public final class SettingsNavClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public SettingsNavClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = Navigation.findNavController(mainActivity, R.id.nav_host_fragment_content_main);
        // Navigating only when settings is not already the current destination keeps repeated taps
        // from pushing extra copies of it onto the back stack.
        if (navController
                .getCurrentDestination()
                .getId() != R.id.settingsFragment) {
            navController.navigate(R.id.settingsFragment);
        }
    }

}
