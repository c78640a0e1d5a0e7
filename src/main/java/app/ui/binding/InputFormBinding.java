package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import com.zalradex.biomonitor.R;

/**
 * Fields use the fully qualified android.widget.EditText, which is the same class as the imported
 * EditText.
 */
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
   * Three EditText and three LinearLayout arguments alternate with other types; keep nameInput,
   * emailInput and noteInput in this order or each field gets the wrong view.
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    missingId: {
      id = R.id.cut_or_center;
      android.widget.EditText cutOrCenter = (android.widget.EditText) rootView.findViewById(id);
      if (cutOrCenter == null) {
        break missingId;
      }
      id = R.id.cut_or_center_container;
      LinearLayout cutOrCenterContainer = (LinearLayout) rootView.findViewById(id);
      if (cutOrCenterContainer == null) {
        break missingId;
      }
      id = R.id.cut_or_center_label;
      TextView cutOrCenterLabel = (TextView) rootView.findViewById(id);
      if (cutOrCenterLabel == null) {
        break missingId;
      }
      id = R.id.order;
      android.widget.EditText order = (android.widget.EditText) rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }
      id = R.id.order_button;
      ImageButton orderButton = (ImageButton) rootView.findViewById(id);
      if (orderButton == null) {
        break missingId;
      }
      id = R.id.order_container;
      LinearLayout orderContainer = (LinearLayout) rootView.findViewById(id);
      if (orderContainer == null) {
        break missingId;
      }
      id = R.id.order_label;
      TextView orderLabel = (TextView) rootView.findViewById(id);
      if (orderLabel == null) {
        break missingId;
      }
      id = R.id.type_filter;
      MaterialCheckBox typeFilter = (MaterialCheckBox) rootView.findViewById(id);
      if (typeFilter == null) {
        break missingId;
      }
      id = R.id.width;
      android.widget.EditText width = (android.widget.EditText) rootView.findViewById(id);
      if (width == null) {
        break missingId;
      }
      id = R.id.with_container;
      LinearLayout withContainer = (LinearLayout) rootView.findViewById(id);
      if (withContainer == null) {
        break missingId;
      }
      return new InputFormBinding((ConstraintLayout) rootView, cutOrCenter, cutOrCenterContainer,
          cutOrCenterLabel, order, orderButton, orderContainer, orderLabel, typeFilter, width,
          withContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
