/*
 * View click handler that steps the main navigation host up one level from MainActivity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import androidx.navigation.Navigation;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MainActivity;

import java.util.ArrayDeque;

public final class NavigateHomeClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public NavigateHomeClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = Navigation.findNavController(mainActivity, R.id.nav_host_fragment_content_main);
        // navigateUp returns false without moving when there is nowhere up to go, and that result
        // is ignored here.
        navController.navigateUp();
    }

}
