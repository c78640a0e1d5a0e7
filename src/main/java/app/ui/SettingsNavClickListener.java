package app.ui;

import android.view.View;

import androidx.navigation.NavController;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MainActivity;

public final class SettingsNavClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public SettingsNavClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = c.i.b.f_2.q(mainActivity, R.id.nav_host_fragment_content_main);
        if (navController
                .c()
                .g != R.id.settingsFragment) {
            navController.e(R.id.settingsFragment);
        }
    }

}
