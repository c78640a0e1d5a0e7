package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
}
