/*
 * Shows three EMG leads from the activity-scoped MainViewModel. It labels them "Lead 1" to "Lead
 * 3", gives all three a 0.3 scale and the same window, and shows or hides each one from its own
 * channel flag. Signal streams 0, 1 and 2 each get a separate observer. Stream 1 goes through
 * Emg3LeadObserver, which appends its arrays to emgChartTwo. Every observer is tied to the view
 * lifecycle owner, so it stops when the view is destroyed.
 */
package app.chart.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.EmgScrollBinding;
import app.util.AppEnums;

import com.zalradex.biomonitor.viewModel.MainViewModel;

public class EmgThreeLeadFragment extends Fragment {

    public EmgScrollBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

        binding = EmgScrollBinding.inflate(inflater, group, false);

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        MainViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Same window rule as the one-lead EMG: 2400 or 1440, depending on
        // AppEnums.same(signalOrder, 2).
        int maxIndex = AppEnums.same(
                viewModel.healthManager.data.signalOrder, 2
        ) ? 2400 : 1440;

        binding.emgChartOne.setLabelSensorName(String.format(
                "Lead %s", 1));
        binding.emgChartTwo.setLabelSensorName(String.format(
                "Lead %s", 2));
        binding.emgChartThree.setLabelSensorName(String.format(
                "Lead %s", 3));

        // The same 0.3 scale as the one-lead EMG, so amplitudes compare directly across the two
        // pages.
        binding.emgChartOne.setScale(0.3f);
        binding.emgChartTwo.setScale(0.3f);
        binding.emgChartThree.setScale(0.3f);
        binding.emgChartOne.setMaxIndex(maxIndex);
        binding.emgChartTwo.setMaxIndex(maxIndex);
        binding.emgChartThree.setMaxIndex(maxIndex);

        // The channel array needs at least three entries; isAdded guards updates that arrive while
        // the fragment is detached.
        viewModel.getChannelStates().observe(getViewLifecycleOwner(), channelSeries -> {
            if (!isAdded()) return;
            binding.emgChartOne.setVisibility(channelSeries[0] ? View.VISIBLE : View.GONE);
            binding.emgChartTwo.setVisibility(channelSeries[1] ? View.VISIBLE : View.GONE);
            binding.emgChartThree.setVisibility(channelSeries[2] ? View.VISIBLE : View.GONE);
        });
        viewModel.getChannelStates().observe(getViewLifecycleOwner(), new ThreeSwitchObserver(this));

        viewModel.getSignals().get(0).observe(getViewLifecycleOwner(), new ChartSignalObserver(this));

        // Index 1 feeds the second chart, via Emg3LeadObserver's appendSamples call on
        // emgChartTwo.
        viewModel.getSignals().get(1).observe(getViewLifecycleOwner(), new Emg3LeadObserver(this));

        viewModel.getSignals().get(2).observe(getViewLifecycleOwner(), new TertiarySignalObserver(this));

    }

}
