package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.view.MotionLinealChart;

/**
 * Three MotionLinealChart fields of one type under a ScrollView root; argument order alone decides
 * which is one, two or three.
 */
public final class MotionScrollBinding {
  public final ScrollView rootView;

  public final MotionLinealChart motionChartOne;

  public final MotionLinealChart motionChartTwo;

  public final MotionLinealChart motionChartThree;

  public MotionScrollBinding(@NonNull ScrollView rootView,
      @NonNull MotionLinealChart motionChartOne,
      @NonNull MotionLinealChart motionChartTwo,
      @NonNull MotionLinealChart motionChartThree) {
    this.rootView = rootView;
    this.motionChartOne = motionChartOne;
    this.motionChartTwo = motionChartTwo;
    this.motionChartThree = motionChartThree;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_fragment_motion_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static MotionScrollBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    missingId: {
      id = R.id.motion_chart_x;
      MotionLinealChart motionChartX = (MotionLinealChart) rootView.findViewById(id);
      if (motionChartX == null) {
        break missingId;
      }
      id = R.id.motion_chart_y;
      MotionLinealChart motionChartY = (MotionLinealChart) rootView.findViewById(id);
      if (motionChartY == null) {
        break missingId;
      }
      id = R.id.motion_chart_z;
      MotionLinealChart motionChartZ = (MotionLinealChart) rootView.findViewById(id);
      if (motionChartZ == null) {
        break missingId;
      }
      return new MotionScrollBinding((ScrollView) rootView, motionChartX, motionChartY,
          motionChartZ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
