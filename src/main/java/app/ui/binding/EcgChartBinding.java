package app.ui.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalradex.biomonitor.view.EcgLinealChart;

/**
 * Pairs an EcgLinealChart with a Button; no click listener connecting them is set here.
 */
public final class EcgChartBinding {
  public final ConstraintLayout rootView;

  public final Button resetButton;

  public final EcgLinealChart ecgChart;

  public EcgChartBinding(@NonNull ConstraintLayout rootView, @NonNull Button resetButton,
      @NonNull EcgLinealChart ecgChart) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.ecgChart = ecgChart;
  }
}
