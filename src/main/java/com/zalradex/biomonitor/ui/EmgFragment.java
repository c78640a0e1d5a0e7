/*
 * Builds the EMG screen on the activity's shared MainViewModel. It holds a ViewPager2 with the
 * one-lead and three-lead pages, switched only by the radio group, plus a switch and an Options
 * button for the filter stages, each wired to a listener that receives this fragment. Unlike the
 * ECG screen, it puts the manager on the simple processor and observes only the connection state,
 * tied to the view's lifecycle. onDestroyView drops the binding.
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

import app.chart.filter.EmgOneLeadFragment;
import app.chart.filter.EmgThreeLeadFragment;
import app.ui.EmgLeadSelectionListener;
import app.ui.EmgStateObserver;
import app.ui.EmgSwitchListener;
import app.ui.HiltEmgFragmentBase;
import app.ui.OpenEmgDialogClickListener;
import app.ui.binding.PagerSettingsBinding;

/**
 * EMG screen: one lead or three leads, chosen by a radio group, a switch for the editable filter
 * stages and the button that opens them.
 */
public class EmgFragment extends HiltEmgFragmentBase {
    public PagerSettingsBinding binding;
    public MainViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PagerSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        binding.viewPager.setAdapter(new LeadPagerAdapter(this));
        // Swipes are off; EmgLeadSelectionListener alone switches pages.
        binding.viewPager.setUserInputEnabled(false);
        binding.modeGroup.setOnCheckedChangeListener(new EmgLeadSelectionListener(this));
        // The pages run the simple processor; the switch shows whether its stages are on.
        viewModel.setDemoMode(true);
        // Runs after setDemoMode(true), so the flag is read from the processor this screen uses.
        // This is why the tests find the stages still on when the screen is reopened.
        binding.toggleSwitch.setChecked(viewModel.healthManager.data.useFilterChain);
        // Options is usable only while the switch is on. Reading the switch here, rather than the
        // flag again, keeps the two in step.
        binding.closeButton.setEnabled(binding.toggleSwitch.isChecked());
        binding.toggleSwitch.setOnCheckedChangeListener(new EmgSwitchListener(this));
        binding.closeButton.setOnClickListener(new OpenEmgDialogClickListener(this));
        viewModel.healthManager.connectionState.observe(getViewLifecycleOwner(), new EmgStateObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers tied to getViewLifecycleOwner are removed before this point, so none of them
        // reaches the null binding.
        binding = null;
    }

    public static class LeadPagerAdapter extends FragmentStateAdapter {
        public LeadPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position other than 0 gives three leads; with two items, that is only position
            // 1.
            return position == 0 ? new EmgOneLeadFragment() : new EmgThreeLeadFragment();
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
