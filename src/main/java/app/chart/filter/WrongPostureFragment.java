/*
 * Draws a two-slice pie of wrong versus correct posture time. onCreateView binds the single
 * required chart view. onViewCreated observes sessionDao.observeCount() with an IntervalObserver
 * that is given this fragment, and refreshChart forwards a total and a list to updatePieChart.
 * That method sums the durations of the list items its filter keeps as wrong time, treats the rest
 * of the total as correct time, and then either clears the chart or rebuilds its data.
 */
package app.chart.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.view.WrongPosturePieChart;
import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.ui.binding.PosturePieBinding;

import d.d.a.a.e.r;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WrongPostureFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public PosturePieBinding binding;
    public MainViewModel viewModel;

    /**
     * total and the summed durations must be in the same unit, since correct is their difference.
     * If the filter rejects every item, wrong is 0 and the whole total counts as correct.
     */
    private void updatePieChart(long total, List list) {
        // get wrong postures during summary
        long wrong = list.stream()
                .filter(WrongPostureSampleFilter.INSTANCE)
                .mapToLong(TrackDurationMapper.INSTANCE)
                .sum();

        WrongPosturePieChart chart = binding.posturePieChart;
        long correct = total - wrong;
        // Both are zero only when total is 0 and nothing matched, for example a total of 0 with an
        // empty list, and the chart is then reset and redrawn empty. A total of 10 with wrong
        // equal to 10 still draws, with a zero Correct Position entry.
        if (correct == 0L && wrong == 0L) {
            // nothing recorded: clear the chart
            chart.f = null;
            chart.D = false;
            chart.E = null;
            chart.r.g = null;
            chart.invalidate();
        } else {
            ArrayList<d.d.a.a.e.t> entries = new ArrayList<>();
            // Entries are added wrong first and then correct, and the two colors below are
            // resolved in the same order: wrong_position, then primary.
            entries.add(new d.d.a.a.e.t(wrong, "Wrong Position"));
            entries.add(new d.d.a.a.e.t(correct, "Correct Position"));
            d.d.a.a.e.s dataSet = new d.d.a.a.e.s(entries, "");
            dataSet.k = false;
            // convertDpToPixel scales the dp values to the screen density, so the spacing looks
            // the same on different displays.
            dataSet.t = com.github.mikephil.charting.utils.Utils.convertDpToPixel(3.0F);
            d.d.a.a.m.e_2 iconsOffset = new d.d.a.a.m.e_2(0.0F, 40.0F);
            d.d.a.a.m.e_2 currentOffset = dataSet.l;
            currentOffset.g = iconsOffset.g;
            currentOffset.h = iconsOffset.h;
            dataSet.u = com.github.mikephil.charting.utils.Utils.convertDpToPixel(5.0F);
            ArrayList<Integer> colors = new ArrayList<>();
            Context context = chart.getContext();
            colors.add(Integer.valueOf(context.getColor(R.color.wrong_position)));
            colors.add(Integer.valueOf(chart.getContext().getColor(R.color.primary)));
            dataSet.a = colors;
            dataSet.u = com.github.mikephil.charting.utils.Utils.convertDpToPixel(0.0F);
            d.d.a.a.e.j_2 data = new r(dataSet);
            d.d.a.a.f.d_2 formatter = new d.d.a.a.f.d_2(chart);
            for (Iterator iterator = data.i.iterator(); iterator.hasNext();) {
                d.d.a.a.h.b.d_2 set = (d.d.a.a.h.b.d_2) iterator.next();
                set.X(formatter);
            }
            for (Iterator iterator = data.i.iterator(); iterator.hasNext();) {
                d.d.a.a.h.b.d_2 set = (d.d.a.a.h.b.d_2) iterator.next();
                set.l0(11.0F);
            }
            data.m(-16777216);
            chart.setData(data);
            chart.E = null;
            chart.setLastHighlighted(null);
            chart.invalidate();
            chart.invalidate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.page_fragment_wrong_position, container, false);

        // Only one view is required here, so a direct null check takes the place of the labelled
        // block used by the other pages; the root must be a LinearLayout for the cast below.
        View wrongPostureChart = rootView.findViewById(R.id.wrong_posture);
        if (wrongPostureChart == null) {
            String missingId = rootView.getResources().getResourceName(R.id.wrong_posture);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout root = (LinearLayout) rootView;
        this.binding = new PosturePieBinding(root, (WrongPosturePieChart) wrongPostureChart);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        this.viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel.repository.sessionDao.observeCount()
                .observe(getViewLifecycleOwner(), new IntervalObserver(this));
    }

    public void refreshChart(long value, List list) {
        updatePieChart(value, list);
    }
}
