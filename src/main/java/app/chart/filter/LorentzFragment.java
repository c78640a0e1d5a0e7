package app.chart.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.sensor.model.health.HealthManager;
import app.ui.binding.LorentzPlotBinding;

import com.zalradex.biomonitor.viewModel.MainViewModel;

import java.util.ArrayList;

/**
 * Scatter plot fed from the stored records when the view model has any, otherwise from a freshly
 * created RR interval stream.
 */
public class LorentzFragment extends Fragment {

    public LorentzPlotBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = LorentzPlotBinding.inflate(inflater, container, false);

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view. Observers run on the view lifecycle and also check
        // isAdded before touching it.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        MainViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        if (viewModel.hasRecords()) {


            viewModel.getRecords().observe(getViewLifecycleOwner(), sampleSeries -> {
                if (!isAdded()) return;
                binding.scatterChart.appendSamples(sampleSeries);
            });

        }else{

            // Start a fresh RR interval list and stream for the plot
            HealthManager healthManager = viewModel.repository.healthManager;
            // Replacing both the list and the stream discards earlier intervals. Observers of the
            // previous stream no longer get updates.
            healthManager.rrIntervals = new ArrayList<>();
            (healthManager.rrIntervalStream = new MutableLiveData<>()).observe(getViewLifecycleOwner(), data -> {
                if (!isAdded()) return;
                binding.scatterChart.setData(data);
            });

        }

    }

}
