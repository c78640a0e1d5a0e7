package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalradex.biomonitor.R;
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

  @NonNull
  public EmgLinealChart getRoot() {
    return emgChartOne;
  }

  @NonNull
  public static EmgPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmgPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_fragment_emg_one_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout's root is the view itself, so there is nothing to look up.
   */
  @NonNull
  public static EmgPairBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    EmgLinealChart emgChart = (EmgLinealChart) rootView;
    return new EmgPairBinding(emgChart, emgChart);
  }
}
