/*
 * Runs a started service that, on creation, starts a background-priority HandlerThread and creates
 * a MediaRecorder. It stops the thread and releases the recorder on destruction; binding returns a
 * LocalBinder that declares no members.
 */
package com.zalradex.biomonitor.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;

public class RecordService extends Service {

    public HandlerThread thread;
    public MediaRecorder recorder;

    public RecordService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread("service_thread", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        recorder = new MediaRecorder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        thread.quit();
        recorder.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

}
