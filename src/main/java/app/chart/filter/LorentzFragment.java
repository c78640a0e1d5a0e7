/*
 * Builds a Lorentz plot in one of two ways, chosen once each time the view is created. If the view
 * model already has records, their LiveData is observed through ChartSeriesObserver. Otherwise the
 * processor's recent-interval list and beat-interval stream are replaced with fresh empty ones,
 * and the new stream is observed through LorentzPointsObserver.
 */
package app.chart.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.heartrate.SignalProcessor;
import app.ui.binding.LorentzPlotBinding;

import com.zalradex.biomonitor.viewModel.MainViewModel;

import c.p.p;

import java.util.ArrayList;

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
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        MainViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Checked only once, so records arriving later do not switch a page already on the live
        // branch.
        if (viewModel.hasRecords()) {


            viewModel.getRecords().observe(getViewLifecycleOwner(), new ChartSeriesObserver(this));

        }else{

            // Start a fresh RR interval list and stream for the plot
            SignalProcessor healthManager = viewModel.healthManager.data;
            // Assigning new objects instead of clearing them leaves anyone still holding the old
            // list or stream on the old object. The stream is observed right after it is created,
            // bound to the view lifecycle.
            healthManager.recentIntervals = new ArrayList<>();
            (healthManager.beatIntervals = new p<>()).observe(getViewLifecycleOwner(), new LorentzPointsObserver(this));

        }

    }

}
