/*
 * Shows the record list from the activity-scoped MainViewModel on a combined chart. onCreateView
 * inflates the layout and builds the binding. onViewCreated then subscribes ChartDataObserver,
 * which reads that binding, and onDestroyView drops the binding and notifies MainActivity.
 */
package app.chart.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MainActivity;
import com.zalradex.biomonitor.view.EcgMovementCombineChart;
import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.ui.binding.MovementChartBinding;

public class EcgMovementFragment extends Fragment {
    public MainViewModel viewModel;
    public MovementChartBinding binding;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.page_fragment_ecg_movement, container, false );
        int i = R.id.ecg_movement;
        EcgMovementCombineChart chart = view.findViewById( i );
        // The root is cast to LinearLayout only once the chart is found; a layout whose root is
        // not a LinearLayout throws ClassCastException here.
        if ( chart != null )
        {
            LinearLayout layout = (LinearLayout) view;
            binding = new MovementChartBinding( layout, chart );
            return layout;
        }
        // A missing chart fails at once, with the resource name of the expected ID, instead of
        // returning a view without a binding.
        String name = view.getResources().getResourceName( i );
        throw new NullPointerException( "Missing required view with ID: ".concat( name ) );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no view references after the view is gone; a new binding
        // is built on the next onCreateView.
        binding = null;
        MainActivity.onPageViewDestroyed();
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        // The view model is keyed to the activity, so any fragment with the same owner gets the same
        // instance.
        viewModel = new ViewModelProvider( requireActivity() ).get( MainViewModel.class );
        // Tying the subscription to getViewLifecycleOwner() ends it with this view, so a recreated
        // view registers a fresh observer instead of stacking on an old one.
        viewModel.getRecords().observe( getViewLifecycleOwner(), new ChartDataObserver( this) );
    }
}
