/*
 * Robolectric tests of the recording session: the played sensor is connected when each test
 * instance is built, start() creates the monitoring service, and ecg, walk and hold feed it
 * packets. ecg, walk and hold move the main looper clock forward after each packet, so the
 * service's time-based debounces and intervals run as in real time. Database reads go through
 * onRepository, which runs them on the repository executor and waits for the result. Notification
 * checks all use id 1278, for both the foreground notification and the alerts.
 */
package com.zalradex.biomonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.zalradex.biomonitor.services.SessionMonitorService;
import com.zalradex.biomonitor.ui.MainActivity;

import app.data.monitor.ClearAllTask;
import app.data.monitor.Event;
import app.data.monitor.MonitorRepository;
import app.data.monitor.MonitorSession;
import app.data.monitor.PostureState;
import app.di.DaggerAppComponent;
import app.export.DialogExportCallback;
import app.export.ExcelExporter;
import app.export.ExportTask;
import app.service.SessionFlushTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The recording session: service, posture and step tracking, alerts, saving, clearing, export. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.", "com.zalradex.biomonitor."})
public class SessionServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DaggerAppComponent component = (DaggerAppComponent) ((App) app).generatedComponent();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    // JUnit builds a new instance for each test, so each test starts with the sensor connected
    // before the service is created.
    private final SensorPlayer sensor = SensorPlayer.ofApp().connect();
    private MonitorRepository repository;
    // Running sample index, so successive ecg calls continue the same pulse train and n % period
    // and n % 10 stay aligned across calls.
    private int ecgSamples;

    @Test
    public void sessionStartedAndFlushedLeavesMonitorRowWithChildren() throws Exception {
        ServiceController<SessionMonitorService> controller = start();
        SessionMonitorService service = controller.get();
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertEquals(1278, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("channel_session", foreground.getChannelId());
        assertNotNull(notifications.getNotificationChannel("channel_session"));
        assertEquals(MainActivity.class.getName(), shadowOf(foreground.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue((shadowOf(foreground.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        // Creating the service attaches its two callbacks to the manager and activates it; the
        // checks after destroy() require all of this to be undone.
        assertTrue(sensor.manager.active && sensor.manager.listener instanceof SessionMonitorService.SensorCallback
                && sensor.manager.data.listener instanceof SessionMonitorService.ProcessorListener);

        // 72 bpm gives a period of 15000 / 72 = 208 samples (integer division), about 72.1 bpm, so
        // the saved average must be within 4 of 72.
        ecg(72, 15);
        int rates = service.sessionData.heartRates.size();
        int points = service.sessionData.arrhythmias.size();
        assertTrue(rates > 3 && points > 0);
        // The flush runs on the test thread, not on a timer.
        new SessionFlushTask(service).run();
        List<MonitorSession> saved = onRepository(() -> repository.sessionDao.getAllSessions());
        assertEquals(1, saved.size());
        assertEquals(rates, saved.get(0).heartRates.size());
        assertEquals(points, saved.get(0).arrhythmias.size());
        assertEquals(72, saved.get(0).averageHeartRate(), 4);

        controller.destroy();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(!sensor.manager.active && sensor.manager.listener == null && sensor.manager.data.listener == null);
    }

    @Test
    public void walkAndJumpBecomeStepsJumpsAndDistance() throws Exception {
        SessionMonitorService service = start().get();
        hold(60, 0);
        // 100 samples at 20 Hz is 5 s of a 1 Hz sine, so two peaks per cycle give 10 steps, within
        // 1.
        walk(1.0, 0.5, 100); // 5 s at one stride a second: two acceleration peaks each
        hold(40, 0);
        // At 20/24 Hz the period is 1.2 s, so the first 12 of these 13 samples are the positive
        // 0.6 s half, reaching 3 g on y.
        walk(20.0 / 24, 2.0, 13); // one 0.6 s push of 2 g
        hold(40, 0);
        int steps = service.postureDetector.stepCount;
        assertEquals(10, steps, 1);
        assertEquals(1, service.postureDetector.jumpCount);
        new SessionFlushTask(service).run();
        // The flush restarts the step count after the steps are copied into the saved session.
        assertEquals(0, service.postureDetector.stepCount);
        MonitorSession saved = onRepository(() -> repository.sessionDao.getAllSessions()).get(0);
        assertEquals(steps, saved.session.steps);
        assertEquals(1, saved.session.jumps);
        // The stored distance is 0.7 per step.
        assertEquals(steps * 0.7f, saved.session.distance, 0.001f);
    }

    @Test
    public void restAndStandIntervalsAreStored() throws Exception {
        start();
        hold(60, 0);
        walk(1.0, 0.5, 60);
        hold(80, 0);  // 4 s without a step: standing
        hold(80, 90); // lying: rest starts and ends the stand
        hold(40, 0);
        walk(1.0, 0.5, 40); // a step ends the rest
        List<Event> events = onRepository(() -> repository.eventDao.getAll());
        // The last two stored events are the stand, ended by lying down, and the rest, ended by
        // the step.
        Event stand = events.get(events.size() - 2);
        Event rest = events.get(events.size() - 1);
        assertEquals(PostureState.STAND, stand.type);
        assertEquals(PostureState.REST, rest.type);
        assertEquals(stand.timeEnd, rest.timeStart);
        // The rest covers the 80 lying samples plus the 40 upright ones at 50 ms each, 6 s before
        // the walk's first step.
        assertTrue(stand.timeEnd - stand.timeStart > 500 && rest.timeEnd - rest.timeStart > 4000);
    }

    @Test
    public void wrongPostureBeyondThresholdStoresEventAndNotifies() throws Exception {
        SessionMonitorService service = start().get();
        // A tilt beyond 40 degrees counts as wrong posture, and the alert notification is enabled.
        prefs.edit().putInt("WRONG_ANGLE_ACTIVE", 2).putInt("WRONG_ANGLE_VALUE", 40)
                .putBoolean("wrongPostureNotification", true).commit();
        hold(30, 0);
        hold(20, 50);
        // The alert text is a time as two-digit fields, then the message.
        assertTrue(text().matches("\\d\\d:\\d\\d:\\d\\d -> Wrong posture detected"));
        assertTrue(service.wrongPostureInterval.timeStart > 0);
        hold(20, 0);
        Event event = onRepository(() -> repository.eventDao.getAll()).get(0);
        assertEquals(PostureState.WRONG_POSTURE, event.type);
        // 20 samples at 50 ms keep the bent posture for 1 s, so the event spans about 1000 ms.
        assertEquals(1000, event.timeEnd - event.timeStart, 200);
    }

    @Test
    public void heartRateOverTheLimitNotifiesOnceUntilReArmed() throws Exception {
        setLimit("60");
        start();
        ecg(72, 10);
        assertTrue(text().endsWith(" -> Heart rate above 60"));
        // Cancelling clears the alert, so posted() returns null until a new one is posted.
        notifications.cancel(1278);
        ecg(72, 4);
        assertNull(posted());
        setLimit("100"); // 72 is more than 5 below: re-armed
        ecg(72, 3);
        assertNull(posted());
        setLimit("60");
        // After the re-arm, the same 72 bpm posts the alert again.
        ecg(72, 3);
        assertNotNull(posted());
    }

    @Test
    public void postureAndStepsWaitTheirDebounceTimes() throws Exception {
        prefs.edit().putInt("WRONG_ANGLE_ACTIVE", 2).putInt("WRONG_ANGLE_VALUE", 40).commit();
        SessionMonitorService service = start().get();
        hold(70, 50); // bent from the start: wrong posture waits 1 s, rest 3 s after the tracker's start
        // The 1 s debounce plus the 50 ms sample step gives 1050 ms, and 3 s plus 50 ms gives 3050
        // ms for the rest.
        assertEquals(1050, service.wrongPostureInterval.timeStart - service.sessionStartTime, 50);
        assertEquals(3050, service.restInterval.timeStart - service.sessionStartTime, 50);
        hold(40, 0);
        int before = service.postureDetector.stepCount;
        // At 20 Hz a 2 Hz sine has 10 samples per cycle, so 100 samples are 10 cycles, each with
        // two peaks.
        walk(2.0, 0.8, 100); // 20 peaks 250 ms apart: the 300 ms debounce keeps every other one
        assertEquals(10, service.postureDetector.stepCount - before, 2);
    }

    @Test
    public void emptySessionsAndEmptyTables() throws Exception {
        SessionMonitorService service = start().get();
        new SessionFlushTask(service).run(); // no heart rate, no arrhythmia: the parent row alone
        // After one flush there is one monitor row and no child rows.
        assertTrue(count("monitor") == 1 && count("heart_rate") == 0 && count("arrhythmia") == 0);
        sensor.drop();
        new SessionFlushTask(service).run(); // sensor gone: nothing saved
        assertEquals(1, count("monitor"));
        repository.executor.execute(new ClearAllTask(repository));
        try (HSSFWorkbook book = export()) {
            // A last row number of 0 means only the header row is left.
            assertEquals(0, book.getSheet("monitor").getLastRowNum());
            assertEquals("steps", book.getSheet("monitor").getRow(0).getCell(2).getStringCellValue());
        }
    }

    /** Exports as ExportResultListener does, to a document Uri, and reads the copy back. */
    private HSSFWorkbook export() throws Exception {
        File copy = new File(app.getCacheDir(), "copy.xls");
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/monitor.xls");
        // Output to the document Uri is written to the cache file, so the workbook can be read
        // back from it.
        shadowOf(app.getContentResolver()).registerOutputStream(uri, new FileOutputStream(copy));
        ProgressDialog dialog = new ProgressDialog(app);
        dialog.show();
        ExcelExporter exporter = new ExcelExporter(Arrays.asList("monitor", "heart_rate", "arrhythmia", "event"), "monitor.xls",
                app.getDatabasePath("bioMonitor.db").getPath(), app.getFilesDir().getPath(), new ArrayList<>(), new ArrayList<>(), null);
        Thread thread = new Thread(new ExportTask(exporter, new DialogExportCallback(dialog, app, uri)));
        thread.start();
        // Joining the export thread, then idling the main looper, lets the callback's main-thread
        // work run before the dialog is checked.
        thread.join();
        SensorPlayer.idle();
        assertFalse(dialog.isShowing());
        return new HSSFWorkbook(new FileInputStream(copy));
    }

    private ServiceController<SessionMonitorService> start() {
        ServiceController<SessionMonitorService> controller = Robolectric.buildService(SessionMonitorService.class).create();
        // Queries in the tests use the repository held by this service instance.
        repository = controller.get().postureLog;
        return controller;
    }

    private void setLimit(String limit) {
        prefs.edit().putString("hr_exceeded", limit).putBoolean("hrExceededNotification", true).commit();
    }

    private Notification posted() {
        return shadowOf(notifications).getNotification(1278);
    }

    private String text() {
        return String.valueOf(posted().extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Synthetic ECG at 250 Hz, one sharp beat per period, continuing from the last call. */
    private void ecg(int bpm, int seconds) {
        // Integer division: 72 bpm gives 208 samples per beat.
        int period = 250 * 60 / bpm;
        short[] packet = new short[10];
        for (int end = ecgSamples + 250 * seconds, n = ecgSamples; n < end; n = ++ecgSamples) {
            // A Gaussian pulse of peak 30000 at sample 20 of each period, about 3 samples wide;
            // StrictMath keeps the values the same on every platform.
            packet[n % 10] = (short) (30000 * StrictMath.exp(-StrictMath.pow((n % period - 20) / 3.0, 2)));
            if (n % 10 == 9) {
                // One packet of 10 samples, then 40 ms, which is 10 samples at 250 Hz.
                sensor.sendSamples(true, packet);
                SensorPlayer.advance(40);
            }
        }
    }

    /** Upright (1 g on y) plus a vertical sine of g at hz, sampled at 20 Hz. */
    private void walk(double hz, double g, int samples) {
        for (int i = 0; i < samples; i++) {
            // y is 8192 counts times (1 + g·sin), so 8192 counts stand for 1 g and the peaks reach
            // 1 + g.
            sensor.sendMotion(0, (int) (8192 * (1 + g * StrictMath.sin(2 * Math.PI * hz * i / 20))), 0, 0, 0, 0);
            // 50 ms per sample gives the 20 Hz rate.
            SensorPlayer.advance(50);
        }
    }

    /** Still, bent forward by the given degrees (the z-y angle): 0 upright, 90 lying. */
    private void hold(int samples, double degrees) {
        double a = Math.toRadians(degrees);
        for (int i = 0; i < samples; i++) {
            // y carries the cosine and z the sine, so 0 degrees gives y 8192 and z 0, and 90
            // degrees gives y 0 and z 8192.
            sensor.sendMotion(0, (int) (8192 * StrictMath.cos(a)), (int) (8192 * StrictMath.sin(a)), 0, 0, 0);
            SensorPlayer.advance(50);
        }
    }

    private <T> T onRepository(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        DaggerAppComponent.provideRepository(component).executor.execute(task);
        // The 10 s timeout makes the test fail, not hang, if the executor never runs the task.
        return task.get(10, TimeUnit.SECONDS);
    }

    private long count(String table) throws Exception {
        return onRepository(() -> {
            // The table name is put into the SQL text; only fixed names are passed in.
            try (Cursor cursor = component.provideDatabase().query("select count(*) from " + table, null)) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        });
    }
}
