/*
 * Hosts the motion screen: a three-page pager with swiping off, switched by a radio group
 * listener. It also observes healthManager.connectionState through MotionStateObserver, with both
 * listeners given this fragment. Pages 0 and 1 are MotionSensorFragment instances that differ only
 * in their "type_sensor" argument, and page 2 is MotionAnglesFragment. Resuming turns the alarm
 * on. Destroying the view turns monitoring off unless the view model reports an active session.
 */
package com.zalradex.biomonitor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.ui.binding.RadioPagerBinding;
import app.ui.BaseHiltMotionFragment;
import app.ui.MotionStateObserver;
import app.ui.MotionTabListener;
import app.chart.filter.MotionAnglesFragment;
import app.chart.filter.MotionSensorFragment;

public class MotionFragment extends BaseHiltMotionFragment {

    public RadioPagerBinding binding;
    public MainViewModel viewModel;

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public MotionFragment() {
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RadioPagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View v, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // The observer is bound to the view lifecycle, so it stops before binding is cleared in
        // onDestroyView.
        viewModel.healthManager.connectionState.observe(getViewLifecycleOwner(), new MotionStateObserver(this));

        binding.pager.setAdapter(new SensorPagerAdapter(this));
        // Swiping is disabled, so pages change only programmatically, such as through the radio
        // group listener set next.
        binding.pager.setUserInputEnabled(false);
        binding.choiceGroup.setOnCheckedChangeListener(new MotionTabListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The alarm is re-enabled on each resume, including returns from the menu, which turns it
        // off.
        viewModel.setAlarmEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Leaving this screen stops the motion stream unless a session needs it.
        if (!viewModel.isSessionActive()) {
            viewModel.setMonitoring(false);
        }
        // The view model check above doesn't use binding, so it works here just before the
        // reference is dropped.
        binding = null;
    }

    public static class SensorPagerAdapter extends FragmentStateAdapter {

        public SensorPagerAdapter(Fragment fa) {
            super(fa);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The arguments Bundle is kept by the framework and restored if the page fragment is
            // recreated, so the "type_sensor" value survives that.
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new MotionSensorFragment();
                    Bundle accArgs = new Bundle();
                    accArgs.putString("type_sensor", "acc");
                    fragment.setArguments(accArgs);
                    return fragment;
                case 1:
                    fragment = new MotionSensorFragment();
                    Bundle gyrArgs = new Bundle();
                    gyrArgs.putString("type_sensor", "gyr");
                    fragment.setArguments(gyrArgs);
                    return fragment;
                // With getItemCount at 3, only positions 0 to 2 are requested, and position 2
                // gives the angles page.
                case 2:
                    return new MotionAnglesFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
