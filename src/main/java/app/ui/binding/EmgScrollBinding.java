package app.ui.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zalradex.biomonitor.view.EmgLinealChart;

/**
 * Three EmgLinealChart fields of one type; argument order alone decides which chart is one, two or
 * three.
 */
public final class EmgScrollBinding {
  public final ScrollView rootView;

  public final EmgLinealChart emgChartOne;

  public final EmgLinealChart emgChartTwo;

  public final EmgLinealChart emgChartThree;

  public EmgScrollBinding(@NonNull ScrollView rootView,
      @NonNull EmgLinealChart emgChartOne,
      @NonNull EmgLinealChart emgChartTwo,
      @NonNull EmgLinealChart emgChartThree) {
    this.rootView = rootView;
    this.emgChartOne = emgChartOne;
    this.emgChartTwo = emgChartTwo;
    this.emgChartThree = emgChartThree;
  }
}
