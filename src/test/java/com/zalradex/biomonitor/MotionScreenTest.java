/*
 * Drives the motion screen under Robolectric. openMotion launches MainActivity once per test and
 * taps the menu's footer card, and SensorPlayer.ofApp().accept() connects a simulated sensor. The
 * tests check what the app writes to the sensor's control characteristic and notification
 * descriptor, each pager page's charts, and the angle page's texts and gauges. The Imu helper
 * sends its own packets and recomputes the expected filtered readings and statistics with iirj
 * Butterworth filters, so its filters follow the same sequence the app receives. leave goes back
 * to the menu, after which openMotion can open the screen again on the same activity.
 */
package com.zalradex.biomonitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.github.mikephil.charting.data.DataSet;
import com.zalradex.biomonitor.ui.MainActivity;
import com.zalradex.biomonitor.ui.MenuFragment;
import com.zalradex.biomonitor.ui.MotionFragment;
import com.zalradex.biomonitor.view.InclinationView;
import com.zalradex.biomonitor.view.MotionLinealChart;

import app.ble.session.BleSensorManager;
import app.chart.filter.MotionAnglesFragment;
import app.chart.filter.MotionSensorFragment;
import app.ui.binding.MotionAnglesBinding;
import app.ui.binding.MotionScrollBinding;
import com.welie.blessed.BluetoothPeripheral;
import d.d.a.a.e.m;
import uk.me.berndporr.iirj.Butterworth;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.", "com.zalradex.biomonitor."})
public class MotionScreenTest {

    // Built by the first openMotion call and kept, so later calls reuse the same app and sensor
    // link.
    private MainActivity activity;

    @Test
    public void streamStartsOnConnectionAndStopsOnLeavingWithoutSession() {
        openMotion();
        // The screen's container is visible before any sensor connects.
        assertEquals(View.VISIBLE, activity.binding.innerBinding.container.getVisibility());
        SensorPlayer sensor = SensorPlayer.ofApp().accept();
        // Once the sensor is accepted, the control characteristic and the motion characteristic's
        // notification descriptor hold what the app wrote to them.
        BluetoothGattCharacteristic control = sensor.service.getCharacteristic(BleSensorManager.CONTROL_UUID);
        BluetoothGattDescriptor motionNotify = sensor.service.getCharacteristic(sensor.manager.settingsUuid)
                .getDescriptor(BluetoothPeripheral.CCC_DESCRIPTOR_UUID);
        assertArrayEquals(new byte[] {12}, control.getValue());
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, motionNotify.getValue());

        // A running session keeps the stream when the screen is left
        sensor.manager.setActive(true);
        leave();
        assertArrayEquals(new byte[] {12}, control.getValue());
        // Without a session, leaving writes 0 to the control and turns notifications off; the
        // screen is opened again first so that leave starts from it.
        sensor.manager.setActive(false);
        openMotion();
        leave();
        assertArrayEquals(new byte[] {0}, control.getValue());
        assertArrayEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, motionNotify.getValue());
    }

    @Test
    public void accelerometerAndGyroscopePagesPlotThePackets() {
        MotionFragment motion = openMotion();
        SensorPlayer sensor = SensorPlayer.ofApp().accept();
        // The accelerometer page is at position 0.
        MotionSensorFragment acc = (MotionSensorFragment) page(motion, R.id.btn_acc, 0);
        // 1 g = 8192 at +-4 g; the low-pass filters settle on the constant values
        for (int i = 0; i < 100; i++) {
            sensor.sendMotion(8192, -4096, 16384, 3277, -1638, 32767);
        }
        // At 4 g over 32767, 8192 gives 1.0001 g, -4096 gives -0.5 g and 16384 gives 2.0 g; 100
        // packets at 20 Hz take 5 s.
        assertPlots(acc.binding, new String[] {"Accel X", "Accel Y", "Accel Z"}, 5, 100, 1f, -0.5f, 2f);

        MotionSensorFragment gyr = (MotionSensorFragment) page(motion, R.id.btn_gyr, 1);
        // The gyroscope's x value grows until it reaches 3277 × 3 = 9831 on the last packet.
        for (int i = 0; i < 3; i++) {
            sensor.sendMotion(8192, -4096, 16384, 3277 * (i + 1), -1638, 32767);
        }
        // degrees per second at +-1000, unfiltered; the page also gets the last reading on opening
        assertPlots(gyr.binding, new String[] {"Gyr X", "Gyr Y", "Gyr Z"}, 1000, 1 + 3, 300f, -50f, 1000f);
    }

    @Test
    public void anglesPageStatisticsFollowTheSamplesWithOffsetAndReset() {
        MotionFragment motion = openMotion();
        SensorPlayer sensor = SensorPlayer.ofApp().accept();
        MotionAnglesBinding view = ((MotionAnglesFragment) page(motion, R.id.btn_angles, 2)).binding;
        // Created after the page opens, so its filters start fresh with the packets it sends
        // itself.
        Imu imu = new Imu();
        // Texts refresh on updates 1, 11, 21...: 301 settles x 0.5 g, y 1 g, z -0.5 g
        imu.send(sensor, 301, 4096, 8192, -4096);
        TextView[] current = {view.frequencyX, view.frequencyY, view.frequencyZ, view.angleX, view.angleY, view.angleZ};
        // atan2(0.5, 1) = 26.57°, atan2(-0.5, 1) = -26.57° and atan2(0.5, -0.5) = 135° for the xy,
        // zy and xz planes.
        float[] settled = {0.5f, 1f, -0.5f, 26.57f, -26.57f, 135f};
        for (int i = 0; i < 6; i++) {
            assertEquals(settled[i], value(current[i]), 0.01f);
        }
        // No offset is set yet, so every arc starts at 270 and sweeps the current angle.
        assertGauges(view, new int[] {270, 270, 270}, imu.angles);

        // The offset takes the current angles; reset drops the statistics so far
        view.offset.performClick();
        view.resetButton.performClick();
        // imu.reset clears only the expected statistics, not the filters, so both sides keep
        // filtering on from the settled values.
        imu.reset();
        // Counting from the first packet, 301 + 40 = 341 also falls on the 1, 11, 21... refresh
        // steps, so the texts show the last packet.
        imu.send(sensor, 40, 8192, 4096, -2048);
        TextView[][] rows = {current,
                {view.accelAverageX, view.accelAverageY, view.accelAverageZ, view.angleAverageX, view.angleAverageY, view.angleAverageZ},
                {view.accelMaxX, view.accelMaxY, view.accelMaxZ, view.angleMaxX, view.angleMaxY, view.angleMaxZ},
                {view.accelMinX, view.accelMinY, view.accelMinZ, view.angleMinX, view.angleMinY, view.angleMinZ}};
        for (int i = 0; i < 6; i++) {
            assertEquals(imu.last[i], value(rows[0][i]), 0.006f);
            assertEquals(imu.sum[i] / imu.count, value(rows[1][i]), 0.006f);
            assertEquals(imu.max[i], value(rows[2][i]), 0.006f);
            assertEquals(imu.min[i], value(rows[3][i]), 0.006f);
        }
        // The offset angles enter the starts as whole degrees: 26.57 as 26, -26.57 as -26, and 270
        // + 135 = 405 wraps to 45.
        assertGauges(view, new int[] {270 + 26, 270 - 26, (270 + 135) % 360}, imu.angles);

        // A second tap brings every start back to 270, so the offset button works as a toggle.
        view.offset.performClick();
        imu.send(sensor, 10, 8192, 4096, -2048);
        assertGauges(view, new int[] {270, 270, 270}, imu.angles);
    }

    /** Gauges XY, ZY, XZ: the arc starts at the offset and sweeps the current angle. */
    private static void assertGauges(MotionAnglesBinding view, int[] starts, float[] sweeps) {
        InclinationView[] gauges = {view.angleGaugeX, view.angleGaugeY, view.angleGaugeZ};
        for (int i = 0; i < 3; i++) {
            // Layer 1 of each gauge's drawable is the arc; the start must match exactly, the sweep
            // within 0.01°.
            ArcShape arc = (ArcShape) ((ShapeDrawable) ((LayerDrawable) gauges[i].getDrawable()).getDrawable(1)).getShape();
            assertEquals(starts[i], arc.getStartAngle(), 0);
            assertEquals(sweeps[i], arc.getSweepAngle(), 0.01f);
        }
    }

    private static float value(TextView text) {
        // The texts may use a comma as the decimal separator, depending on the locale.
        return Float.parseFloat(text.getText().toString().replace(',', '.'));
    }

    /**
     * The expected readings, worked out from the packets by the motion chain's rules: +-4 g over
     * int16, a 10th-order 2 Hz low-pass per axis at 20 Hz, a 1st-order 1 Hz low-pass before the
     * plane angles (atan2 in degrees, 0 under 0.1 g), and the statistics of x, y, z, xy, zy, xz.
     */
    private static final class Imu {
        /**
         * One filter per axis on the scaled g values; their outputs are the x, y and z readings.
         */
        final Butterworth[] axis = new Butterworth[3];
        /**
         * A second, slower filter per axis, used only for the plane angles.
         */
        final Butterworth[] tilt = new Butterworth[3];
        /**
         * Indexes 0 to 2 hold x, y and z in g, and indexes 3 to 5 hold the xy, zy and xz angles.
         */
        final float[] last = new float[6], max = new float[6], min = new float[6];
        final double[] sum = new double[6];
        /**
         * The current plane angles, which the gauges sweep.
         */
        final float[] angles = new float[3];
        int count;

        Imu() {
            for (int i = 0; i < 3; i++) {
                axis[i] = new Butterworth();
                axis[i].lowPass(10, 20.0, 2.0);
                tilt[i] = new Butterworth();
                tilt[i].lowPass(1, 20.0, 1.0);
            }
            // Sets the starting bounds before the first packet.
            reset();
        }

        void reset() {
            // Uses -Float.MAX_VALUE rather than Float.MIN_VALUE, which is the smallest positive
            // float, so the first sample always sets the max.
            Arrays.fill(max, -Float.MAX_VALUE);
            Arrays.fill(min, Float.MAX_VALUE);
            Arrays.fill(sum, 0);
            count = 0;
        }

        void send(SensorPlayer sensor, int packets, int x, int y, int z) {
            int[] raw = {x, y, z};
            for (int n = 0; n < packets; n++) {
                sensor.sendMotion(x, y, z, 0, 0, 0);
                double[] t = new double[3];
                for (int i = 0; i < 3; i++) {
                    // The 4/32767 scale turns 8192 into 1.0001 g before filtering.
                    last[i] = (float) axis[i].filter(raw[i] * (4f / 32767f));
                    // The tilt filter takes the already filtered value, so the angles pass through
                    // both filters.
                    t[i] = tilt[i].filter(last[i]);
                }
                last[3] = angles[0] = angle(t[0], t[1]);
                last[4] = angles[1] = angle(t[2], t[1]);
                last[5] = angles[2] = angle(t[0], t[2]);
                for (int i = 0; i < 6; i++) {
                    max[i] = Math.max(max[i], last[i]);
                    min[i] = Math.min(min[i], last[i]);
                    sum[i] += last[i];
                }
                // count divides sum to give the averages.
                count++;
            }
        }

        static float angle(double a, double b) {
            // Only the first argument is tested: when a is under 0.1 in size, the angle is 0
            // whatever b is, e.g. angle(0.05, 1) = 0.
            return Math.abs(a) < 0.1 ? 0 : (float) Math.toDegrees(Math.atan2(a, b));
        }
    }

    /** Each chart is labelled, bounded by the scale and plots one point per packet after 359 blanks. */
    private static void assertPlots(MotionScrollBinding binding, String[] labels, float scale, int packets, float... last) {
        MotionLinealChart[] charts = {binding.motionChartOne, binding.motionChartTwo, binding.motionChartThree};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], charts[i].labelSensor.getText().toString());
            // The axis bounds must equal ±scale exactly.
            assertEquals(scale, charts[i].chart.getAxisLeft().axisMaximum, 0);
            assertEquals(-scale, charts[i].chart.getAxisLeft().axisMinimum, 0);
            // Only the first data set of each chart is read.
            List<m> entries = ((DataSet<m>) charts[i].chart.getData().e(0)).entries;
            assertEquals(359 + packets, entries.size());
            // The tolerance is 1 % of the expected size, e.g. ±3 around 300.
            assertEquals(last[i], entries.get(entries.size() - 1).y, 0.01f * Math.abs(last[i]));
        }
    }

    /** Chooses a page through its radio button, as the user does. */
    private Fragment page(MotionFragment motion, int button, int position) {
        motion.getView().findViewById(button).performClick();
        // advance(1000) lets the page change and the page's creation finish before the checks.
        SensorPlayer.advance(1000);
        assertEquals(position, motion.binding.pager.getCurrentItem());
        // Found by the tag "f" plus the position.
        return motion.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** Starts the app as Android does, with permissions and Bluetooth on, and taps the Motion card. */
    private MotionFragment openMotion() {
        // Only the first call starts the app; a later call, made after leave, reopens the screen
        // from the menu.
        if (activity == null) {
            App app = (App) RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(MainActivity.requiredPermissions().toArray(new String[0]));
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            SensorPlayer.idle();
        }
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
        MenuFragment menu = (MenuFragment) current();
        menu.binding.footerCard.performClick();
        // Lets the navigation to the Motion screen finish before checking the destination.
        SensorPlayer.advance(500);
        assertEquals(R.id.MotionFragment, nav.getCurrentDestination().getId());
        return (MotionFragment) current();
    }

    private void leave() {
        // Going back from the motion screen must land on the menu.
        activity.getOnBackPressedDispatcher().onBackPressed();
        SensorPlayer.advance(500);
        assertEquals(R.id.menuFragment, Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
                .getCurrentDestination().getId());
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
