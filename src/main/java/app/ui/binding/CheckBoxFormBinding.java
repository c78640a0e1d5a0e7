/*
 * Holds typed references to the views of the fragment_monitor layout so callers reach them as
 * fields instead of repeated lookups. inflate builds the layout and passes its root to bind, which
 * finds sixteen required children by id in a fixed order and stops at the first one that is
 * absent. bind then hands all the children it found to the constructor by position. The
 * constructor keeps the root and ten of those children as final fields, so the set of views a
 * binding exposes is fixed once it is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

import com.zalradex.biomonitor.R;

public final class CheckBoxFormBinding {
  public final ConstraintLayout rootView;

  /**
   * Set from the view with id check_hr. Field names follow constructor positions, not ids, so
   * check bind to see which view lands where.
   */
  public final MaterialCheckBox firstCheckBox;

  /**
   * Set from the view with id check_posture.
   */
  public final MaterialCheckBox secondCheckBox;

  /**
   * Set from the view with id clear_icon.
   */
  public final ImageView firstIcon;

  /**
   * Set from the view with id export_icon.
   */
  public final ImageView secondIcon;

  /**
   * Set from the view with id radio_group.
   */
  public final RadioGroup choiceGroup;

  /**
   * Set from the view with id start_time_text.
   */
  public final TextView captionText;

  /**
   * Set from the view with id session_icon.
   */
  public final ImageView thirdIcon;

  /**
   * Set from the view with id session_status.
   */
  public final TextView valueText;

  /**
   * Set from the view with id session_time_text.
   */
  public final TextView unitText;

  /**
   * Set from the view with id view_pager.
   */
  public final ViewPager2 pager;

  /**
   * Arguments are matched only by position, and bind passes them in its lookup order. Reordering
   * either list binds a wrong view to any field of the same type without an error.
   */
  public CheckBoxFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton firstRadio, @NonNull MaterialRadioButton secondRadio,
      @NonNull MaterialRadioButton thirdRadio, @NonNull MaterialCheckBox thirdCheckBox,
      @NonNull MaterialCheckBox firstCheckBox, @NonNull MaterialCheckBox secondCheckBox,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull LinearLayout layoutSingle, @NonNull RadioGroup choiceGroup,
      @NonNull TextView captionText, @NonNull ImageView thirdIcon, @NonNull TextView valueText,
      @NonNull TextView unitText, @NonNull TextView hintText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.choiceGroup = choiceGroup;
    this.captionText = captionText;
    this.thirdIcon = thirdIcon;
    this.valueText = valueText;
    this.unitText = unitText;
    this.pager = pager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent, while the add itself is left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the root stays in the parent when the
    // exception leaves this method.
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static CheckBoxFormBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block can name it. The block only ends by returning, which happens when every
    // lookup succeeds.
    missingId: {
      id = R.id.btn_ecg_movement;
      // If a view with this id has another type, the cast throws ClassCastException before the
      // null check is reached.
      MaterialRadioButton btnEcgMovement = (MaterialRadioButton) rootView.findViewById(id);
      if (btnEcgMovement == null) {
        break missingId;
      }
      id = R.id.btn_summary;
      MaterialRadioButton btnSummary = (MaterialRadioButton) rootView.findViewById(id);
      if (btnSummary == null) {
        break missingId;
      }
      id = R.id.btn_wrong_posture;
      MaterialRadioButton btnWrongPosture = (MaterialRadioButton) rootView.findViewById(id);
      if (btnWrongPosture == null) {
        break missingId;
      }
      id = R.id.check_alarm;
      MaterialCheckBox checkAlarm = (MaterialCheckBox) rootView.findViewById(id);
      if (checkAlarm == null) {
        break missingId;
      }
      id = R.id.check_hr;
      MaterialCheckBox checkHr = (MaterialCheckBox) rootView.findViewById(id);
      if (checkHr == null) {
        break missingId;
      }
      id = R.id.check_posture;
      MaterialCheckBox checkPosture = (MaterialCheckBox) rootView.findViewById(id);
      if (checkPosture == null) {
        break missingId;
      }
      id = R.id.clear_icon;
      ImageView clearIcon = (ImageView) rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }
      id = R.id.export_icon;
      ImageView exportIcon = (ImageView) rootView.findViewById(id);
      if (exportIcon == null) {
        break missingId;
      }
      id = R.id.layout_single;
      LinearLayout layoutSingle = (LinearLayout) rootView.findViewById(id);
      if (layoutSingle == null) {
        break missingId;
      }
      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.start_time_text;
      TextView startTimeText = (TextView) rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }
      id = R.id.session_icon;
      ImageView sessionIcon = (ImageView) rootView.findViewById(id);
      if (sessionIcon == null) {
        break missingId;
      }
      id = R.id.session_status;
      TextView sessionStatus = (TextView) rootView.findViewById(id);
      if (sessionStatus == null) {
        break missingId;
      }
      id = R.id.session_time_text;
      TextView sessionTimeText = (TextView) rootView.findViewById(id);
      if (sessionTimeText == null) {
        break missingId;
      }
      id = R.id.session_title;
      TextView sessionTitle = (TextView) rootView.findViewById(id);
      if (sessionTitle == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      // check_alarm fills the thirdCheckBox position and the three radio buttons fill the first
      // three positions. Casting the root assumes the layout's top view is a ConstraintLayout.
      return new CheckBoxFormBinding((ConstraintLayout) rootView, btnEcgMovement, btnSummary,
          btnWrongPosture, checkAlarm, checkHr, checkPosture, clearIcon, exportIcon, layoutSingle,
          radioGroup, startTimeText, sessionIcon, sessionStatus, sessionTimeText, sessionTitle,
          viewPager);
    }
    // getResourceName gives the full package:type/entry name. For example, if only the pager is
    // absent, the message ends in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
