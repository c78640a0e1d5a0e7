package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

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
}
