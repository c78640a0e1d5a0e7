/*
 * Shows three stacked ECG leads from the activity-scoped MainViewModel. All three charts get the
 * same scale and window, and they are labelled "Lead 1" to "Lead 3". One channel-state observer
 * shows or hides each chart on its own. Signal streams 0, 1 and 2 each get a separate observer
 * object built with this fragment, which reaches the charts through its public binding.
 */
package app.chart.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.EcgScrollBinding;
import app.util.AppEnums;

import com.zalradex.biomonitor.viewModel.MainViewModel;

public class EcgThreeLeadFragment extends Fragment {

    public EcgScrollBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

        binding = EcgScrollBinding.inflate(inflater, group, false);

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // Kept local rather than in a field, because nothing outside this method needs it here.
        MainViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Same window rule as the one-lead ECG: 600 or 360, depending on AppEnums.same(signalOrder,
        // 2).
        int maxIndex = AppEnums.same(
                viewModel.healthManager.data.signalOrder, 2
        ) ? 600 : 360;

        // With %s the integer is formatted as text, so the labels read "Lead 1", "Lead 2" and
        // "Lead 3".
        binding.ecgChartOne.setLabelSensorName(String.format(
                "Lead %s", 1));
        binding.ecgChartTwo.setLabelSensorName(String.format(
                "Lead %s", 2));
        binding.ecgChartThree.setLabelSensorName(String.format(
                "Lead %s", 3));

        // Scale 2.0 is half the one-lead ECG's 4.0, because three charts share the screen.
        binding.ecgChartOne.setScale(2.0f);
        binding.ecgChartOne.setMaxIndex(maxIndex);

        binding.ecgChartTwo.setScale(2.0f);
        binding.ecgChartTwo.setMaxIndex(maxIndex);

        binding.ecgChartThree.setScale(2.0f);
        binding.ecgChartThree.setMaxIndex(maxIndex);

        // The channel array must hold at least three entries, or indexing it throws; each flag
        // maps to the chart in the same position.
        viewModel.getChannelStates().observe(getViewLifecycleOwner(), channelSeries -> {
            if (!isAdded()) return;
            binding.ecgChartOne.setVisibility(channelSeries[0] ? View.VISIBLE : View.GONE);
            binding.ecgChartTwo.setVisibility(channelSeries[1] ? View.VISIBLE : View.GONE);
            binding.ecgChartThree.setVisibility(channelSeries[2] ? View.VISIBLE : View.GONE);
        });
        viewModel.getChannelStates().observe(getViewLifecycleOwner(), new ThreeChannelSwitchObserver(this));

        viewModel.getSignals().get(0).observe(getViewLifecycleOwner(), new FirstSignalObserver(this));

        viewModel.getSignals().get(1).observe(getViewLifecycleOwner(), new SecondSignalObserver(this));

        viewModel.getSignals().get(2).observe(getViewLifecycleOwner(), new ThirdSignalObserver(this));

    }

}
