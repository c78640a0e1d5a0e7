package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import com.zalradex.biomonitor.R;

/**
 * The fields are final references, but the views they point to stay mutable, so callers can still
 * change text, checked state or visibility.
 */
public final class DropdownRadioBinding {
  public final LinearLayout rootView;

  public final MaterialRadioButton firstRadio;

  public final MaterialRadioButton secondRadio;

  public final MaterialAutoCompleteTextView firstDropdown;

  public final MaterialAutoCompleteTextView secondDropdown;

  public final TextView firstLabel;

  public final TextView secondLabel;

  /**
   * The radios, the dropdowns and the labels come in same-typed pairs, so a swapped pair compiles
   * without error.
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

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wrong_posture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static DropdownRadioBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    missingId: {
      id = R.id.check_xy;
      MaterialRadioButton checkXy = (MaterialRadioButton) rootView.findViewById(id);
      if (checkXy == null) {
        break missingId;
      }
      id = R.id.check_zy;
      MaterialRadioButton checkZy = (MaterialRadioButton) rootView.findViewById(id);
      if (checkZy == null) {
        break missingId;
      }
      id = R.id.radio_group_plots;
      RadioGroup radioGroupPlots = (RadioGroup) rootView.findViewById(id);
      if (radioGroupPlots == null) {
        break missingId;
      }
      id = R.id.spinner_xy;
      MaterialAutoCompleteTextView spinnerXy = (MaterialAutoCompleteTextView) rootView.findViewById(id);
      if (spinnerXy == null) {
        break missingId;
      }
      id = R.id.spinner_yz;
      MaterialAutoCompleteTextView spinnerYz = (MaterialAutoCompleteTextView) rootView.findViewById(id);
      if (spinnerYz == null) {
        break missingId;
      }
      id = R.id.xy_value;
      TextView xyValue = (TextView) rootView.findViewById(id);
      if (xyValue == null) {
        break missingId;
      }
      id = R.id.zy_value;
      TextView zyValue = (TextView) rootView.findViewById(id);
      if (zyValue == null) {
        break missingId;
      }
      return new DropdownRadioBinding((LinearLayout) rootView, checkXy, checkZy, radioGroupPlots,
          spinnerXy, spinnerYz, xyValue, zyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
