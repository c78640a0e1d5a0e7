/*
 * Updates MainActivity for each ConnectionState change from the observed LiveData. Ordinals 0, 3
 * and 4 mark it disconnected and show a failure toast, ordinal 1 shows the progress bar, and
 * ordinal 2 turns on notifications for the manager's data UUID before marking it connected.
 */
package app.ui;

import androidx.lifecycle.Observer;
import android.view.View;
import android.widget.Toast;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MainActivity;

import app.ble.session.BleSensorManager;
import app.ble.state.ConnectionState;

import java.util.Objects;

import timber.log.Timber;

public final class ConnectionStateObserver implements Observer<Object> {

    public final MainActivity mainActivity;

    public ConnectionStateObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onChanged(Object connectionState) {
        MainActivity activity = Objects.requireNonNull(mainActivity);
        Timber.d("connectionState : %s", connectionState);
        // The switch goes by enum ordinal, so reordering the ConnectionState constants changes
        // which branch runs; any ordinal above 4 is ignored.
        switch (((ConnectionState) connectionState).ordinal()) {
            case 0:
            case 3:
            case 4:
                activity.setConnected(false);
                Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                activity.binding.progressBar.setVisibility(View.VISIBLE);
                return;
            case 2:
                BleSensorManager bleSensorManager = activity.viewModel.healthManager;
                bleSensorManager.setNotify(bleSensorManager.dataUuid, true);
                activity.setConnected(true);
                return;
            default:
        }
    }

}
