/*
 * Robolectric tests that open the ECG and EMG screens from the menu of a started MainActivity, let
 * the app's SensorPlayer accept the connection, and push sample packets through the real sensor
 * manager. Expected values are computed here from PACKET, VOLTS and fresh iirj Butterworth
 * filters, then compared with the last points the charts hold. A change to scaling, filter
 * parameters or stage order therefore shows up as a numeric mismatch. Helpers find the lead pages,
 * the filter dialog's list and its rows. ecgSample carries a synthetic pulse train across calls in
 * simulated time.
 */
package com.zalradex.biomonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.DataSet;
import com.zalradex.biomonitor.ui.EcgFragment;
import com.zalradex.biomonitor.ui.EmgFragment;
import com.zalradex.biomonitor.ui.MainActivity;
import com.zalradex.biomonitor.ui.MenuFragment;
import com.zalradex.biomonitor.view.EcgLinealChart;
import com.zalradex.biomonitor.view.EmgLinealChart;
import com.zalradex.biomonitor.view.LorentzPlot;

import app.ble.session.BleSensorManager;
import app.chart.filter.EcgOneLeadFragment;
import app.chart.filter.EcgThreeLeadFragment;
import app.chart.filter.EmgOneLeadFragment;
import app.chart.filter.EmgThreeLeadFragment;
import app.chart.filter.LorentzFragment;
import app.data.monitor.Arrhythmia;
import app.data.monitor.MonitorSession;
import app.data.monitor.SaveSessionTask;
import app.dialog.SignalDialogFragment;
import app.heartrate.FilteredProcessor;
import app.heartrate.PulseReportTask;
import app.heartrate.SimpleProcessor;
import app.signal.filter.Transform;
import app.ui.filter.ItemListAdapter;
import app.ui.filter.ItemListAdapter.ItemViewHolder;

import d.d.a.a.e.m;

import java.io.File;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.DoubleUnaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import uk.me.berndporr.iirj.Butterworth;

/**
 * The ECG and EMG screens as MainActivity hosts them, fed with packets through the app's sensor
 * manager: lead pages, contact, pulse count and heart rate, capture, Lorentz plot, EMG envelope
 * and the filter-stage dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.", "com.zalradex.biomonitor."})
public class BiosignalScreenTest {
    // One packet of ten samples, the size that sendSamples and warmUp use throughout.
    static final short[] PACKET = {100, 2000, -3000, 4000, 5000, -6000, 7000, 8000, 9000, 10000};
    /** Volts per count of a single-channel packet. */
    static final double VOLTS = 4.76837158E-7;
    MainActivity activity;
    SensorPlayer sensor;
    // Index of the next synthetic ECG sample. It is kept across syntheticEcg calls so the pulse
    // train continues without a jump.
    int ecgSample;

    @Test
    public void ecgLeadPagesChartTheSamplesAndContact() {
        EcgFragment ecg = open(menu -> menu.binding.headerCard);
        // On CONNECTED the screen starts the stream.
        assertEquals(1, sensor.service.getCharacteristic(BleSensorManager.CONTROL_UUID).getValue()[0]);
        // The filter switch with no stage enabled passes the samples through (in mV).
        ecg.binding.enableSwitch.performClick();
        // Gets past the 250 zeroed outputs, so the points checked below come from PACKET itself.
        warmUp();
        EcgLinealChart chart = page(ecg, EcgOneLeadFragment.class).binding.ecgChart;
        // true gives the contact state, so the chart is highlighted. false, two lines below,
        // clears the highlight and hides the chart.
        sensor.sendSamples(true, PACKET);
        // With no stage enabled, the last ten points equal PACKET in mV; for example, 100 counts
        // is 100 × 4.76837158E-7 × 1000 ≈ 0.0477 mV.
        assertEnds(filtered(null), chart.points, chart.lastIdx);
        assertTrue(chart.highlighted);
        sensor.sendSamples(false, PACKET);
        assertFalse(chart.highlighted);
        assertEquals(View.GONE, chart.getVisibility());
        // A window shrunk below the slot to write next starts again at slot 0.
        chart.setMaxIndex(5);
        // The two samples go to slots 0 and 1, leaving lastIdx at 2.
        chart.appendSamples(new double[] {1, 2});
        assertEquals(2, chart.lastIdx);

        ecg.binding.optionGroup.check(R.id.btn_3_lead);
        // page idles first, so the three-lead page exists once the radio has switched.
        EcgThreeLeadFragment three = page(ecg, EcgThreeLeadFragment.class);
        sensor.sendSamples(true, PACKET);
        assertEnds(filtered(null), three.binding.ecgChartOne.points, three.binding.ecgChartOne.lastIdx);
        assertTrue(three.binding.ecgChartOne.highlighted);
        // Single-channel packets feed lead 1 only.
        assertEquals(View.GONE, three.binding.ecgChartTwo.getVisibility());
    }

    @Test
    public void syntheticEcgShowsPulseCountHeartRateAndLivePoints() {
        EcgFragment ecg = open(menu -> menu.binding.headerCard);
        // The ECG screen leaves the FilteredProcessor in place, and the report uses its detector
        // and beat output.
        FilteredProcessor processor = (FilteredProcessor) sensor.manager.data;
        ecg.binding.optionGroup.check(R.id.btn_lorentz);
        LorentzPlot plot = page(ecg, LorentzFragment.class).binding.lorentzPlot;
        // The task BeatDetector schedules every 20 s.
        PulseReportTask report = new PulseReportTask(processor.detector, processor.beatOutput);
        // The first 10 s: at this point the report finds the detector still settling.
        syntheticEcg(10);
        report.run();
        SensorPlayer.idle();
        // Beats are skipped while the detector settles: the count is flagged.
        assertEquals("-", ecg.binding.titleText.getText().toString());
        // 20 more seconds continue the same train; both texts must then be within 3 of 72.
        syntheticEcg(20);
        report.run();
        SensorPlayer.idle();
        assertEquals(72, Integer.parseInt(ecg.binding.titleText.getText().toString()), 3);
        assertEquals(72, Integer.parseInt(ecg.binding.subtitleText.getText().toString()), 3);
        // No session stored: the plot follows the live arrhythmias.
        assertTrue(processor.recentIntervals.size() > 10);
        // One plot point per recent interval.
        assertEquals(processor.recentIntervals.size(), points(plot).size());
    }

    @Test
    public void captureWritesTheRawSamplesToXls() throws Exception {
        EcgOneLeadFragment one = page(open(menu -> menu.binding.headerCard), EcgOneLeadFragment.class);
        // Without the storage permission a tap only asks for it.
        one.binding.resetButton.performClick();
        // 106 is the storage permission request, and capture has not started.
        assertEquals(106, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(one.capturing);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage granted and mounted, the tap starts capturing and the button reads stop.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        one.binding.resetButton.performClick();
        assertEquals(activity.getString(R.string.stop), one.binding.resetButton.getText().toString());
        sensor.sendSamples(true, PACKET);
        sensor.sendSamples(true, PACKET);
        // The third tap stops and writes the file. The toast carries its name: bioMonitor_ecg_
        // followed by six digits.
        one.binding.resetButton.performClick();
        String name = ShadowToast.getTextOfLatestToast();
        assertTrue(name, name.matches("bioMonitor_ecg_\\d{6}\\.xls"));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        Sheet sheet = Workbook.getWorkbook(new File(dir, "BioMonitor/" + name)).getSheet("Datos");
        // Two packets give one row per sample, so 20 rows in the Datos sheet.
        assertEquals(20, sheet.getRows());
        for (int row = 0; row < 20; row++) {
            // Rows repeat PACKET every ten and hold volts, without the ×1000 that filtered
            // applies. For example, row 13 is 4000 counts, and 4000 × 4.76837158E-7 ≈ 0.00191 V.
            assertEquals(PACKET[row % 10] * VOLTS, ((NumberCell) sheet.getCell(0, row)).getValue(), 1e-9);
        }
        // Writing the file also empties the sample buffer.
        assertTrue(one.samples.isEmpty());
    }

    @Test
    public void lorentzPlotHoldsTheStoredArrhythmias() throws Exception {
        start();
        MonitorSession stored = new MonitorSession();
        // Going by the expected string, each Arrhythmia's two float arguments become its plotted
        // point.
        stored.session.time = 0L;
        stored.arrhythmias.add(new Arrhythmia(1L, 120f, -80f));
        stored.arrhythmias.add(new Arrhythmia(2L, -300f, 40f));
        // Saved on the repository's executor; get() waits for the save to finish before the screen
        // opens.
        FutureTask<Void> save = new FutureTask<>(new SaveSessionTask(activity.viewModel.repository, stored), null);
        activity.viewModel.repository.executor.execute(save);
        save.get();
        EcgFragment ecg = tap(menu -> menu.binding.headerCard);
        ecg.binding.optionGroup.check(R.id.btn_lorentz);
        LorentzPlot plot = page(ecg, LorentzFragment.class).binding.lorentzPlot;
        // Room delivers the sessions from its own thread.
        for (int i = 0; i < 500 && plot.getData() == null; i++) {
            Thread.sleep(20);
            SensorPlayer.idle();
        }
        // The point of the arrhythmia added second comes first, so points are in ascending x, not
        // insertion order.
        assertEquals("-300.0,40.0 120.0,-80.0", points(plot).stream().map(p -> p.x + "," + p.y).collect(Collectors.joining(" ")));
    }

    @Test
    public void emgRunsTheSimpleProcessorAndShowsTheEnvelope() {
        EmgFragment emg = open(menu -> menu.binding.summaryCard);
        // Opening the EMG screen put the manager on SimpleProcessor.
        assertTrue(sensor.manager.data instanceof SimpleProcessor);
        warmUp();
        EmgLinealChart chart = page(emg, EmgOneLeadFragment.class).binding.emgChartOne;
        // The expected chain is built here. First a band stop of order 2 at 250 Hz, centred on 50
        // Hz and 5 Hz wide. Then a band pass centred on 50 Hz and 40 Hz wide, which passes 30 to
        // 70 Hz.
        Butterworth notch = new Butterworth();
        notch.bandStop(2, 250, 50, 5);
        Butterworth band = new Butterworth();
        band.bandPass(2, 250, 50, 40);
        double[] raw = filtered(value -> band.filter(notch.filter(value)));
        // The envelope is the rectified signal through a 1 Hz low pass, times 2. The warm-up zeros
        // leave the app's filters at rest, so these fresh filters match them.
        Butterworth smooth = new Butterworth();
        smooth.lowPass(2, 250, 1);
        double[] envelope = new double[10];
        for (int i = 0; i < 10; i++) {
            envelope[i] = 2 * smooth.filter(Math.abs(raw[i]));
        }
        sensor.sendSamples(true, PACKET);
        assertTrue(chart.highlighted);
        // Series 0 holds the filtered signal and series 1 the envelope; both end with this packet.
        assertEnds(raw, series(chart, 0), series(chart, 0).size());
        assertEnds(envelope, series(chart, 1), series(chart, 1).size());

        emg.binding.modeGroup.check(R.id.btn_3_lead);
        EmgLinealChart lead1 = page(emg, EmgThreeLeadFragment.class).binding.emgChartOne;
        // With the switch on and no stage enabled, lead 1 shows PACKET in mV, unfiltered.
        emg.binding.toggleSwitch.performClick();
        sensor.sendSamples(true, PACKET);
        assertEnds(filtered(null), series(lead1, 0), series(lead1, 0).size());
        assertTrue(lead1.highlighted);
        emg.binding.closeButton.performClick();
        // The dialog's adapter holds the processor's own stageChains list, so edits made in the
        // dialog reach the processor.
        assertSame(sensor.manager.data.stageChains, ((ItemListAdapter) dialog(emg).getAdapter()).groups);

        // Up and the EMG screen again: the switch and Options show the stages still on.
        activity.onBackPressed();
        emg = tap(menu -> menu.binding.summaryCard);
        assertTrue(emg.binding.toggleSwitch.isChecked());
        assertTrue(emg.binding.closeButton.isEnabled());
        emg.binding.toggleSwitch.performClick();
        // Switching off reaches the processor's flag.
        assertFalse(sensor.manager.data.useFilterChain);

        // Back on the ECG screen the beat detector's processor returns.
        activity.onBackPressed();
        tap(menu -> menu.binding.headerCard);
        assertTrue(sensor.manager.data instanceof FilteredProcessor);
    }

    @Test
    public void dialogEnablesEditsAndReordersStages() {
        EcgFragment ecg = open(menu -> menu.binding.headerCard);
        List<List<Transform>> chains = sensor.manager.data.stageChains;
        // Options stays disabled until the switch turns the chain on.
        assertFalse(ecg.binding.confirmButton.isEnabled());
        ecg.binding.enableSwitch.performClick();
        ecg.binding.confirmButton.performClick();
        RecyclerView list = dialog(ecg);
        // Stage i's enabled, cachedValue, upperLimit and lowerLimit across every channel's chain.
        // distinct collapses them to one entry as long as all channels agree.
        Function<Integer, String> stage = i -> chains.stream().map(c -> c.get(i).enabled + "/" + c.get(i).cachedValue + "/" + c.get(i).upperLimit + "/" + c.get(i).lowerLimit).distinct().collect(Collectors.joining(" "));
        // All 8 stages joined into one string, so the state before and after scrolling can be
        // compared.
        Supplier<String> all = () -> IntStream.range(0, 8).mapToObj(stage::apply).collect(Collectors.joining(" | "));
        String before = all.get();
        // A few rows fit on this screen: scrolling down and back binds rows to other stages, and
        // each row shows its stage's name and just the fields that stage has.
        for (int k = -40; k < 40; k++) {
            // Forty steps of 50 px down, then forty steps back up.
            list.scrollBy(0, k < 0 ? 50 : -50);
            SensorPlayer.idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                ItemViewHolder shown = (ItemViewHolder) list.getChildViewHolder(list.getChildAt(c));
                Transform t = chains.get(0).get(shown.getAdapterPosition());
                // The checkbox must be laid out wide enough to tap.
                assertTrue(shown.binding.agreeCheckBox.getWidth() > 100);
                assertEquals(t.cachedValue != null, shown.binding.emailRow.getVisibility() == View.VISIBLE);
                assertEquals(t.upperLimit != null, shown.binding.nameRow.getVisibility() == View.VISIBLE);
                assertEquals(t.lowerLimit != null, shown.binding.noteRow.getVisibility() == View.VISIBLE);
            }
        }
        // Binding rows to other stages changed no stage.
        assertEquals(before, all.get());
        // A reused row keeps only its last bind's watchers: a wrong entry shows one message.
        int toasts = ShadowToast.shownToastCount();
        row(list, 0).binding.emailInput.setText("x");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // Stage 0 is the band stop: enable it, order 2, centre 60 Hz, in every channel.
        row(list, 0).binding.agreeCheckBox.performClick();
        row(list, 0).binding.emailInput.setText("2");
        row(list, 0).binding.nameInput.setText("60");
        // Order 2 and centre 60 come from the edits, and 20.0 is the lower limit the edits left
        // alone, the same in every channel.
        assertEquals("true/2/60.0/20.0", stage.apply(0));
        // Warms up again so the enabled band stop starts from rest, matching the fresh expected
        // filter.
        warmUp();
        Butterworth expected = new Butterworth();
        expected.bandStop(2, 250, 60, 20);
        EcgLinealChart chart = page(ecg, EcgOneLeadFragment.class).binding.ecgChart;
        sensor.sendSamples(true, PACKET);
        assertEnds(filtered(expected::filter), chart.points, chart.lastIdx);

        // Drag the first row's handle below the second: every channel's chain swaps them.
        Transform first = chains.get(0).get(0);
        Transform second = chains.get(0).get(1);
        ItemViewHolder row = row(list, 0);
        View handle = row.binding.sendButton;
        // The centre of the handle in list coordinates: the row's top plus the handle's offset
        // inside the row.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = row.itemView.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // The drag target is 10 px below the second row's bottom.
        float dy = row(list, 1).itemView.getBottom() + 10 - y;
        long t = SystemClock.uptimeMillis();
        // Down, then ten moves 16 ms apart covering dy in even steps, then up at 200 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Lets 1000 ms of simulated time pass before the chains are checked.
        SensorPlayer.advance(1000);
        for (List<Transform> chain : chains) {
            // sampleIndex identifies the stage, so each chain must now hold the former second
            // stage in first place.
            assertEquals(second.sampleIndex + " " + first.sampleIndex, chain.get(0).sampleIndex + " " + chain.get(1).sampleIndex);
        }
        // The box of the row now first switches the stage now first.
        list.scrollToPosition(0);
        SensorPlayer.idle();
        // first was enabled earlier and must stay enabled, so second becoming enabled shows that
        // this click reached the stage that moved to row 0.
        row(list, 0).binding.agreeCheckBox.performClick();
        assertTrue(second.enabled);
        assertTrue(first.enabled);
    }

    /** The list of the filter dialog a screen has shown. */
    private static RecyclerView dialog(Fragment screen) {
        // Idles first so the dialog fragment shown by the button click is attached.
        SensorPlayer.idle();
        return ((SignalDialogFragment) screen.getChildFragmentManager().findFragmentByTag("dialog")).binding.recyclerView;
    }

    private static ItemViewHolder row(RecyclerView list, int position) {
        // Null for a position that has not been laid out.
        return (ItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static List<m> points(LorentzPlot plot) {
        // The entries of the plot's first data set.
        return ((DataSet<m>) plot.getData().i.get(0)).entries;
    }

    private static List<m> series(EmgLinealChart chart, int set) {
        // The entries of the chart's line data set with index set.
        return ((DataSet<m>) chart.chart.getLineData().e(set)).entries;
    }

    /** PACKET in mV, through a filter (none: as sent). */
    private static double[] filtered(DoubleUnaryOperator filter) {
        double[] values = new double[PACKET.length];
        for (int i = 0; i < values.length; i++) {
            // Counts to mV; for example, -3000 becomes -3000 × 4.76837158E-7 × 1000 ≈ -1.43 mV.
            values[i] = PACKET[i] * VOLTS * 1000;
            values[i] = filter == null ? values[i] : filter.applyAsDouble(values[i]);
        }
        return values;
    }

    private static void assertEnds(double[] expected, List<m> entries, int end) {
        for (int i = 0; i < expected.length; i++) {
            // Aligns expected with the end: with end 30 and ten values, entries 20 to 29 are
            // compared, within 1e-4.
            assertEquals(expected[i], entries.get(end - expected.length + i).y, 1e-4);
        }
    }

    /** 25 packets of zeros: the processors zero their first 250 outputs. */
    private void warmUp() {
        for (int i = 0; i < 25; i++) {
            // 250 zero samples in all.
            sensor.sendSamples(true, new short[10]);
        }
    }

    /** A pulse train at 72 beats per minute, 250 Hz, in simulated real time. */
    private void syntheticEcg(int seconds) {
        short[] packet = new short[10];
        for (int end = ecgSample + 250 * seconds; ecgSample < end; ecgSample++) {
            // The period is 250 × 60 / 72 = 208 samples in integer division, one beat every 0.832
            // s, or about 72.1 per minute. Each beat is a Gaussian peak of 30000 counts at sample
            // 20 of its period, 3 samples wide.
            packet[ecgSample % 10] = (short) (30000 * Math.exp(-Math.pow((ecgSample % (250 * 60 / 72) - 20) / 3.0, 2)));
            // Sends a full packet every ten samples, then advances 40 ms of simulated time, the
            // span of ten samples at 250 Hz.
            if (ecgSample % 10 == 9) {
                sensor.sendSamples(true, packet);
                SensorPlayer.advance(40);
            }
        }
    }

    /** Starts the app (permissions granted, Bluetooth on), taps a menu card, the sensor answers. */
    private <T extends Fragment> T open(Function<MenuFragment, View> card) {
        start();
        // The card is tapped before the sensor accepts, so the screen is already observing when
        // the connection comes up.
        T screen = tap(card);
        sensor = SensorPlayer.ofApp().accept();
        return screen;
    }

    private void start() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The same start as AppStartTest, with the permissions granted and Bluetooth on.
        shadowOf(app).grantPermissions(MainActivity.requiredPermissions().toArray(new String[0]));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        activity = Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        SensorPlayer.idle();
    }

    /** Taps a card of the menu on screen and returns the screen it opens. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tap(Function<MenuFragment, View> card) {
        SensorPlayer.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // Here the primary navigation fragment is the menu.
        card.apply((MenuFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).performClick();
        SensorPlayer.idle();
        // Unchecked cast: the caller's type must match the screen the card opens, or a
        // ClassCastException follows where the result is used.
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The lead page a screen has created. */
    private static <T extends Fragment> T page(Fragment screen, Class<T> type) {
        SensorPlayer.idle();
        // orElseThrow fails the test when the pager has not created a page of that type.
        return screen.getChildFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }
}
