package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.view.EcgMovementCombineChart;

/**
 * Wraps one EcgMovementCombineChart under a LinearLayout root; the chart reference is final and
 * never null-checked.
 */
public final class MovementChartBinding {
  public final LinearLayout rootView;

  public final EcgMovementCombineChart movementChart;

  public MovementChartBinding(@NonNull LinearLayout rootView,
      @NonNull EcgMovementCombineChart movementChart) {
    this.rootView = rootView;
    this.movementChart = movementChart;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovementChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovementChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_fragment_ecg_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static MovementChartBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    missingId: {
      id = R.id.ecg_movement;
      EcgMovementCombineChart ecgMovement = (EcgMovementCombineChart) rootView.findViewById(id);
      if (ecgMovement == null) {
        break missingId;
      }
      return new MovementChartBinding((LinearLayout) rootView, ecgMovement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
