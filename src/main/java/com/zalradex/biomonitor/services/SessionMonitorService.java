/*
 * Runs a monitoring session as a foreground service. On creation it switches the sensor manager
 * into recording, attaches a sensor listener and a signal-processor listener, and loads alert
 * settings from the default shared preferences. It also runs a flush task every 30 seconds;
 * onDestroy undoes these steps. Posture callbacks from the SessionStateTracker open and close
 * timed Event intervals, one per posture state, and each interval is written to the repository
 * when it closes. Alerts reuse the foreground notification, replacing its text with a time-stamped
 * message.
 */
package com.zalradex.biomonitor.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MainActivity;

import app.heartrate.SignalProcessor;
import app.data.monitor.MonitorRepository;
import app.data.monitor.Event;
import app.data.monitor.MonitorSession;
import app.data.monitor.PostureState;
import app.service.SessionPrefsListener;
import app.service.SessionFlushTask;
import app.service.BaseMonitorService;
import app.export.SessionStateTracker;
import app.ble.session.BleSensorManager;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SessionMonitorService extends BaseMonitorService implements SessionStateTracker.MonitorCallback {

    public MonitorSession sessionData = new MonitorSession();
    // not assigned in this class
    public MonitorRepository postureLog;
    /**
     * One Event per posture state. It counts as open while timeStart is nonzero and timeEnd is
     * zero; pauseInterval swaps in a new Event after logging it.
     */
    public Event restInterval = new Event(PostureState.REST);
    public Event standInterval = new Event(PostureState.STAND);
    public Event wrongPostureInterval = new Event(PostureState.WRONG_POSTURE);

    public SharedPreferences prefs;
    public final SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SessionPrefsListener(this);
    public int hrExceededThreshold;
    public boolean hrExceededNotify;
    public boolean wrongPostureNotify;

    public NotificationManager notificationManager;
    // not assigned in this class
    public BleSensorManager sessionManager;

    public SessionStateTracker postureDetector;

    public boolean sessionActive = true;
    public long sessionStartTime;

    /**
     * A single thread, so flush runs never overlap one another.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Both listeners keep a back-reference to this service and are attached in onCreate and
     * detached in onDestroy.
     */
    public BleSensorManager.SensorListener sessionListener = new SensorCallback(this);

    public SignalProcessor.SessionListener sensorListener = new ProcessorListener(this);

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("onCreate");

        // Set before any notification is built, because buildNotification passes it to setWhen as
        // the chronometer base.
        sessionStartTime = System.currentTimeMillis();

        sessionManager.setRecording(true);
        sessionManager.configure(true, false);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
        // The tracker must exist before loadPreferences, which writes its counter and lastValue.
        postureDetector = new SessionStateTracker(this);
        loadPreferences();

        // The "channel_session" channel must exist before startForeground on Android O and later,
        // since the builder posts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel("channel_session", channelName, NotificationManager.IMPORTANCE_DEFAULT);

            channel.setSound(null, null);
            channel.enableVibration(true);
            channel.enableLights(true);

            notificationManager.createNotificationChannel(channel);
        }

        // Starts with an empty message, so the notification shows the default "session activated"
        // text without lights.
        startForeground(1278, buildNotification(""));

        sessionManager.listener = sessionListener;
        sessionManager.data.listener = sensorListener;

        // The first flush runs 30 000 ms after start, then 30 000 ms after each previous run ends.
        scheduler.scheduleWithFixedDelay(new SessionFlushTask(this),
                /*delay=*/30000,
                /*period=*/30000,
                TimeUnit.MILLISECONDS);

        // Activated last, so both listeners are already attached when the manager goes live.
        sessionManager.setActive(true);
    }

    public final void loadPreferences() {
        try {
            // The threshold is stored as a string. A value of 0 or less leaves the previous
            // threshold and notify flag unchanged.
            int threshold = Integer.parseInt(prefs.getString("hr_exceeded", "0"));
            if (threshold > 0) {
                hrExceededThreshold = threshold;
                hrExceededNotify = prefs.getBoolean("hrExceededNotification", false);
            }

            wrongPostureNotify = prefs.getBoolean("wrongPostureNotification", false);

            postureDetector.counter = prefs.getInt("WRONG_ANGLE_ACTIVE", -1);
            postureDetector.lastValue = prefs.getInt("WRONG_ANGLE_VALUE", 0);

        }
        catch (Exception ex) {
            // A parse failure, such as "abc", throws before the posture settings are read, so
            // those fields keep their earlier values.
            Timber.e(ex);
        }
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy");
        // Also removes the ongoing notification, and shutdownNow cancels any pending flush.
        stopForeground(true);
        scheduler.shutdownNow();

        sessionManager.listener = null;
        sessionManager.data.listener = null;
        sessionManager.setRecording(false);
        sessionManager.configure(false, false);

        sessionManager.setActive(false);
        prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);

        super.onDestroy();
    }

    /**
     * Closes the open interval for the state: it stamps the end time, logs the Event, and replaces
     * it so the next resumeInterval starts a new one. Without the replacement, the logged Event's
     * nonzero timeStart would make resumeInterval skip it.
     */
    public final void pauseInterval(PostureState state) {
        switch (state) {
            case REST: {
                if (restInterval.timeEnd == 0 && restInterval.timeStart != 0) {
                    restInterval.timeEnd = System.currentTimeMillis();
                    postureLog.insertEvent(restInterval);
                    restInterval = new Event(PostureState.REST);
                }
                break;
            }
            case STAND: {
                if (standInterval.timeEnd == 0 && standInterval.timeStart != 0) {
                    standInterval.timeEnd = System.currentTimeMillis();
                    postureLog.insertEvent(standInterval);
                    standInterval = new Event(PostureState.STAND);
                }
                break;
            }
            case WRONG_POSTURE: {
                if (wrongPostureInterval.timeEnd == 0 && wrongPostureInterval.timeStart != 0) {
                    wrongPostureInterval.timeEnd = System.currentTimeMillis();
                    postureLog.insertEvent(wrongPostureInterval);
                    wrongPostureInterval = new Event(PostureState.WRONG_POSTURE);
                }
                break;
            }
        }
    }

    public final void resumeInterval(PostureState state) {
        Event interval;
        switch (state) {
            case REST: {
                interval = restInterval;
                break;
            }
            case STAND: {
                interval = standInterval;
                break;
            }
            case WRONG_POSTURE: {
                interval = wrongPostureInterval;
                break;
            }
            default: return;
        }
        // Repeated "active" calls keep the earliest start. For example, a resume at 1000 and again
        // at 3000 leaves timeStart at 1000 until the next pause.
        if (interval.timeStart != 0) {
            return;
        }
        interval.timeStart = System.currentTimeMillis();
    }

    @Override
    public void onWrongPosture(boolean active) {
        final PostureState state = PostureState.WRONG_POSTURE;
        Timber.d("onWrongPosture: %s", active);
        if (active) {
            resumeInterval(state);
            if (wrongPostureNotify) {
                showNotification(getString(R.string.wrong_posture_detected));
            }
            return;
        }
        pauseInterval(state);
    }

    public final void showNotification(String message) {
        // Locale.ROOT keeps the clock digits independent of the device locale. A message "X" at
        // 14:05:09 becomes "14:05:09 -> X".
        Format fmt = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
        Date now = new Date();
        message = fmt.format(now) + " -> " + message;
        // Uses the same ID as startForeground, so it replaces the ongoing notification rather than
        // adding a new one.
        notificationManager.notify(1278, buildNotification(message));
    }

    public final Notification buildNotification(String message) {
        // Tapping the notification opens MainActivity.
        PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_session")
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.session_activated))
                .setContentIntent(pi)
                .setUsesChronometer(true)
                .setWhen(sessionStartTime)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (message.length() > 0) {
            // Caps long texts at 5*1024 = 5120 characters. A non-empty message also turns on a red
            // light that blinks 3000 ms on and 3000 ms off.
            if (message.length() > 5*1024) {
                message = message.substring(0, 5*1024);
            }
            builder.setContentText(message);
            builder.setLights(Color.RED, 3000, 3000);
        }
        return builder.build();
    }

    /**
     * The service's listener on the sensor manager: motion samples feed the session's step, rest
     * and posture tracking through it, and a reconnection restarts the streams.
     */
    public static final class SensorCallback implements BleSensorManager.SensorListener {
        public final SessionMonitorService service;

        public SensorCallback(SessionMonitorService service) {
            this.service = service;
        }
    }

    /**
     * The service's listener on the signal processor: heart rates and arrhythmias go into the
     * session, and the heart-rate alert is raised through it.
     */
    public static final class ProcessorListener implements SignalProcessor.SessionListener {
        public final SessionMonitorService service;

        public ProcessorListener(SessionMonitorService service) {
            this.service = service;
        }
    }
}
