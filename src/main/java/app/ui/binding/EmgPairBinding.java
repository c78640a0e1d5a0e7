package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalradex.biomonitor.view.EmgLinealChart;

/**
 * Has no rootView field; callers get only the two charts.
 */
public final class EmgPairBinding {
  public final EmgLinealChart emgChartOne;

  public final EmgLinealChart emgChartTwo;

  public EmgPairBinding(@NonNull EmgLinealChart emgChartOne,
      @NonNull EmgLinealChart emgChartTwo) {
    this.emgChartOne = emgChartOne;
    this.emgChartTwo = emgChartTwo;
  }

  /**
   * The layout's root is the view itself, so there is nothing to look up.
   */
  @NonNull
  public static EmgPairBinding bind(@NonNull View rootView) {
    EmgLinealChart emgChart = (EmgLinealChart) rootView;
    return new EmgPairBinding(emgChart, emgChart);
  }
}
