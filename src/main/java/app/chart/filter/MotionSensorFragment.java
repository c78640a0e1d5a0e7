/*
 * Shows three line charts for one motion sensor, chosen by the type_sensor argument. onCreateView
 * finds the three MotionLinealChart views and wraps them, with the ScrollView root, in a
 * MotionScrollBinding. onViewCreated labels and scales the charts, then registers AccelObserver on
 * the view model's status or GyroObserver on the gyroscope live data; both append samples through
 * this fragment's binding. onDestroyView notifies MainActivity and then drops the binding, and the
 * observers check isAdded before touching it.
 */
package app.chart.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MainActivity;
import com.zalradex.biomonitor.view.MotionLinealChart;
import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.ui.binding.MotionScrollBinding;

public class MotionSensorFragment extends Fragment {
    public MotionScrollBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.page_fragment_motion_sensor, container, false);
        // Nested checks set id before each lookup, so on the first null it still names the missing
        // chart for the exception below.
        int id = R.id.motion_chart_x;
        MotionLinealChart motionChartX = (MotionLinealChart) rootView.findViewById(id);
        if (motionChartX != null) {
            id = R.id.motion_chart_y;
            MotionLinealChart motionChartY = (MotionLinealChart) rootView.findViewById(id);
            if (motionChartY != null) {
                id = R.id.motion_chart_z;
                MotionLinealChart motionChartZ = (MotionLinealChart) rootView.findViewById(id);
                if (motionChartZ != null) {
                    ScrollView root = (ScrollView) rootView;
                    this.binding = new MotionScrollBinding(root, motionChartX, motionChartY, motionChartZ);
                    return root;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the base class has torn down the view but while binding still references
        // the charts; binding is cleared only afterwards.
        MainActivity.onSensorChartsDestroyed();
        binding = null;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        MainViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        Bundle args = getArguments();

        // With no arguments, or with a type other than acc or gyr, the charts keep their default
        // labels and scale and no observer is registered, so they receive no samples.
        if (args != null) {
            String type = args.getString("type_sensor");

            if (type.equals("acc")) {
                binding.motionChartOne.setLabelSensorName("Accel X");
                binding.motionChartTwo.setLabelSensorName("Accel Y");
                binding.motionChartThree.setLabelSensorName("Accel Z");

                // Accelerometer charts use scale 5 and gyroscope charts use 1000; in both cases x,
                // y and z go to charts one, two and three in that order.
                binding.motionChartOne.setScale(5);
                binding.motionChartTwo.setScale(5);
                binding.motionChartThree.setScale(5);

                viewModel.getStatus().observe(getViewLifecycleOwner(), new AccelObserver(this));

            } else if (type.equals("gyr")) {
                binding.motionChartOne.setLabelSensorName("Gyr X");
                binding.motionChartTwo.setLabelSensorName("Gyr Y");
                binding.motionChartThree.setLabelSensorName("Gyr Z");

                binding.motionChartOne.setScale(1000);
                binding.motionChartTwo.setScale(1000);
                binding.motionChartThree.setScale(1000);

                viewModel.healthManager.gyroscopeData.liveData.observe(getViewLifecycleOwner(), new GyroObserver(this));
            }
        }

    }
}
