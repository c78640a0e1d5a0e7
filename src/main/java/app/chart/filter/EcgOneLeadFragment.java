/*
 * Sets up one ECG chart fed by the activity-scoped MainViewModel. onCreateView inflates the
 * binding. onViewCreated then labels and scales the chart, sizes its window from the signal order,
 * and registers observers on the channel states, the first signal stream and the first raw value
 * stream, plus a listener on the reset button. Each helper is built with this fragment and reaches
 * the binding and the public fields through it.
 */
package app.chart.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.EcgChartBinding;
import app.util.AppEnums;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.viewModel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class EcgOneLeadFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; the observers are tied to the view
     * lifecycle owner, so they stop before it is cleared.
     */
    public EcgChartBinding binding;

    public MainViewModel viewModel;
    /**
     * Public so the helper objects holding this fragment can use them; this class never writes
     * them after creation.
     */
    public List<Double> samples = new ArrayList<>();
    public boolean capturing = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = EcgChartBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // The window length is 600 when AppEnums.same(signalOrder, 2) is true, otherwise 360.
        int maxIndex = AppEnums.same(
                viewModel.healthManager.data.signalOrder, 2
        ) ? 600 : 360;

        binding.ecgChart.setLabelSensorName(R.string.one_lead_button);
        binding.ecgChart.setScale(4.0f);
        binding.ecgChart.setMaxIndex(maxIndex);

        // Only channel 0 is read here, and GONE hides the chart without keeping its space; this
        // lambda and the next observer both run on every change.
        viewModel.getChannelStates().observe(getViewLifecycleOwner(), channelSeries -> {
            if (!isAdded()) return;
            binding.ecgChart.setVisibility(channelSeries[0] ? View.VISIBLE : View.GONE);
        });
        viewModel.getChannelStates().observe(getViewLifecycleOwner(), new SwitchStateObserver(this));

        viewModel.getSignals().get(0).observe(getViewLifecycleOwner(), new EcgSignalObserver(this));

        // Inputs arrive all the time but are stored only while capturing.
        viewModel.healthManager.data.valueLiveData.get(0).observe(getViewLifecycleOwner(), new RecordingSampleObserver(this));

        binding.resetButton.setOnClickListener(new ExportEcgClickListener(this));

    }

}
