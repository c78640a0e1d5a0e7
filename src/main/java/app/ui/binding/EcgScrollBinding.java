package app.ui.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zalradex.biomonitor.view.EcgLinealChart;

/**
 * Three EcgLinealChart fields of one type; argument order alone decides which chart is one, two or
 * three.
 */
public final class EcgScrollBinding {
  public final ScrollView rootView;

  public final EcgLinealChart ecgChartOne;

  public final EcgLinealChart ecgChartTwo;

  public final EcgLinealChart ecgChartThree;

  public EcgScrollBinding(@NonNull ScrollView rootView,
      @NonNull EcgLinealChart ecgChartOne,
      @NonNull EcgLinealChart ecgChartTwo,
      @NonNull EcgLinealChart ecgChartThree) {
    this.rootView = rootView;
    this.ecgChartOne = ecgChartOne;
    this.ecgChartTwo = ecgChartTwo;
    this.ecgChartThree = ecgChartThree;
  }
}
