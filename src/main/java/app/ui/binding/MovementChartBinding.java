/*
 * Holds a LinearLayout root and one EcgMovementCombineChart, both passed in by the caller.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalradex.biomonitor.view.EcgMovementCombineChart;

public final class MovementChartBinding {
  public final LinearLayout rootView;

  public final EcgMovementCombineChart movementChart;

  public MovementChartBinding(@NonNull LinearLayout rootView,
      @NonNull EcgMovementCombineChart movementChart) {
    this.rootView = rootView;
    this.movementChart = movementChart;
  }
}
