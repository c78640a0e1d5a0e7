/*
 * Picks the battery badge icon in MainActivity from each DeviceStatus pushed through the observed
 * LiveData.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MainActivity;

import app.sensor.model.DeviceStatus;

public final class BatteryObserver implements Observer<Object> {

    public final MainActivity mainActivity;

    public BatteryObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onChanged(Object o) {
        int battery = ((DeviceStatus) o).battery;
        // Above 70 gives ic_battery_2, 41 to 70 gives ic_battery_1, and 40 or less gives
        // ic_battery_0; for example, 70 falls to ic_battery_1.
        mainActivity.binding.badgeIcon.setImageResource(battery > 70 ? R.drawable.ic_battery_2
                : battery > 40 ? R.drawable.ic_battery_1 : R.drawable.ic_battery_0);
    }

}
