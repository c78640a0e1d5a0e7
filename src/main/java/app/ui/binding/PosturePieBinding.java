package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalradex.biomonitor.view.WrongPosturePieChart;

/**
 * Holds one WrongPosturePieChart under a LinearLayout root; fields are final and never
 * null-checked.
 */
public final class PosturePieBinding {
  public final LinearLayout rootView;

  public final WrongPosturePieChart posturePieChart;

  public PosturePieBinding(@NonNull LinearLayout rootView, @NonNull WrongPosturePieChart posturePieChart) {
    this.rootView = rootView;
    this.posturePieChart = posturePieChart;
  }
}
