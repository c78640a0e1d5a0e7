/*
 * Holds a ScrollView root and three MotionLinealChart views. The caller supplies all of them,
 * since the class does no inflation or lookup.
 */
package app.ui.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zalradex.biomonitor.view.MotionLinealChart;

public final class MotionScrollBinding {
  public final ScrollView rootView;

  public final MotionLinealChart motionChartOne;

  public final MotionLinealChart motionChartTwo;

  public final MotionLinealChart motionChartThree;

  /**
   * The charts fill the One, Two and Three fields in argument order.
   */
  public MotionScrollBinding(@NonNull ScrollView rootView,
      @NonNull MotionLinealChart motionChartOne,
      @NonNull MotionLinealChart motionChartTwo,
      @NonNull MotionLinealChart motionChartThree) {
    this.rootView = rootView;
    this.motionChartOne = motionChartOne;
    this.motionChartTwo = motionChartTwo;
    this.motionChartThree = motionChartThree;
  }
}
