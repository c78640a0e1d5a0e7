package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.view.WrongPosturePieChart;

/**
 * Holds one WrongPosturePieChart under a LinearLayout root; fields are final and never
 * null-checked.
 */
public final class PosturePieBinding {
  public final LinearLayout rootView;

  public final WrongPosturePieChart posturePieChart;

  public PosturePieBinding(@NonNull LinearLayout rootView, @NonNull WrongPosturePieChart posturePieChart) {
    this.rootView = rootView;
    this.posturePieChart = posturePieChart;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosturePieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosturePieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_fragment_wrong_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static PosturePieBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    missingId: {
      id = R.id.wrong_posture;
      WrongPosturePieChart wrongPosture = (WrongPosturePieChart) rootView.findViewById(id);
      if (wrongPosture == null) {
        break missingId;
      }
      return new PosturePieBinding((LinearLayout) rootView, wrongPosture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
