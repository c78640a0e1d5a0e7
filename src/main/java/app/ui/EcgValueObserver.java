/*
 * Shows the pair's first value in the title, or "-" when the pair's Boolean flag is true.
 */
package app.ui;

import androidx.lifecycle.Observer;
import android.util.Pair;

import com.zalradex.biomonitor.ui.EcgFragment;

public final class EcgValueObserver implements Observer<Object> {
    public final EcgFragment fragment;
    public EcgValueObserver(EcgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EcgFragment fragment = this.fragment;
        Pair data = (Pair) obj;
        // The second element is unboxed, so it must be a non-null Boolean.
        fragment.binding.titleText.setText(((Boolean) data.second) ? "-" : String.valueOf(data.first));
    }
}
