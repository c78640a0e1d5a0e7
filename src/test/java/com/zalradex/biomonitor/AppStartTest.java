/*
 * Robolectric tests that start MainActivity from the manifest's launch intent, with the Bluetooth
 * permissions granted or not and the shadow adapter on or off. They drive the app as a user would,
 * through menu cards, toolbar icons, preference rows and the activity's dialogs. The application's
 * SensorPlayer plays the sensor, accepting or dropping the connection or sending it data.
 * Assertions read the navigation destination, views, dialogs, toasts, shared preferences and the
 * bytes written to the sensor. Each test builds its own activity through start, and close releases
 * the controller afterwards.
 */
package com.zalradex.biomonitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalradex.biomonitor.ui.EcgFragment;
import com.zalradex.biomonitor.ui.EmgFragment;
import com.zalradex.biomonitor.ui.MainActivity;
import com.zalradex.biomonitor.ui.MenuFragment;
import com.zalradex.biomonitor.ui.MonitorFragment;
import com.zalradex.biomonitor.ui.MotionFragment;
import com.zalradex.biomonitor.ui.SettingsFragment;

import app.ble.state.ConnectionState;
import app.ui.binding.ScrollCardsBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** App start, toolbar, menu, settings and the activity's dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.", "com.zalradex.biomonitor."})
public class AppStartTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    // Runs after each test. A test that destroys its controller itself sets the field to null so
    // the controller is not closed a second time.
    @After
    public void close() {
        if (controller != null) {
            controller.close();
        }
    }

    /** Starts the manifest's launcher activity, with or without the permissions and Bluetooth. */
    private void start(boolean granted, boolean bluetooth) {
        // Granted before the activity is built, because onCreate checks the permissions and
        // requests any that are missing.
        App app = (App) RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(MainActivity.requiredPermissions().toArray(new String[0]));
        }
        // Decides which branch checkRadios takes during onCreate: with Bluetooth on it connects,
        // with it off it shows the Bluetooth dialog.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so the first connection
        // attempt or dialog has already happened when start returns.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        SensorPlayer.idle();
    }

    // The id of the current navigation destination, for example R.id.menuFragment right after
    // start.
    private int at() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main).getCurrentDestination().getId();
    }

    // The fragment the nav host shows now, found as the primary navigation fragment of its child
    // manager.
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View[] cards() {
        ScrollCardsBinding menu = ((MenuFragment) shown()).binding;
        // This order matches the destinations in eachCardOpensItsScreenAndBackReturns: header for
        // ECG, summary and detail for the two EMG destinations, footer for Motion, and status for
        // Monitor.
        return new View[] {menu.headerCard, menu.summaryCard, menu.detailCard, menu.footerCard, menu.statusCard};
    }

    private static void click(View view) {
        view.performClick();
        SensorPlayer.idle();
    }

    private static AlertDialog dialog() {
        // Null when no dialog has been shown yet, which the not-connected checks rely on.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int which) {
        click(dialog.getButton(which));
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the row of this preference on the settings screen. */
    private void clickPreference(String key) {
        RecyclerView list = ((SettingsFragment) shown()).getListView();
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        // The list has no rows until it is measured and laid out, and until then
        // findViewHolderForAdapterPosition would return null. The 1080 by 1920 area is large
        // enough to hold the row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private byte[] lastWrite(SensorPlayer sensor) {
        // The latest bytes written to the sensor through the player's peripheral.
        return shadowOf(sensor.peripheral.h).getLatestWrittenBytes();
    }

    @Test
    public void launcherStartsThroughAppAndShowsTheMenu() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The launcher entry must name MainActivity, because start builds the activity from that
        // same intent.
        assertEquals(MainActivity.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        start(true, true);
        assertEquals(R.id.menuFragment, at());
        MenuFragment menu = (MenuFragment) shown();
        // One view model for the activity and its fragments, holding the application's sensor manager.
        assertSame(activity.viewModel, menu.viewModel);
        assertSame(SensorPlayer.ofApp().manager, activity.viewModel.healthManager);
        assertTrue(activity.viewModel.repository != null);
        assertEquals("v1.0", menu.binding.footerText.getText().toString());
        // With no sensor connected, the menu shows the monitor-off icon.
        assertEquals(R.drawable.ic_monitor_off, shadowOf(menu.binding.heartIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachCardOpensItsScreenAndBackReturns() {
        start(true, true);
        // Index i of destinations and screens belongs to card i. Both EMG cards open EmgFragment,
        // but on two different destinations.
        int[] destinations = {R.id.EcgFragment, R.id.emgFragment, R.id.emgMotionFragment, R.id.MotionFragment, R.id.monitorFragment};
        Class<?>[] screens = {EcgFragment.class, EmgFragment.class, EmgFragment.class, MotionFragment.class, MonitorFragment.class};
        View bar = activity.binding.innerBinding.container;
        for (int i = 0; i < screens.length; i++) {
            click(cards()[i]);
            assertEquals(destinations[i], at());
            assertEquals(screens[i], shown().getClass());
            // Motion and Monitor show the bar with the connect button; the menu hides it.
            assertEquals(i >= 3, bar.getVisibility() == View.VISIBLE);
            // The back icon must return to the menu after each screen, and the bar must hide again
            // there.
            click(activity.binding.leadingIcon);
            assertEquals(R.id.menuFragment, at());
            assertEquals(View.GONE, bar.getVisibility());
        }
        // While a session runs the EMG cards only show a toast.
        activity.viewModel.healthManager.setActive(true);
        // Cards 1 and 2 are the two EMG cards. Each click must stay on the menu and show
        // R.string.session_activated.
        for (int i = 1; i <= 2; i++) {
            ShadowToast.reset();
            click(cards()[i]);
            assertEquals(R.id.menuFragment, at());
            assertEquals(activity.getString(R.string.session_activated), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void settingsButtonOpensSettingsWhereHrExceededIsSavedAndBackReturns() {
        start(true, true);
        // The second tap must leave the settings screen where it is; the single back step further
        // down checks that.
        click(activity.binding.trailingIcon);
        click(activity.binding.trailingIcon);
        assertEquals(R.id.settingsFragment, at());
        clickPreference("hr_exceeded");
        AlertDialog dialog = dialog();
        EditText input = dialog.findViewById(android.R.id.edit);
        // The dialog's field accepts numbers only, yet the value is stored as the string "150".
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
        input.setText("150");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("150", PreferenceManager.getDefaultSharedPreferences(activity).getString("hr_exceeded", null));
        // The second tap stacked nothing: one step back is the menu.
        click(activity.binding.leadingIcon);
        assertEquals(R.id.menuFragment, at());
    }

    @Test
    public void wrongPostureDialogSavesItsPreferences() {
        start(true, true);
        click(activity.binding.trailingIcon);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        clickPreference("wrong_posture");
        assertNull(dialog()); // not before the sensor is connected

        // Once accept connects the sensor, the same row opens the dialog, and the player records
        // the byte the dialog sent.
        SensorPlayer sensor = SensorPlayer.ofApp().accept();
        clickPreference("wrong_posture");
        AlertDialog dialog = dialog();
        assertArrayEquals(new byte[] {12}, lastWrite(sensor));
        // Tilted 45 degrees in the zy plane: the live angle shows and is saved with the chosen "<".
        for (int i = 0; i < 50; i++) {
            // Every sample has y and z both at 8192, and atan(8192 / 8192) is 45 degrees.
            sensor.sendMotion(0, 8192, 8192, 0, 0, 0);
        }
        assertEquals("45", ((TextView) dialog.findViewById(R.id.zy_value)).getText().toString());
        ((RadioButton) dialog.findViewById(R.id.check_zy)).setChecked(true);
        ((TextView) dialog.findViewById(R.id.spinner_yz)).setText("<");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // -9 cannot be a stored value here, so a missing key fails; 3 and 45 are what the positive
        // button saved.
        assertEquals(3, prefs.getInt("WRONG_ANGLE_ACTIVE", -9));
        assertEquals(45, prefs.getInt("WRONG_ANGLE_VALUE", -9));
        // Saving writes a different byte from the one sent when the dialog opened.
        assertArrayEquals(new byte[] {0}, lastWrite(sensor));

        // Cancel keeps the saved values; during a session the stream stays on.
        sensor.manager.setActive(true);
        clickPreference("wrong_posture");
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, prefs.getInt("WRONG_ANGLE_ACTIVE", -9));
        // After cancel during a session, the last write is again the byte the dialog sent when it
        // opened.
        assertArrayEquals(new byte[] {12}, lastWrite(sensor));
    }

    @Test
    public void connectionStatesDriveProgressButtonAndToast() {
        start(true, true);
        View progress = activity.binding.progressBar;
        TextView button = activity.binding.innerBinding.actionButton;
        // Right after start the activity is already connecting, so the progress bar is visible.
        assertEquals(View.VISIBLE, progress.getVisibility());

        SensorPlayer sensor = SensorPlayer.ofApp().accept();
        assertEquals(View.GONE, progress.getVisibility());
        assertFalse(button.isEnabled());
        assertEquals(activity.getString(R.string.connected), button.getText().toString());

        // drop ends the connection: the button comes back as connect and a failure toast appears.
        sensor.drop();
        assertTrue(button.isEnabled());
        assertEquals(activity.getString(R.string.connect), button.getText().toString());
        assertEquals(activity.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());

        // A tap while disconnected, with the permissions granted, goes straight to connecting and
        // shows the progress bar again.
        click(button);
        assertEquals(ConnectionState.CONNECTING, sensor.manager.connectionState.getValue());
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void missingPermissionsAreAskedForBeforeConnecting() {
        start(false, true);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        // Refused: no connection attempt (it would throw); the connect button asks again.
        activity.onRequestPermissionsResult(1001, new String[0], new int[0]);
        click(activity.binding.innerBinding.actionButton);
        // A new request object means the tap asked for the permissions again instead of
        // connecting.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        // Still null: no connection was ever started.
        assertNull(activity.viewModel.healthManager.connectionState.getValue());
        // Granted: it connects.
        shadowOf(activity.getApplication()).grantPermissions(MainActivity.requiredPermissions().toArray(new String[0]));
        activity.onRequestPermissionsResult(1001, new String[0], new int[0]);
        // With the permissions granted, the same callback goes through checkRadios on to
        // connect().
        assertEquals(ConnectionState.CONNECTING, activity.viewModel.healthManager.connectionState.getValue());
    }

    @Test
    public void bluetoothOffDialogOffersEnablingOrLeaving() {
        start(true, false);
        assertEquals(activity.getString(R.string.bluetooth_disabled), message());
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        // The positive button started the system request to enable Bluetooth, expecting a result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        // Switched on: the result (request 1002) connects.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Delivered to onActivityResult, which checks the radios again and now finds Bluetooth on.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(ConnectionState.CONNECTING, activity.viewModel.healthManager.connectionState.getValue());

        // start replaces the controller, so the first activity is closed here.
        controller.close();
        start(true, false);
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        // Cancel on the Bluetooth dialog finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void batteryIconShowsTheLevelAndItsLongClickPowersTheSensorOff() {
        start(true, true);
        activity.binding.badgeIcon.performLongClick();
        assertNull(dialog()); // not before the sensor is connected

        SensorPlayer sensor = SensorPlayer.ofApp().accept();
        sensor.sendStatus(0, 4200);
        assertEquals(R.drawable.ic_battery_2, shadowOf(activity.binding.badgeIcon.getDrawable()).getCreatedFromResId());
        // Once connected, the long click opens the power-off dialog, and confirming it writes one
        // byte to the sensor.
        activity.binding.badgeIcon.performLongClick();
        assertEquals(activity.getString(R.string.power_off), message());
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertArrayEquals(new byte[] {20}, lastWrite(sensor));
    }

    @Test
    public void leavingTheAppDisconnectsUnlessASessionRunsAndComingBackReconnects() {
        start(true, true);
        SensorPlayer sensor = SensorPlayer.ofApp().accept();
        // An active session keeps the sensor recording through the activity's destroy.
        sensor.manager.setActive(true);
        controller.pause().stop().destroy();
        assertTrue(sensor.manager.isRecording());

        sensor.manager.setActive(false);
        // A fresh activity on the same manager. Destroyed with no session running, it disconnects
        // and turns reconnect off.
        start(true, true);
        controller.pause().stop().destroy();
        assertFalse(sensor.manager.reconnect);
        assertFalse(sensor.manager.isRecording());

        // Opened again while the process lives: the shared manager connects, still hears Bluetooth
        // being switched off, and can be left again.
        start(true, true);
        // The same player accepts again, because the manager belongs to the application and
        // survived the previous activity.
        sensor.accept();
        assertEquals(ConnectionState.CONNECTED, sensor.manager.connectionState.getValue());
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        SensorPlayer.idle();
        assertEquals(ConnectionState.DISCONNECTED, sensor.manager.connectionState.getValue());
        controller.pause().stop().destroy();
        // Set to null so close() does not act again on the controller already destroyed here.
        controller = null;
    }
}
