/*
 * Binds the fragment_motion layout, a ConstraintLayout with three radio buttons, a radio group, a
 * title and a ViewPager2. inflate builds the tree and calls bind, which resolves the six children
 * in order and fails on the first missing id. The constructor keeps the group and the pager beside
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.radiobutton.MaterialRadioButton;

import com.zalradex.biomonitor.R;

public final class RadioPagerBinding {
  public final ConstraintLayout rootView;

  /**
   * Set from the view with id radio_group.
   */
  public final RadioGroup choiceGroup;

  /**
   * Set from the view with id view_pager.
   */
  public final ViewPager2 pager;

  /**
   * The radio buttons arrive as acc, angles, gyr in bind's order. All three share a type, so
   * swapping them still compiles.
   */
  public RadioPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton firstRadio, @NonNull MaterialRadioButton secondRadio,
      @NonNull MaterialRadioButton thirdRadio, @NonNull RadioGroup choiceGroup,
      @NonNull TextView titleText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.choiceGroup = choiceGroup;
    this.pager = pager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params during inflation. It is called directly only when
    // attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static RadioPagerBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    // A failed lookup breaks out with id set to that lookup. The first absent view in the order
    // acc, angles, gyr, group, title, pager is the one reported.
    missingId: {
      id = R.id.btn_acc;
      // If the view with this id is not a MaterialRadioButton, the cast throws ClassCastException
      // before the null check.
      MaterialRadioButton btnAcc = (MaterialRadioButton) rootView.findViewById(id);
      if (btnAcc == null) {
        break missingId;
      }
      id = R.id.btn_angles;
      MaterialRadioButton btnAngles = (MaterialRadioButton) rootView.findViewById(id);
      if (btnAngles == null) {
        break missingId;
      }
      id = R.id.btn_gyr;
      MaterialRadioButton btnGyr = (MaterialRadioButton) rootView.findViewById(id);
      if (btnGyr == null) {
        break missingId;
      }
      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      // The cast assumes the layout's top view is a ConstraintLayout.
      return new RadioPagerBinding((ConstraintLayout) rootView, btnAcc, btnAngles, btnGyr,
          radioGroup, titleText, viewPager);
    }
    // getResourceName returns the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
