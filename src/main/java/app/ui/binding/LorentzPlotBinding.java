/*
 * Binds the page_fragment_lorentz layout, whose LinearLayout root contains one LorentzPlot.
 * inflate builds the tree and passes it to bind, which finds the plot by id. If the plot is
 * absent, bind throws naming lorentz_plot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.view.LorentzPlot;

public final class LorentzPlotBinding {
  public final LinearLayout rootView;

  public final LorentzPlot lorentzPlot;

  public LorentzPlotBinding(@NonNull LinearLayout rootView, @NonNull LorentzPlot lorentzPlot) {
    this.rootView = rootView;
    this.lorentzPlot = lorentzPlot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LorentzPlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still applies its layout params, and the attach
    // is left to the check below.
    View root = inflater.inflate(R.layout.page_fragment_lorentz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static LorentzPlotBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    // The only lookup is lorentz_plot, so a break here always reports that id.
    missingId: {
      id = R.id.lorentz_plot;
      LorentzPlot lorentzPlot = (LorentzPlot) rootView.findViewById(id);
      if (lorentzPlot == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new LorentzPlotBinding((LinearLayout) rootView, lorentzPlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
