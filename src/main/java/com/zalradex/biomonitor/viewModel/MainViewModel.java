package com.zalradex.biomonitor.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import c.p.p;

import app.data.monitor.MonitorRepository;
import app.data.monitor.MonitorSession;
import app.ble.session.BleSensorManager;
import app.sensor.model.AccelerometerData;
import app.heartrate.FilteredProcessor;
import app.heartrate.SimpleProcessor;

import com.welie.blessed.BluetoothCentralManager;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import timber.log.Timber;

public final class MainViewModel extends ViewModel {

    public final p<Boolean> stateFlag;
    public final BleSensorManager healthManager;
    public MonitorRepository repository;

    public Boolean isConnected() {
        return this.healthManager.isRecording();
    }

    public final LiveData<AccelerometerData> getStatus() {
        return this.healthManager.accelerometerData.liveData;
    }

    public final LiveData<List<MonitorSession>> getRecords() {
        return repository.sessionDao.observeSessions();
    }

    public final List<p<double[]>> getSignals() {
        return this.healthManager.data.filteredLiveData;
    }

    public final LiveData<boolean[]> getChannelStates() {
        return this.healthManager.data.electrodeContactLiveData;
    }

    /**
     * The processor is replaced only when the flag actually changes, so repeated calls with the
     * same value keep the current processor and whatever it has accumulated. A null argument
     * throws when it is unboxed.
     */
    public final void setDemoMode(Boolean b) {
        BleSensorManager manager = this.healthManager;
        boolean enabled = b;
        if(manager.paused != enabled) {
            manager.paused = enabled;
            // Paused selects SimpleProcessor and running selects FilteredProcessor, both built for
            // the manager's current device type.
            manager.data = enabled ? new SimpleProcessor(manager.deviceType) : new FilteredProcessor(manager.deviceType);
        }
    }

    public final void setMonitoring(boolean state) {
        this.healthManager.configure(state,false ) ;
    }
    /**
     * The session flag, set while SessionMonitorService runs; isConnected() is the sensor link.
     */
    public final boolean isSessionActive() {
        return healthManager.active;
    }
    /**
     * Starts or stops the motion stream in the extended mode the motion screen uses.
     */
    public final void setMotionStreaming(boolean enabled) {
        this.healthManager.configure(enabled, true);
    }

    /**
     * Whether any session is stored. Reads the database on the repository's thread and waits for
     * it, so it must not run on that thread.
     */
    public final boolean hasRecords() {
        FutureTask<Boolean> query = new FutureTask<>(() -> !repository.sessionDao.getAllSessions().isEmpty());
        repository.executor.execute(query);
        try {
            return query.get();
        } catch (ExecutionException | InterruptedException e) {
            Timber.e(e);
            return false;
        }
    }

    public final void setAlarmEnabled(boolean enabled) {
        stateFlag.j (enabled);
    }

    /**
     * The repository is not set here. The provider assigns it right after construction, so
     * getRecords() must not run from the constructor.
     */
    public MainViewModel( BleSensorManager healthManager) {
        super();
        this.healthManager = healthManager;
        this.stateFlag = new p<>();

    }

    @Override
    public void onCleared() {
        // The manager is one shared instance per application, also held by the service. It is torn
        // down only when it is not active, which lets an active session outlive this view model.
        if(!this.isSessionActive()) {
            BleSensorManager manager = this.healthManager;
            Timber.d("Destroy HealthManager");
            // Reconnection is switched off before anything is disconnected.
            manager.reconnect = false;
            manager.disconnect();
            BluetoothCentralManager peripheralManager = manager.central;
            peripheralManager.g.clear();
            peripheralManager.f.clear();
            peripheralManager.j.clear();
            peripheralManager.i.clear();
            peripheralManager.h.clear();
            // The central's Bluetooth-state receiver stays registered: the manager outlives this view
            // model, the next activity reconnects through it, and a second unregister would throw.
        }

    }
}
