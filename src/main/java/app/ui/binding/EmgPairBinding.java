package app.ui.binding;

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
}
