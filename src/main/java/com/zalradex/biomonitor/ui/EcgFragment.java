/*
 * Builds the ECG screen on the activity's shared MainViewModel. onCreateView inflates the binding.
 * onViewCreated puts the manager on the beat-detecting processor, gives the three lead pages to a
 * ViewPager2, and wires the radio group, filter switch and Options button to listeners that
 * receive this fragment. The processor's live outputs and the manager's connection state are
 * observed with the view's lifecycle, so each new view registers them again and they stop when the
 * view goes. onDestroyView drops the binding, while the fragment itself may stay on the back
 * stack.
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

import app.chart.filter.EcgOneLeadFragment;
import app.chart.filter.EcgThreeLeadFragment;
import app.chart.filter.LorentzFragment;
import app.heartrate.SignalProcessor;
import app.ui.EcgDisplayToggleListener;
import app.ui.EcgLeadSelectionListener;
import app.ui.EcgStateObserver;
import app.ui.EcgValueObserver;
import app.ui.HeartRateObserver;
import app.ui.HiltEcgFragmentBase;
import app.ui.OpenEcgDialogClickListener;
import app.ui.binding.PagerSwitchBinding;

/**
 * ECG screen: one lead, three leads or the Lorentz plot, chosen by a radio group; a switch for the
 * editable filter stages and the button that opens them; the pulse count and the heart rate.
 */
public class EcgFragment extends HiltEcgFragmentBase {
    public PagerSwitchBinding binding;
    public MainViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PagerSwitchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Scoped to the activity, so this screen, the menu and MainActivity share one view model
        // and one sensor manager; AppStartTest asserts they are the same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // The EMG pages may have left the simple processor in place; the ECG needs the beat detector.
        viewModel.setDemoMode(false);
        // Read only after setDemoMode, which decides which processor data holds; read before it,
        // this could still be the EMG screen's SimpleProcessor.
        SignalProcessor processor = viewModel.healthManager.data;
        binding.viewPager.setAdapter(new LeadPagerAdapter(this));
        // Swipes are off; EcgLeadSelectionListener alone switches pages.
        binding.viewPager.setUserInputEnabled(false);
        binding.optionGroup.setOnCheckedChangeListener(new EcgLeadSelectionListener(this));
        // Both controls start from the processor's flag, so reopening the screen shows the stages
        // as they were left.
        binding.enableSwitch.setChecked(processor.useFilterChain);
        binding.confirmButton.setEnabled(processor.useFilterChain);
        binding.enableSwitch.setOnCheckedChangeListener(new EcgDisplayToggleListener(this));
        binding.confirmButton.setOnClickListener(new OpenEcgDialogClickListener(this));
        viewModel.healthManager.connectionState.observe(getViewLifecycleOwner(), new EcgStateObserver(this));
        processor.beatOutput.observe(getViewLifecycleOwner(), new EcgValueObserver(this));
        processor.heartRateOutput.observe(getViewLifecycleOwner(), new HeartRateObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view lifecycle has already reached DESTROYED here, so the observers registered in
        // onViewCreated are removed before the binding is cleared.
        binding = null;
    }

    /**
     * Pages are created in this fragment's child fragment manager, which is where
     * BiosignalScreenTest looks them up.
     */
    public static class LeadPagerAdapter extends FragmentStateAdapter {
        public LeadPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 gives one lead and 1 gives three leads. getItemCount caps positions at 2,
            // so the default branch only serves the Lorentz page.
            switch (position) {
                case 0:
                    return new EcgOneLeadFragment();
                case 1:
                    return new EcgThreeLeadFragment();
                default:
                    return new LorentzFragment();
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
