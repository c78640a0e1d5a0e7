/*
 * Builds the motion-angles page. onCreateView inflates the layout, looks up every required view by
 * id and packs them into a MotionAnglesBinding, throwing if any is absent. onViewCreated then
 * wires that binding to the activity-scoped MainViewModel: it observes the status with a
 * SignalTextObserver and attaches a ToggleListener to the offset control, and both are given this
 * fragment. The public binding, angle, offset and refresh fields are the state those collaborators
 * can reach through that reference, and binding is usable only between onCreateView and
 * onDestroyView. formatValue renders a float with two decimals.
 */
package app.chart.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.view.InclinationView;
import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.ui.binding.MotionAnglesBinding;
import app.util.AppEnums;

public class MotionAnglesFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned at the end of onCreateView, once every lookup has succeeded; if any view is absent
     * the method throws first, and binding keeps its previous value.
     */
    public MotionAnglesBinding binding;

    /**
     * These per-axis values start at 0f, and this class never assigns them, so any change comes
     * from code that holds a reference to the fragment.
     */
    public float angleX,angleZ,angleY;
    public float offsetX,offsetZ,offsetY;

    /**
     * refreshCountdown starts at 0 and refreshInterval at 10. onViewCreated may drop refreshInterval to 0.
     */
    public int refreshCountdown = 0;
    public int refreshInterval = 10;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself;
        // container is passed only so the layout parameters resolve.
        View rootView = inflater.inflate(R.layout.page_fragment_motion_angles, container, false);
        // id of the view being looked up, reported when it is missing
        int id;
        // In this labelled block each lookup stores its id first, so a null result breaks out with
        // id naming the missing view for the throw after the block. Reaching the end of the block
        // means that every lookup succeeded.
        lookup:
        {
            id = R.id.acc_avg_x;
            // Each cast assumes the layout declares that id with this view type; a different type
            // throws ClassCastException instead of the missing-view error.
            TextView accAvgX = (TextView) rootView.findViewById(id);
            if (accAvgX == null) break lookup;
            id = R.id.acc_avg_y;
            TextView accAvgY = (TextView) rootView.findViewById(id);
            if (accAvgY == null) break lookup;
            id = R.id.acc_avg_z;
            TextView accAvgZ = (TextView) rootView.findViewById(id);
            if (accAvgZ == null) break lookup;
            id = R.id.acc_cur_x;
            TextView accCurX = (TextView) rootView.findViewById(id);
            if (accCurX == null) break lookup;
            id = R.id.acc_cur_y;
            TextView accCurY = (TextView) rootView.findViewById(id);
            if (accCurY == null) break lookup;
            id = R.id.acc_cur_z;
            TextView accCurZ = (TextView) rootView.findViewById(id);
            if (accCurZ == null) break lookup;
            id = R.id.acc_max_x;
            TextView accMaxX = (TextView) rootView.findViewById(id);
            if (accMaxX == null) break lookup;
            id = R.id.acc_max_y;
            TextView accMaxY = (TextView) rootView.findViewById(id);
            if (accMaxY == null) break lookup;
            id = R.id.acc_max_z;
            TextView accMaxZ = (TextView) rootView.findViewById(id);
            if (accMaxZ == null) break lookup;
            id = R.id.acc_min_x;
            TextView accMinX = (TextView) rootView.findViewById(id);
            if (accMinX == null) break lookup;
            id = R.id.acc_min_y;
            TextView accMinY = (TextView) rootView.findViewById(id);
            if (accMinY == null) break lookup;
            id = R.id.acc_min_z;
            TextView accMinZ = (TextView) rootView.findViewById(id);
            if (accMinZ == null) break lookup;
            id = R.id.ang_avg_xy;
            TextView angAvgXy = (TextView) rootView.findViewById(id);
            if (angAvgXy == null) break lookup;
            id = R.id.ang_avg_xz;
            TextView angAvgXz = (TextView) rootView.findViewById(id);
            if (angAvgXz == null) break lookup;
            id = R.id.ang_avg_zy;
            TextView angAvgZy = (TextView) rootView.findViewById(id);
            if (angAvgZy == null) break lookup;
            id = R.id.ang_cur_xy;
            TextView angCurXy = (TextView) rootView.findViewById(id);
            if (angCurXy == null) break lookup;
            id = R.id.ang_cur_xz;
            TextView angCurXz = (TextView) rootView.findViewById(id);
            if (angCurXz == null) break lookup;
            id = R.id.ang_cur_zy;
            TextView angCurZy = (TextView) rootView.findViewById(id);
            if (angCurZy == null) break lookup;
            id = R.id.ang_max_xy;
            TextView angMaxXy = (TextView) rootView.findViewById(id);
            if (angMaxXy == null) break lookup;
            id = R.id.ang_max_xz;
            TextView angMaxXz = (TextView) rootView.findViewById(id);
            if (angMaxXz == null) break lookup;
            id = R.id.ang_max_zy;
            TextView angMaxZy = (TextView) rootView.findViewById(id);
            if (angMaxZy == null) break lookup;
            id = R.id.ang_min_xy;
            TextView angMinXy = (TextView) rootView.findViewById(id);
            if (angMinXy == null) break lookup;
            id = R.id.ang_min_xz;
            TextView angMinXz = (TextView) rootView.findViewById(id);
            if (angMinXz == null) break lookup;
            id = R.id.ang_min_zy;
            TextView angMinZy = (TextView) rootView.findViewById(id);
            if (angMinZy == null) break lookup;
            id = R.id.incXY;
            InclinationView incXY = (InclinationView) rootView.findViewById(id);
            if (incXY == null) break lookup;
            id = R.id.incXZ;
            InclinationView incXZ = (InclinationView) rootView.findViewById(id);
            if (incXZ == null) break lookup;
            id = R.id.incZY;
            InclinationView incZY = (InclinationView) rootView.findViewById(id);
            if (incZY == null) break lookup;
            id = R.id.label_container;
            LinearLayout labelContainer = (LinearLayout) rootView.findViewById(id);
            if (labelContainer == null) break lookup;
            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(id);
            if (linearLayout4 == null) break lookup;
            id = R.id.offset_button;
            CheckBox offsetButton = (CheckBox) rootView.findViewById(id);
            if (offsetButton == null) break lookup;
            id = R.id.reset_button;
            ImageView resetButton = (ImageView) rootView.findViewById(id);
            if (resetButton == null) break lookup;
            id = R.id.tableLayout;
            TableLayout tableLayout = (TableLayout) rootView.findViewById(id);
            if (tableLayout == null) break lookup;
            id = R.id.textView2;
            TextView textView2 = (TextView) rootView.findViewById(id);
            if (textView2 == null) break lookup;

            // The layout's root element must itself be a ScrollView, or this cast fails even after
            // all the child lookups have passed.
            ScrollView root = (ScrollView) rootView;
            this.binding = new MotionAnglesBinding(root, accAvgX, accAvgY, accAvgZ,
                    accCurX, accCurY, accCurZ, accMaxX, accMaxY,
                    accMaxZ, accMinX, accMinY, accMinZ, angAvgXy,
                    angAvgXz, angAvgZy, angCurXy, angCurXz, angCurZy,
                    angMaxXy, angMaxXz, angMaxZy, angMinXy, angMinXz,
                    angMinZy, incXY, incXZ, incZY, labelContainer,
                    linearLayout4, offsetButton, resetButton, tableLayout, textView2);
            return root;
        }
        // Reached only through a break; getResourceName turns the integer id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null from here on, so anything reading it after onDestroyView() gets null.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The MainViewModel comes from the activity's provider, as in the other pages of this
        // package.
        MainViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Observing with getViewLifecycleOwner ties the observer to the view. It is removed at
        // onDestroyView, and a recreated view registers a fresh observer, so duplicates don't pile
        // up.
        viewModel.getStatus().observe(getViewLifecycleOwner(), new SignalTextObserver(this));

        // refreshInterval goes from 10 to 0 only when the check on healthManager.deviceType with 2
        // returns true. Otherwise it stays at 10.
        if (AppEnums.same(viewModel.healthManager.deviceType, 2))
            refreshInterval = 0;

        // This relies on binding being set by onCreateView. The listener keeps a reference to this
        // fragment.
        binding.offset.setOnCheckedChangeListener(new ToggleListener(this));

    }

    /**
     * String.format uses the default locale, so the separator follows the device: 3.14159f gives
     * 3.14 under an English locale and 3,14 under a German one.
     */
    public final String formatValue(float x) {
        return String.format("%.2f", x);
    }
}
