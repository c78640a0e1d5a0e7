/*
 * Builds the home screen of cards: the view is inflated through ScrollCardsBinding, and each card
 * gets its own listener object built around this fragment. On view creation it also turns the
 * activity-scoped view model's alarm off, writes the app version into the footer text and picks
 * the heart icon from the view model's connection state. The alarm is switched off again on every
 * resume. The binding is released when the view is destroyed.
 */
package com.zalradex.biomonitor.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.ui.binding.ScrollCardsBinding;
import app.ui.EcgClickListener;
import app.ui.EmgClickListener;
import app.ui.EmgMotionClickListener;
import app.ui.MenuToMotionClickListener;
import app.ui.MonitorClickListener;

/**
 * Home screen of cards; each card's listener gets this fragment and moves on through navigate.
 */
public class MenuFragment extends Fragment {

    /**
     * Both fields are public, so code outside this class, such as the listeners handed this
     * fragment, can reach the view model and the views.
     */
    public MainViewModel viewModel;
    public ScrollCardsBinding binding;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public MenuFragment() {
    }

    @Override
    @NonNull
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the fragment manager, which adds the returned
        // view to the container itself.
        binding = ScrollCardsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View v, Bundle savedInstanceState) {
        // Scoping to the activity gives every fragment that asks the same activity the same
        // MainViewModel instance, so state set here is visible on the other screens.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        binding.headerCard.setOnClickListener(new EcgClickListener(this));

        binding.summaryCard.setOnClickListener(new EmgClickListener(this));

        binding.footerCard.setOnClickListener(new MenuToMotionClickListener(this));

        binding.statusCard.setOnClickListener(new MonitorClickListener(this));

        binding.detailCard.setOnClickListener(new EmgMotionClickListener(this));

        // onViewCreated runs only when the view is built, so onResume repeats this call for
        // returns that don't rebuild the view.
        viewModel.setAlarmEnabled(false);

        TextView versionName = binding.footerText;

        Context context = getContext();
        // If the package lookup fails, this empty default leaves the footer blank; otherwise a
        // versionName of "1.2" becomes "v1.2".
        String appVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = "v" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionName.setText(appVersion);

        // The connection state is read once here and not observed, so the icon keeps this state
        // until the view is created again.
        boolean isConnected = viewModel.isConnected();
        if (isConnected) {
            binding.heartIcon.setImageResource(R.drawable.ic_monitor_on);
        } else {
            binding.heartIcon.setImageResource(R.drawable.ic_monitor_off);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setAlarmEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding would otherwise keep the destroyed view tree alive; any use of binding after
        // this point throws a NullPointerException.
        binding = null;
    }

    // Navigates only while the menu is still the current destination.
    public final void navigate(int destination) {
        // A second quick tap can arrive after the first has already moved to another destination,
        // and navigating by an id that isn't reachable from there makes NavController throw.
        if (NavHostFragment.findNavController(this)
                .getCurrentDestination().getId() == R.id.menuFragment) {
            NavHostFragment.findNavController(this).navigate(destination);
        }
    }


}
