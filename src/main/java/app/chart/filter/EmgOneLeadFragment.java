/*
 * Shows a single EMG chart from the activity-scoped MainViewModel. It inflates the one-lead
 * layout, binds it, and turns on demo mode. It then sizes the window from the signal order and
 * connects the channel-state and first-signal streams to observer objects built with this
 * fragment.
 */
package app.chart.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.EmgPairBinding;
import app.util.AppEnums;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.view.EmgLinealChart;
import com.zalradex.biomonitor.viewModel.MainViewModel;

public class EmgOneLeadFragment extends Fragment {

    public EmgPairBinding binding;

    public MainViewModel viewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflated without attaching, because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.page_fragment_emg_one_lead, container, false);

        binding = EmgPairBinding.bind(view);

        // The layout root must itself be an EmgLinealChart, or this cast throws
        // ClassCastException.
        return (EmgLinealChart) view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel.setDemoMode(true);
        // EMG windows are four times the ECG ones: 600 × 4 = 2400 and 360 × 4 = 1440.
        int maxIndex = AppEnums.same(
                viewModel.healthManager.data.signalOrder, 2
        ) ? 2400 : 1440;

        binding.emgChartOne.setLabelSensorName(R.string.one_lead_button);
        // A 0.3 scale, far below the ECG's 4.0.
        binding.emgChartOne.setScale(0.3f);
        binding.emgChartOne.setMaxIndex(maxIndex);

        // Only channel 0 decides visibility; the next observer also runs on every change.
        viewModel.getChannelStates().observe(getViewLifecycleOwner(), channelSeries -> {
            if (!isAdded()) return;
            binding.emgChartOne.setVisibility(channelSeries[0] ? View.VISIBLE : View.GONE);
        });
        viewModel.getChannelStates().observe(getViewLifecycleOwner(), new PrimarySwitchObserver(this));

        viewModel.getSignals().get(0).observe(getViewLifecycleOwner(), new PrimarySignalObserver(this));

    }
}
