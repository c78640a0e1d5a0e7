/*
 * Binds the page_fragment_emg_three_lead layout, a ScrollView root with three EmgLinealChart
 * children. inflate builds the layout and calls bind, which resolves the three charts by id. The
 * constructor then stores them in the order found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.view.EmgLinealChart;

public final class EmgScrollBinding {
  public final ScrollView rootView;

  /**
   * Set from the view with id first_chart.
   */
  public final EmgLinealChart emgChartOne;

  /**
   * Set from the view with id second_chart.
   */
  public final EmgLinealChart emgChartTwo;

  /**
   * Set from the view with id third_chart.
   */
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

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmgScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root separately keeps the parent's layout
    // params without attaching twice.
    View root = inflater.inflate(R.layout.page_fragment_emg_three_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static EmgScrollBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    // A missing chart breaks out here with id naming it. The lookup ids match the ECG three-lead
    // binding but are searched only within this root.
    missingId: {
      id = R.id.first_chart;
      // If the view with this id is not an EmgLinealChart, the cast throws ClassCastException
      // before the null test.
      EmgLinealChart firstChart = (EmgLinealChart) rootView.findViewById(id);
      if (firstChart == null) {
        break missingId;
      }
      id = R.id.second_chart;
      EmgLinealChart secondChart = (EmgLinealChart) rootView.findViewById(id);
      if (secondChart == null) {
        break missingId;
      }
      id = R.id.third_chart;
      EmgLinealChart thirdChart = (EmgLinealChart) rootView.findViewById(id);
      if (thirdChart == null) {
        break missingId;
      }
      // The cast requires the layout's top view to be a ScrollView.
      return new EmgScrollBinding((ScrollView) rootView, firstChart, secondChart, thirdChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
