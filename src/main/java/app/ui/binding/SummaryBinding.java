package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalradex.biomonitor.R;

/**
 * Views of the monitor summary page: session totals, heart-rate figures and posture times, each a
 * TextView under a ScrollView root.
 */
public final class SummaryBinding {
  public final ScrollView rootView;

  public final TextView distance;

  public final TextView hrAverage;

  public final TextView hrMax;

  public final TextView hrMin;

  public final TextView jumps;

  public final TextView posture;

  public final TextView resting;

  public final TextView standing;

  public final TextView steps;

  /**
   * All arguments after the root are TextViews in id order; only position tells them apart.
   */
  public SummaryBinding(@NonNull ScrollView rootView, @NonNull TextView distance,
      @NonNull TextView hrAverage, @NonNull TextView hrMax, @NonNull TextView hrMin,
      @NonNull TextView jumps, @NonNull TextView posture, @NonNull TextView resting,
      @NonNull TextView standing, @NonNull TextView steps) {
    this.rootView = rootView;
    this.distance = distance;
    this.hrAverage = hrAverage;
    this.hrMax = hrMax;
    this.hrMin = hrMin;
    this.jumps = jumps;
    this.posture = posture;
    this.resting = resting;
    this.standing = standing;
    this.steps = steps;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    missingId: {
      id = R.id.distance;
      TextView distance = (TextView) rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }
      id = R.id.hr_average;
      TextView hrAverage = (TextView) rootView.findViewById(id);
      if (hrAverage == null) {
        break missingId;
      }
      id = R.id.hr_max;
      TextView hrMax = (TextView) rootView.findViewById(id);
      if (hrMax == null) {
        break missingId;
      }
      id = R.id.hr_min;
      TextView hrMin = (TextView) rootView.findViewById(id);
      if (hrMin == null) {
        break missingId;
      }
      id = R.id.jumps;
      TextView jumps = (TextView) rootView.findViewById(id);
      if (jumps == null) {
        break missingId;
      }
      id = R.id.posture;
      TextView posture = (TextView) rootView.findViewById(id);
      if (posture == null) {
        break missingId;
      }
      id = R.id.resting;
      TextView resting = (TextView) rootView.findViewById(id);
      if (resting == null) {
        break missingId;
      }
      id = R.id.standing;
      TextView standing = (TextView) rootView.findViewById(id);
      if (standing == null) {
        break missingId;
      }
      id = R.id.steps;
      TextView steps = (TextView) rootView.findViewById(id);
      if (steps == null) {
        break missingId;
      }
      return new SummaryBinding((ScrollView) rootView, distance, hrAverage, hrMax, hrMin, jumps,
          posture, resting, standing, steps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
