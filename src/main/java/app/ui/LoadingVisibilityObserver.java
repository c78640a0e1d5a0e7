/*
 * Shows or hides MainActivity's inner container from a Boolean LiveData value: true gives VISIBLE,
 * false gives GONE, and a null value fails on unboxing.
 */
package app.ui;

import androidx.lifecycle.Observer;
import android.view.View;

import com.zalradex.biomonitor.ui.MainActivity;

public final class LoadingVisibilityObserver implements Observer<Object> {

    public final MainActivity mainActivity;

    public LoadingVisibilityObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onChanged(Object o) {
        mainActivity.binding.innerBinding.container.setVisibility((Boolean) o ? View.VISIBLE : View.GONE);
    }

}
