/*
 * Hosts every screen and the toolbar, and owns the path to a sensor connection. onCreate checks
 * the runtime Bluetooth permissions; checkRadios then asks for Bluetooth and, before Android 12,
 * location to be switched on; onButtonClick finally calls connect on the view model's
 * BleSensorManager. Permission results (request 1001) and settings results (request 1002) each
 * re-enter this chain at its start, so every step is checked again after the user acts. The
 * manager's connection and battery state and the view model's loading flag are observed with the
 * activity's lifecycle.
 */
package com.zalradex.biomonitor.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.viewModel.MainViewModel;

import app.ble.session.BleSensorManager;
import app.ui.ActivityFinishClickListener;
import app.ui.AppExitClickListener;
import app.ui.BaseHiltActivity;
import app.ui.BatteryObserver;
import app.ui.BluetoothEnableClickListener;
import app.ui.ConnectionStateObserver;
import app.ui.LoadingVisibilityObserver;
import app.ui.LocationSettingsClickListener;
import app.ui.MainActivityClickListener;
import app.ui.NavigateHomeClickListener;
import app.ui.PowerOffLongClickListener;
import app.ui.SettingsNavClickListener;
import app.ui.binding.ProgressToolbarBinding;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The only activity: a toolbar with the back, settings and battery icons, the connection progress,
 * the connect button, and the navigation host of every screen. It connects the sensor once the
 * permissions are granted and Bluetooth (and, up to Android 11, location) is on.
 */
public class MainActivity extends BaseHiltActivity {

    /**
     * Public because the tests read the views and the view model straight from the activity.
     */
    public ProgressToolbarBinding binding;
    public MainViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProgressToolbarBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // Scoped to this activity; the fragments fetch the same instance through
        // requireActivity().
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        BleSensorManager manager = viewModel.healthManager;
        manager.connectionState.observe(this, new ConnectionStateObserver(this));
        manager.deviceStatusLiveData.observe(this, new BatteryObserver(this));
        viewModel.stateFlag.observe(this, new LoadingVisibilityObserver(this));

        binding.leadingIcon.setOnClickListener(new NavigateHomeClickListener(this));
        binding.trailingIcon.setOnClickListener(new SettingsNavClickListener(this));
        binding.badgeIcon.setOnLongClickListener(new PowerOffLongClickListener(this));
        binding.innerBinding.actionButton.setOnClickListener(new MainActivityClickListener(this));
        // The manager can outlive the activity; AppStartTest finds it still recording after a
        // destroy during a session. So the button starts from the manager's present state rather
        // than from disconnected.
        setConnected(manager.isRecording());

        // Asks only for permissions still missing. With none missing it goes on at once; otherwise
        // onRequestPermissionsResult resumes the chain with request code 1001.
        List<String> missing = new ArrayList<>();
        for (String permission : requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            checkRadios();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1001);
        }
    }

    /** Bluetooth needs its runtime permissions from Android 12 and location before. */
    public static List<String> requiredPermissions() {
        List<String> permissions = new ArrayList<>();
        // S is API 31. For example, on API 30 the list is just ACCESS_FINE_LOCATION, while on 31
        // and later it holds the two Bluetooth permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            permissions.add(Manifest.permission.BLUETOOTH_SCAN);
        } else {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return permissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Refused: no connection attempt (it would throw); the connect button asks again.
        if (requestCode == 1001 && bluetoothAllowed()) {
            // bluetoothAllowed re-reads the granted state and grantResults are never looked at.
            // The test's empty arrays therefore still lead on once the permissions are granted,
            // and a partial grant stops here.
            checkRadios();
        }
    }

    /** Whether the Bluetooth permissions are granted. */
    public final boolean bluetoothAllowed() {
        // Returns false at the first missing permission, so every entry of requiredPermissions
        // must be granted.
        for (String permission : requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Offers to switch Bluetooth on, then location (needed for Bluetooth up to Android 11), and
     * connects once both are on. Leaving either dialog closes the app.
     */
    public final void checkRadios() {
        // A device without Bluetooth has no default adapter and gets the same dialog as one with
        // Bluetooth switched off.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (adapter == null || !adapter.isEnabled()) {
            new MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.bluetooth_disabled)
                    .setPositiveButton(android.R.string.ok, new BluetoothEnableClickListener(this))
                    .setNegativeButton(android.R.string.cancel, new ActivityFinishClickListener(this))
                    .show();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !locationManager.isLocationEnabled()) {
            // Only reached with Bluetooth on. From Android 12 location is not checked at all, so,
            // for example, an API 33 device with location off goes straight on to connect.
            new MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.location_disabled)
                    .setPositiveButton(android.R.string.ok, new LocationSettingsClickListener(this))
                    .setNegativeButton(android.R.string.cancel, new AppExitClickListener(this))
                    .show();
        } else {
            // Both radios are on, so this takes the same path as the connect button, which checks
            // the permissions again.
            onButtonClick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Bluetooth and location settings both come back here.
        if (requestCode == 1002) {
            // The result code is ignored: checkRadios reads the adapter and location again, so a
            // refusal simply brings the same dialog back.
            checkRadios();
        }
    }

    public final void onButtonClick() {
        // Asking again with 1001 routes a grant through onRequestPermissionsResult and then
        // checkRadios, so the radios are checked again before any connect.
        if (bluetoothAllowed()) {
            viewModel.healthManager.connect();
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions().toArray(new String[0]), 1001);
        }
    }

    /**
     * Ends the connecting progress; the connect button stays available only while disconnected.
     */
    public final void setConnected(boolean connected) {
        // The progress bar is hidden in both cases. For example, setConnected(true) leaves the
        // button disabled with R.string.connected, and setConnected(false) leaves it enabled with
        // R.string.connect.
        binding.progressBar.setVisibility(View.GONE);
        binding.innerBinding.actionButton.setEnabled(!connected);
        binding.innerBinding.actionButton.setText(connected ? R.string.connected : R.string.connect);
    }

    public static void onPageViewDestroyed() {
        // Only logs; nothing else changes.
        Timber.d("onPageViewDestroyed");
    }

    public static void onSensorChartsDestroyed() {
        Timber.d("onSensorChartsDestroyed");
    }
}
