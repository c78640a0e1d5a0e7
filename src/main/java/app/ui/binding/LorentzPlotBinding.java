package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalradex.biomonitor.view.LorentzPlot;

/**
 * Holds one LorentzPlot under a LinearLayout root; both references are final.
 */
public final class LorentzPlotBinding {
  public final LinearLayout rootView;

  public final LorentzPlot lorentzPlot;

  public LorentzPlotBinding(@NonNull LinearLayout rootView, @NonNull LorentzPlot lorentzPlot) {
    this.rootView = rootView;
    this.lorentzPlot = lorentzPlot;
  }
}
