/*
 * Runs the session monitor screen. It sets up a three-page chart pager whose swiping is turned
 * off, a radio group, two notification checkboxes kept in the default shared preferences, and
 * three icons whose listeners get this fragment. It works through the activity-scoped
 * MainViewModel and its MonitorRepository: it observes the session count and the sessions list,
 * and it runs a PublishSessionsTask on the repository's executor. Export results come back through
 * activityLauncher. Each resume turns the alarm on and redraws the session state through
 * updateSessionState.
 */
package com.zalradex.biomonitor.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.ui.binding.CheckBoxFormBinding;
import app.data.monitor.MonitorRepository;
import app.data.monitor.PublishSessionsTask;
import app.ui.BaseHiltMonitorFragment;
import app.ui.ClearSessionClickListener;
import app.ui.ExportResultListener;
import app.ui.ExportSessionClickListener;
import app.ui.HeartRateNotificationListener;
import app.ui.MonitorTabListener;
import app.ui.MonitorToggleClickListener;
import app.ui.SessionStartTimeObserver;
import app.ui.SessionTimeObserver;
import app.ui.WrongPostureNotificationListener;
import app.chart.filter.EcgMovementFragment;
import app.chart.filter.SummaryFragment;
import app.chart.filter.WrongPostureFragment;

public class MonitorFragment extends BaseHiltMonitorFragment {

    public CheckBoxFormBinding binding;
    public SharedPreferences preferences;
    public MainViewModel viewModel;
    /**
     * registerForActivityResult must run before the fragment is created; a field initializer meets
     * that rule, whereas calling it later in the lifecycle throws IllegalStateException.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ExportResultListener(this)
    );

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CheckBoxFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // These are the app-wide default preferences, so the keys read below are shared with any
        // other code that uses that file.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        binding.pager.setAdapter(new PlotsPagerAdapter(this));
        // With swiping off, the page changes only programmatically; the only page control wired up
        // here is the radio group's listener.
        binding.pager.setUserInputEnabled(false);
        binding.choiceGroup.setOnCheckedChangeListener(new MonitorTabListener(this));

        binding.thirdIcon.setOnClickListener(new MonitorToggleClickListener(this));

        // Observing with the view's lifecycle owner detaches the observer at onDestroyView, so it
        // never runs while binding is null.
        viewModel.repository.sessionDao.observeCount().observe(getViewLifecycleOwner(), new SessionTimeObserver(this));

        final MonitorRepository repository = viewModel.repository;

        // The task runs on the repository's executor rather than on the main thread that is
        // calling onViewCreated.
        repository.executor.execute(new PublishSessionsTask(repository));

        repository.sessionsLive.observe(getViewLifecycleOwner(), new SessionStartTimeObserver(this));

        binding.firstIcon.setOnClickListener(new ClearSessionClickListener(this));

        // The stored value is applied before the listener is attached, so restoring the state
        // doesn't fire HeartRateNotificationListener. A missing key counts as unchecked.
        binding.firstCheckBox.setChecked(preferences.getBoolean("hrExceededNotification", false));
        binding.firstCheckBox.setOnCheckedChangeListener(new HeartRateNotificationListener(this));

        // This follows the same order as the first checkbox, with "wrongPostureNotification"
        // defaulting to false.
        binding.secondCheckBox.setChecked(preferences.getBoolean("wrongPostureNotification", false));
        binding.secondCheckBox.setOnCheckedChangeListener(new WrongPostureNotificationListener(this));

        binding.secondIcon.setOnClickListener(new ExportSessionClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the menu, this screen turns the alarm on.
        viewModel.setAlarmEnabled(true);

        // Refreshed on every resume because the session may have changed while the screen was
        // hidden.
        updateSessionState(viewModel.isSessionActive());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Callers must hold a live view, between onViewCreated and onDestroyView, because binding is
     * null outside that window. The parameter comes from viewModel.isSessionActive() in onResume:
     * true shows the on icon with session_activated, and false shows the off icon with
     * session_disabled.
     */
    public final void updateSessionState(boolean isConnected) {
        if (isConnected) {
            binding.thirdIcon.setImageResource(R.drawable.ic_monitor_on);
            binding.valueText.setText(R.string.session_activated);
        } else {
            binding.thirdIcon.setImageResource(R.drawable.ic_monitor_off);
            binding.valueText.setText(R.string.session_disabled);
        }
    }

    /**
     * Passing the fragment ties the page fragments to its child fragment manager and its
     * lifecycle.
     */
    public static class PlotsPagerAdapter extends FragmentStateAdapter {

        public PlotsPagerAdapter(Fragment fa) {
            super(fa);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 gives the summary, 1 the ECG movement chart, and any other value the
            // wrong-posture chart. With getItemCount at 3, the default branch is reached only for
            // position 2.
            switch (position) {
                case 0:
                    return new SummaryFragment();
                case 1:
                    return new EcgMovementFragment();
                default:
                    return new WrongPostureFragment();
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

}
