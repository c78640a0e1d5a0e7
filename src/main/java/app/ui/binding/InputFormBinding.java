/*
 * Holds a ConstraintLayout root and its name, email and note input rows, a send button, a label
 * and an agreement check box. It has no inflate or bind, so the caller must locate every view and
 * pass it in.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class InputFormBinding {
  public final ConstraintLayout rootView;

  public final android.widget.EditText nameInput;

  public final LinearLayout nameRow;

  public final TextView nameLabel;

  public final android.widget.EditText emailInput;

  public final ImageButton sendButton;

  public final LinearLayout emailRow;

  public final MaterialCheckBox agreeCheckBox;

  public final android.widget.EditText noteInput;

  public final LinearLayout noteRow;

  /**
   * Arguments map to fields by position. The agreeLabel argument between emailRow and
   * agreeCheckBox is taken, but no field holds it.
   */
  public InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull android.widget.EditText nameInput,
      @NonNull LinearLayout nameRow, @NonNull TextView nameLabel,
      @NonNull android.widget.EditText emailInput, @NonNull ImageButton sendButton,
      @NonNull LinearLayout emailRow, @NonNull TextView agreeLabel,
      @NonNull MaterialCheckBox agreeCheckBox, @NonNull android.widget.EditText noteInput,
      @NonNull LinearLayout noteRow) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.nameRow = nameRow;
    this.nameLabel = nameLabel;
    this.emailInput = emailInput;
    this.sendButton = sendButton;
    this.emailRow = emailRow;
    this.agreeCheckBox = agreeCheckBox;
    this.noteInput = noteInput;
    this.noteRow = noteRow;
  }

  /**
   * Returns the same ConstraintLayout that was passed first to the constructor.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
