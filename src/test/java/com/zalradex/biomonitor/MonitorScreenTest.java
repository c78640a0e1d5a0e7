/*
 * Drives the app's monitor screen under Robolectric. start launches MainActivity with permissions
 * and Bluetooth on, and openMonitor taps the menu's status card. Each test then taps icons, check
 * boxes and dialog buttons, and checks toasts, services, preferences, texts, charts or an exported
 * workbook. Rows are written and counted through the repository's executor with onRepository. The
 * screen loads them asynchronously, so waitFor and waitForText keep advancing SensorPlayer until
 * the expected state shows. start must run first in each test, because it sets the activity and
 * repository fields that every other helper reads.
 */
package com.zalradex.biomonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.github.mikephil.charting.data.DataSet;
import com.zalradex.biomonitor.services.SessionMonitorService;
import com.zalradex.biomonitor.ui.MainActivity;
import com.zalradex.biomonitor.ui.MenuFragment;
import com.zalradex.biomonitor.ui.MonitorFragment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Supplier;

import app.chart.filter.EcgMovementFragment;
import app.chart.filter.SummaryFragment;
import app.chart.filter.WrongPostureFragment;
import app.data.monitor.Event;
import app.data.monitor.HeartRate;
import app.data.monitor.MonitorRepository;
import app.data.monitor.PostureState;
import app.data.monitor.Session;
import d.d.a.a.e.k_2;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The monitor screen as MainActivity opens it, over rows saved through the app's repository. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.", "com.zalradex.biomonitor."})
public class MonitorScreenTest {

    // 5 March 2024 14:30, device time zone
    private static final long T0 = new GregorianCalendar(2024, 2, 5, 14, 30).getTimeInMillis();
    // One minute in milliseconds, used for event lengths: 40 * MIN is 2,400,000 ms.
    private static final long MIN = 60000;

    // Set by start and reused by the helpers, so it is null until start runs.
    private MainActivity activity;
    // Taken from the activity's view model in start; session, event and onRepository write through
    // its DAOs and executor.
    private MonitorRepository repository;

    @Test
    public void sessionToggleStartsTheServiceOnlyWhenConnected() {
        MonitorFragment monitor = start().openMonitor();
        monitor.binding.thirdIcon.performClick();
        // With no sensor connected, confirming the dialog only shows a toast: no service starts
        // and the session stays inactive.
        assertEquals(activity.getString(R.string.activate_monitor), click(DialogInterface.BUTTON_POSITIVE));
        assertEquals(activity.getString(R.string.not_connected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedService());
        assertFalse(activity.viewModel.isSessionActive());

        // Once the simulated sensor is accepted, the same confirmation starts
        // SessionMonitorService and marks the session active.
        SensorPlayer.ofApp().accept();
        monitor.binding.thirdIcon.performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        // getNextStartedService takes the intent off the shadow's queue, so each check sees only
        // what started since the previous one.
        assertEquals(SessionMonitorService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.viewModel.isSessionActive());
        assertEquals(activity.getString(R.string.session_activated), monitor.binding.valueText.getText().toString());

        // With the session active, the icon asks to disable instead, and confirming stops the same
        // service.
        monitor.binding.thirdIcon.performClick();
        assertEquals(activity.getString(R.string.disable_monitor), click(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SessionMonitorService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertFalse(activity.viewModel.isSessionActive());
        assertEquals(activity.getString(R.string.session_disabled), monitor.binding.valueText.getText().toString());
    }

    @Test
    public void timesShowTheSavedSessions() throws Exception {
        start();
        // Sessions are saved 30 s apart; the first one, at T0, gives the start time.
        for (int i = 0; i < 125; i++) {
            session(T0 + i * 30000L, 0, 0, 0);
        }
        MonitorFragment monitor = openMonitor();
        // 125 x 30 s = 1 h 2 min 30 s
        waitForText(monitor.binding.unitText, "Session time: 1h 2'");
        // GregorianCalendar months count from 0, so month 2 in T0 is March, shown as 05/03/2024.
        waitForText(monitor.binding.captionText, "Start time: 05/03/2024 14:30");
    }

    @Test
    public void alertBoxesNeedTheirSettingFirst() {
        MonitorFragment monitor = start().openMonitor();
        // This is the fragment's own preferences object, so the test reads and writes the values
        // the check boxes use.
        SharedPreferences preferences = monitor.preferences;
        // no limit set: the box stays off, nothing is saved, a dialog points to the settings
        monitor.binding.firstCheckBox.performClick();
        assertEquals(activity.getString(R.string.set_value_max_rate), click(DialogInterface.BUTTON_NEGATIVE));
        // This box's dialog is not answered here; the final step clicks the latest dialog and
        // expects the posture box's message.
        monitor.binding.secondCheckBox.performClick();
        assertFalse(monitor.binding.firstCheckBox.isChecked() || monitor.binding.secondCheckBox.isChecked());
        assertFalse(preferences.contains("hrExceededNotification") || preferences.contains("wrongPostureNotification"));

        // with the limits set, each box saves its state
        preferences.edit().putString("hr_exceeded", "150").putInt("WRONG_ANGLE_ACTIVE", 1).apply();
        monitor.binding.firstCheckBox.performClick();
        monitor.binding.secondCheckBox.performClick();
        assertTrue(preferences.getBoolean("hrExceededNotification", false) && preferences.getBoolean("wrongPostureNotification", false));

        // OK on the posture box's dialog opens the settings screen
        assertEquals(activity.getString(R.string.set_value_wrong_posture_dialog), click(DialogInterface.BUTTON_POSITIVE));
        // current() gives the nav host's shown fragment, so its controller reports where OK
        // navigated.
        assertEquals(R.id.settingsFragment, NavHostFragment.findNavController(current()).getCurrentDestination().getId());
    }

    @Test
    public void clearEmptiesTheDatabase() throws Exception {
        start();
        // One session with 10 steps, 1 jump, 7 m and two readings, plus one event, gives each of
        // the three tables a row to clear.
        session(T0, 10, 1, 7f, 70, 80);
        event(PostureState.REST, T0, T0 + MIN);
        MonitorFragment monitor = openMonitor();
        // Waiting for the start time makes sure the screen has loaded the rows before the clear.
        waitForText(monitor.binding.captionText, "Start time: 05/03/2024 14:30");
        monitor.binding.firstIcon.performClick();
        assertEquals(activity.getString(R.string.clear_session), click(DialogInterface.BUTTON_POSITIVE));
        // The counts run on the repository's executor after the clear; "0 0 0" means the monitor,
        // heart_rate and event tables are all empty.
        assertEquals("0 0 0", onRepository(() -> count("monitor") + " " + count("heart_rate") + " " + count("event")));
        // An empty database shows a zero session time, not blank text.
        waitForText(monitor.binding.unitText, "Session time: 0h 0'");
    }

    @Test
    public void exportWritesTheChosenDocument() throws Exception {
        start();
        session(T0, 10, 1, 7f, 70, 80);
        event(PostureState.WRONG_POSTURE, T0, T0 + MIN);
        MonitorFragment monitor = openMonitor();
        // the platform's MIME map (empty under Robolectric)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("xls", "application/vnd.ms-excel");
        // The export icon asks for a document through CREATE_DOCUMENT; the regex accepts any
        // digits in the suggested file name.
        monitor.binding.secondIcon.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue((request.getAction() + " " + request.getType() + " " + request.getStringExtra(Intent.EXTRA_TITLE))
                .matches("android.intent.action.CREATE_DOCUMENT application/vnd.ms-excel monitor_\\d{4}_\\d{6}\\.xls"));

        File chosen = new File(activity.getCacheDir(), "chosen.xls");
        // Handing back a cache file as the chosen document makes the app write there; the write
        // happens in the background, so the test waits for the file to grow.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        waitFor(() -> chosen.length() > 0);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(chosen))) {
            assertEquals("monitor heart_rate arrhythmia event", book.getSheetName(0) + " " + book.getSheetName(1)
                    + " " + book.getSheetName(2) + " " + book.getSheetName(3));
            // a title row, then the rows
            assertEquals("1 2 1", book.getSheetAt(0).getLastRowNum() + " " + book.getSheetAt(1).getLastRowNum()
                    + " " + book.getSheetAt(3).getLastRowNum());
        }
    }

    @Test
    public void summaryShowsTotalsOfTwoSessionsAndTheirEvents() throws Exception {
        start();
        // Steps add up to 7 + 9 = 16 and jumps to 1 + 2 = 3; the first session's readings 60 and
        // 80 give its average of 70.
        session(T0, 7, 1, 4.9f, 60, 80);
        session(T0 + 30000, 9, 2, 6.3f, 90);
        // All events start at T0; REST lasts 40 and 20 min, STAND 90 min and WRONG_POSTURE 45 min.
        event(PostureState.REST, T0, T0 + 40 * MIN);
        event(PostureState.REST, T0, T0 + 20 * MIN);
        event(PostureState.STAND, T0, T0 + 90 * MIN);
        event(PostureState.WRONG_POSTURE, T0, T0 + 45 * MIN);
        // The summary is the pager's first page, at position 0.
        SummaryFragment summary = (SummaryFragment) page(openMonitor(), R.id.btn_summary, 0);
        waitForText(summary.binding.steps, "16");
        // jumps; distance 4.9 m + 6.3 m, added into an int
        assertEquals("3 10", summary.binding.jumps.getText() + " " + summary.binding.distance.getText());
        // mean of the session averages 70 and 90; min and max over all readings
        assertEquals("80 60 90", summary.binding.hrAverage.getText() + " " + summary.binding.hrMin.getText()
                + " " + summary.binding.hrMax.getText());
        // The two REST events add up: 40 + 20 min is shown as 1h 0'.
        waitForText(summary.binding.resting, "1h 0'");
        // Under an hour the summary drops the hour part, so 45 min of wrong posture reads 45'.
        assertEquals("1h 30' 45'", summary.binding.standing.getText() + " " + summary.binding.posture.getText());
    }

    @Test
    public void chartsHoldTheDataOfTheRows() throws Exception {
        start();
        session(T0, 7, 1, 4.9f, 60, 80);
        // The middle session has no readings, and the last one has a single reading of 100.
        session(T0 + 30000, 9, 2, 6.3f);
        session(T0 + 60000, 4, 0, 2.8f, 100);
        // There is a 20 s wrong-posture event and a 50 s standing event; only the wrong-posture
        // one shapes the pie.
        event(PostureState.WRONG_POSTURE, T0, T0 + 20000);
        event(PostureState.STAND, T0, T0 + 50000);
        MonitorFragment monitor = openMonitor();

        // The movement chart is page 1; its data appears once the LiveData queries finish.
        EcgMovementFragment movement = (EcgMovementFragment) page(monitor, R.id.btn_ecg_movement, 1);
        waitFor(() -> movement.binding.movementChart.getData() != null);
        k_2 data = (k_2) movement.binding.movementChart.getData();
        // heart-rate line (sessions with readings), steps and jumps bars, at offsets from the first session
        assertEquals("[0.0:70.0, 60000.0:100.0]", points(data.j.i.get(0)));
        assertEquals("[0.0:7.0, 30000.0:9.0, 60000.0:4.0]", points(data.k.i.get(0)));
        assertEquals("[0.0:1.0, 30000.0:2.0, 60000.0:0.0]", points(data.k.i.get(1)));

        WrongPostureFragment posture = (WrongPostureFragment) page(monitor, R.id.btn_wrong_posture, 2);
        waitFor(() -> posture.binding.posturePieChart.getData() != null);
        // wrong and correct time: 3 sessions of 30 s, 20 s of them wrong
        assertEquals("[0.0:20000.0, 0.0:70000.0]", points(posture.binding.posturePieChart.getData().i.get(0)));
        // a session saved while the page shows adds its 30 s
        session(T0 + 90000, 0, 0, 0);
        // Four sessions make 120 s; after the 20 s of wrong posture, correct time becomes 100 s,
        // and the wrong slice stays at 20000.
        waitFor(() -> points(posture.binding.posturePieChart.getData().i.get(0)).equals("[0.0:20000.0, 0.0:100000.0]"));
    }

    /** Starts the app from its launcher with permissions and Bluetooth on; it shows the menu. */
    private MonitorScreenTest start() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Permissions and Bluetooth are set before the activity is built, because setup runs
        // create, start and resume at once.
        shadowOf(app).grantPermissions(MainActivity.requiredPermissions().toArray(new String[0]));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The package manager's launch intent starts the activity the same way the launcher would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        repository = activity.viewModel.repository;
        // Idles so the menu's start-up work runs before the first tap.
        SensorPlayer.idle();
        // Returning this lets tests chain start().openMonitor().
        return this;
    }

    private MonitorFragment openMonitor() {
        ((MenuFragment) current()).binding.statusCard.performClick();
        // Lets the navigation finish, so current() then returns the monitor fragment.
        SensorPlayer.idle();
        return (MonitorFragment) current();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The primary navigation fragment is the destination the nav host currently shows.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a page's radio button and returns the page the pager shows. */
    private Fragment page(MonitorFragment monitor, int button, int position) throws InterruptedException {
        monitor.getView().findViewById(button).performClick();
        // Pages are looked up by the tag "f" plus their position; the supplier looks again on each
        // call because the page appears later.
        Supplier<Fragment> page = () -> monitor.getChildFragmentManager().findFragmentByTag("f" + position);
        // A page counts as shown only once its view exists, so its binding can be used.
        waitFor(() -> page.get() != null && page.get().getView() != null);
        assertEquals(position, monitor.binding.pager.getCurrentItem());
        return page.get();
    }

    /** Clicks a button of the latest dialog and returns the dialog's message. */
    private String click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read before the click, since the click may dismiss the dialog.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(button).performClick();
        // Idles so the button's effects are done before the caller checks them.
        SensorPlayer.idle();
        return message;
    }

    /** A saved session as SaveSessionTask writes it: the monitor row, then its heart rates. */
    private void session(long time, int steps, int jumps, float distance, int... rates) throws Exception {
        onRepository(() -> {
            Session session = new Session();
            session.time = time;
            session.steps = steps;
            session.jumps = jumps;
            session.distance = distance;
            // The insert returns the new row id, which each heart rate needs as sessionMonitorId,
            // so the session row must be saved first.
            long id = repository.sessionDao.insert(session);
            List<HeartRate> heartRates = new ArrayList<>();
            for (int rate : rates) {
                // Each reading takes the session's own time.
                heartRates.add(new HeartRate(rate, time));
                heartRates.get(heartRates.size() - 1).sessionMonitorId = id;
            }
            repository.heartRateDao.insert(heartRates);
            return id;
        });
    }

    private void event(PostureState type, long start, long end) throws Exception {
        Event event = new Event(type);
        event.timeStart = start;
        event.timeEnd = end;
        // Queued on the repository's executor, like the session rows.
        onRepository(() -> repository.eventDao.insert(event));
    }

    private int count(String table) {
        // Opened read-only straight from the database file, apart from the repository.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("bioMonitor.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor cursor = db.rawQuery("select count(*) from " + table, null)) {
            // count(*) yields one row, so moveToFirst lands on it.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static String points(Object dataSet) {
        List<String> points = new ArrayList<>();
        for (d.d.a.a.e.m entry : ((DataSet<?>) dataSet).entries) {
            // Uses Float's text form, so values read like 70.0 and offsets like 30000.0.
            points.add(entry.x + ":" + entry.y);
        }
        return points.toString();
    }

    private <T> T onRepository(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        repository.executor.execute(task);
        // get blocks until the task has run, and rethrows any failure wrapped in an
        // ExecutionException, so a failed insert fails the test.
        return task.get();
    }

    /** Room computes LiveData on its own threads: runs the main looper until the screen shows it. */
    private static void waitFor(Supplier<Boolean> done) throws InterruptedException {
        // Runs up to 1000 rounds of advance(20) plus a 10 ms real sleep, about 10 s of sleeping in
        // all, which gives the background threads time to run.
        for (int i = 0; i < 1000 && !done.get(); i++) {
            SensorPlayer.advance(20);
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition that never holds fails here.
        assertTrue(done.get());
    }

    private static void waitForText(TextView view, String expected) throws InterruptedException {
        try {
            waitFor(() -> view.getText().toString().equals(expected));
        } finally {
            // Runs even when waitFor failed, so the failure shows both the expected and the
            // displayed text.
            assertEquals(expected, view.getText().toString());
        }
    }
}
