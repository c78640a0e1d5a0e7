/*
 * Binds the page_fragment_ecg_three_lead layout, whose ScrollView root holds three EcgLinealChart
 * children. inflate builds the layout and calls bind, which looks up the charts in order first,
 * second, third. The lookup fails on the first chart that is absent, and the constructor keeps all
 * three charts in order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.view.EcgLinealChart;

public final class EcgScrollBinding {
  public final ScrollView rootView;

  /**
   * Set from the view with id first_chart.
   */
  public final EcgLinealChart ecgChartOne;

  /**
   * Set from the view with id second_chart.
   */
  public final EcgLinealChart ecgChartTwo;

  /**
   * Set from the view with id third_chart.
   */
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

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EcgScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.page_fragment_ecg_three_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static EcgScrollBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    // The lookups run in order first, second, third. If two charts are missing, only the earlier
    // one is named, because the first break ends the block.
    missingId: {
      id = R.id.first_chart;
      EcgLinealChart firstChart = (EcgLinealChart) rootView.findViewById(id);
      if (firstChart == null) {
        break missingId;
      }
      id = R.id.second_chart;
      EcgLinealChart secondChart = (EcgLinealChart) rootView.findViewById(id);
      if (secondChart == null) {
        break missingId;
      }
      id = R.id.third_chart;
      EcgLinealChart thirdChart = (EcgLinealChart) rootView.findViewById(id);
      if (thirdChart == null) {
        break missingId;
      }
      // The root must be a ScrollView, or the cast throws ClassCastException.
      return new EcgScrollBinding((ScrollView) rootView, firstChart, secondChart, thirdChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
