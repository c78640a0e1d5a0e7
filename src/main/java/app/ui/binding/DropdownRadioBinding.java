/*
 * Keeps typed references to a LinearLayout root and its radio buttons, auto-complete dropdowns and
 * labels. The caller supplies all of them, because the class does no lookup of its own.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownRadioBinding {
  public final LinearLayout rootView;

  public final MaterialRadioButton firstRadio;

  public final MaterialRadioButton secondRadio;

  public final MaterialAutoCompleteTextView firstDropdown;

  public final MaterialAutoCompleteTextView secondDropdown;

  public final TextView firstLabel;

  public final TextView secondLabel;

  /**
   * Each first and second argument of a kind goes to the field of the same rank. The radioGroup
   * argument is taken between the radios and the dropdowns, and no field holds it.
   */
  public DropdownRadioBinding(@NonNull LinearLayout rootView, @NonNull MaterialRadioButton firstRadio,
      @NonNull MaterialRadioButton secondRadio, @NonNull RadioGroup radioGroup,
      @NonNull MaterialAutoCompleteTextView firstDropdown,
      @NonNull MaterialAutoCompleteTextView secondDropdown, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.firstDropdown = firstDropdown;
    this.secondDropdown = secondDropdown;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
