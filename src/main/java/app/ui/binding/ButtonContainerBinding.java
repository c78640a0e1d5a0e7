package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.zalradex.biomonitor.R;

/**
 * Nested binding, reached from ProgressToolbarBinding through its innerBinding field; both fields
 * are final.
 */
public final class ButtonContainerBinding {
  public final ConstraintLayout container;

  public final MaterialButton actionButton;

  public ButtonContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialButton actionButton) {
    this.container = container;
    this.actionButton = actionButton;
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static ButtonContainerBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = (MaterialButton) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new ButtonContainerBinding(container, container, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
