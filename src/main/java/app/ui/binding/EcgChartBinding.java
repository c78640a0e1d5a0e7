/*
 * Binds the page_fragment_ecg_one_lead layout. inflate builds the view tree and bind resolves a
 * button and an EcgLinealChart beneath the ConstraintLayout root. If either child is absent, bind
 * throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.view.EcgLinealChart;

public final class EcgChartBinding {
  public final ConstraintLayout rootView;

  /**
   * Set from the view with id capture_button.
   */
  public final Button resetButton;

  public final EcgLinealChart ecgChart;

  public EcgChartBinding(@NonNull ConstraintLayout rootView, @NonNull Button resetButton,
      @NonNull EcgLinealChart ecgChart) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.ecgChart = ecgChart;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcgChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to it is decided on the next
    // line, so a null parent is accepted when attachToParent is false.
    View root = inflater.inflate(R.layout.page_fragment_ecg_one_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static EcgChartBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    // Each break leaves id at the lookup that failed, so the message names capture_button or
    // ecg_chart depending on which one was tried first and missing.
    missingId: {
      id = R.id.capture_button;
      Button captureButton = (Button) rootView.findViewById(id);
      if (captureButton == null) {
        break missingId;
      }
      id = R.id.ecg_chart;
      EcgLinealChart ecgChart = (EcgLinealChart) rootView.findViewById(id);
      if (ecgChart == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new EcgChartBinding((ConstraintLayout) rootView, captureButton, ecgChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
