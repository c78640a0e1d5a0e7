/*
 * Fills the summary page with totals across stored sessions and with the time spent per posture
 * from recorded events. onCreateView binds nine required TextViews and throws if one is absent.
 * onViewCreated takes the activity-scoped MainViewModel and registers two observers tied to the
 * view lifecycle, each given this fragment. showCounts writes the step, distance, jump and
 * heart-rate figures from a session list, and showDurations writes the resting, standing and
 * wrong-posture times from an event list. Both write through binding, so they need a live view.
 */
package app.chart.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.data.monitor.Event;
import app.data.monitor.MonitorSession;
import app.ui.binding.SummaryBinding;

import androidx.fragment.app.Fragment;

import java.util.List;

public class SummaryFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public SummaryBinding binding;
    /**
     * Null until onViewCreated assigns the activity-scoped instance.
     */
    public MainViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.page_fragment_summary, container, false);
        // id of the view being looked up, reported when it is missing
        int id;
        // This uses the same lookup pattern as the other pages: id is set before each
        // findViewById, so a break leaves it naming the missing view for the exception after the
        // block.
        lookup:
        {
            id = R.id.distance;
            TextView distance = (TextView) rootView.findViewById(id);
            if (distance == null) break lookup;
            id = R.id.hr_average;
            TextView hrAverage = (TextView) rootView.findViewById(id);
            if (hrAverage == null) break lookup;
            id = R.id.hr_max;
            TextView hrMax = (TextView) rootView.findViewById(id);
            if (hrMax == null) break lookup;
            id = R.id.hr_min;
            TextView hrMin = (TextView) rootView.findViewById(id);
            if (hrMin == null) break lookup;
            id = R.id.jumps;
            TextView jumps = (TextView) rootView.findViewById(id);
            if (jumps == null) break lookup;
            id = R.id.posture;
            TextView posture = (TextView) rootView.findViewById(id);
            if (posture == null) break lookup;
            id = R.id.resting;
            TextView resting = (TextView) rootView.findViewById(id);
            if (resting == null) break lookup;
            id = R.id.standing;
            TextView standing = (TextView) rootView.findViewById(id);
            if (standing == null) break lookup;
            id = R.id.steps;
            TextView steps = (TextView) rootView.findViewById(id);
            if (steps == null) break lookup;

            ScrollView root = (ScrollView) rootView;
            this.binding = new SummaryBinding(root, distance, hrAverage, hrMax, hrMin, jumps, posture,
                    resting, standing, steps);
            return root;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Two sources feed this page: the stored sessions go to SessionListObserver and the events
        // go to EmgListObserver.
        viewModel.getRecords().observe(getViewLifecycleOwner(), new SessionListObserver(this));
        viewModel.repository.eventDao.observeAll().observe(getViewLifecycleOwner(), new EmgListObserver(this));
    }

    public final void showCounts(List<MonitorSession> l) {
        // The totals are int sums, so an empty list shows 0 for steps, distance and jumps, and a
        // total beyond the int range wraps around.
        int steps = 0, jumps = 0, distance = 0, maxHr, minHr;

        for (MonitorSession s : l) {
            steps += s.session.steps;
            distance += s.session.distance;
            jumps += s.session.jumps;
        }


        // This is the mean of the per-session average heart rates among the sessions the filter
        // keeps, truncated by the int cast: averages of 70 and 75 give 72.5, shown as 72. If no
        // session passes the filter, orElse gives 0.
        int hrm = (int) l.stream()
                .filter(NonZeroAverageFilter.INSTANCE)
                .mapToInt(MonitorSession::averageHeartRate)
                .average()
                .orElse(0);

        // The minimum and maximum each use their own filter, so hrMin, hrMax and hrAverage can
        // rest on different sets of sessions; an empty result shows 0.
        minHr = l.stream()
                .filter(NonZeroCountFilter.INSTANCE)
                .mapToInt(MonitorSession::minHeartRate)
                .min()
                .orElse(0);

        maxHr = l.stream()
                .filter(ActiveSamplePredicate.INSTANCE)
                .mapToInt(MonitorSession::maxHeartRate)
                .max()
                .orElse(0);


        binding.steps.setText(String.valueOf(steps));
        binding.distance.setText(String.valueOf(distance));
        binding.jumps.setText(String.valueOf(jumps));
        binding.hrAverage.setText(String.valueOf(hrm));
        binding.hrMin.setText(String.valueOf(minHr));
        binding.hrMax.setText(String.valueOf(maxHr));
    }

    /**
     * Sums three filtered duration totals, which the conversion below treats as milliseconds, and
     * shows each as hours and minutes, dropping any leftover seconds.
     */
    public final void showDurations(List<Event> list) {
        // get duration of rest spans
        long rest = list.stream()
                .filter(RestPredicate.INSTANCE)
                .mapToLong(SpanDurationMapper.INSTANCE)
                .sum();

        // get standing postures during summary
        long stand = list.stream()
                .filter(StandPostureFilter.INSTANCE)
                .mapToLong(SampleDurationMapper.INSTANCE)
                .sum();

        // get wrong postures during summary
        long wrong = list.stream()
                .filter(WrongPostureRecordFilter.INSTANCE)
                .mapToLong(DurationExtractor.INSTANCE)
                .sum();


        // Worked example: rest = 5,400,000 gives hours 1 and minutes (5,400,000 - 3,600,000) /
        // 60,000 = 30, shown as 1h 30'. rest = 1,500,000 gives hours 0, so only 25' is shown, and
        // 59,999 still shows 0'.
        int hours = (int) (rest / 3600000);
        int minutes = (int) (rest - (hours * 3600000)) / 60000;
        String s = hours != 0 ? String.format("%sh %s'", hours, minutes) : String.format("%s'", minutes);
        binding.resting.setText(s);

        hours = (int) (stand / 3600000);
        minutes = (int) (stand - (hours * 3600000)) / 60000;
        s = hours != 0 ? String.format("%sh %s'", hours, minutes) : String.format("%s'", minutes);
        binding.standing.setText(s);

        // The same conversion is applied to wrong-posture time, which is written to the posture
        // field.
        hours = (int) (wrong / 3600000);
        minutes = (int) (wrong - (hours * 3600000)) / 60000;
        s = hours != 0 ? String.format("%sh %s'", hours, minutes) : String.format("%s'", minutes);
        binding.posture.setText(s);
    }
}
