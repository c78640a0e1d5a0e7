/*
 * Binds the fragment_ecg layout, a ConstraintLayout holding three radio buttons, six texts, a
 * button, an icon, a radio group, a switch and a ViewPager2. inflate builds the tree and calls
 * bind, which resolves the thirteen children in a fixed order and fails on the first missing id.
 * The constructor keeps two texts, the button, the group, the switch and the pager as fields.
 * Which view fills which field depends only on argument position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.zalradex.biomonitor.R;

public final class PagerSwitchBinding {
  public final ConstraintLayout rootView;

  /**
   * Set from the view with id value_text.
   */
  public final TextView titleText;

  /**
   * Set from the view with id heart_rate_text.
   */
  public final TextView subtitleText;

  /**
   * Set from the view with id options_button.
   */
  public final Button confirmButton;

  /**
   * Set from the view with id lead_group.
   */
  public final RadioGroup optionGroup;

  /**
   * Set from the view with id filter_switch.
   */
  public final SwitchMaterial enableSwitch;

  /**
   * Set from the view with id view_pager.
   */
  public final ViewPager2 viewPager;

  /**
   * The two kept texts come from the first and the sixth arguments. Four TextView arguments and
   * three MaterialRadioButton arguments share a type, so an argument out of order still compiles.
   */
  public PagerSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull MaterialRadioButton firstOption,
      @NonNull MaterialRadioButton secondOption, @NonNull MaterialRadioButton thirdOption,
      @NonNull TextView subtitleText, @NonNull Button confirmButton, @NonNull ImageView icon,
      @NonNull RadioGroup optionGroup, @NonNull SwitchMaterial enableSwitch,
      @NonNull TextView hintText, @NonNull TextView noteText, @NonNull TextView footerText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.confirmButton = confirmButton;
    this.optionGroup = optionGroup;
    this.enableSwitch = enableSwitch;
    // The field name differs from the parameter name, pager, which carries the ViewPager2 passed
    // last.
    this.viewPager = pager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root only after inflation lets the parent's layout params apply while keeping the
    // attach optional. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ecg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static PagerSwitchBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    // The block is left either by returning a full binding or by a break with id set to the lookup
    // that found nothing.
    missingId: {
      // value_text is looked up first, so if it is absent it is the id named, even when other
      // views are missing too.
      id = R.id.value_text;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.btn_1_lead;
      MaterialRadioButton btn1Lead = (MaterialRadioButton) rootView.findViewById(id);
      if (btn1Lead == null) {
        break missingId;
      }
      id = R.id.btn_3_lead;
      MaterialRadioButton btn3Lead = (MaterialRadioButton) rootView.findViewById(id);
      if (btn3Lead == null) {
        break missingId;
      }
      id = R.id.btn_lorentz;
      MaterialRadioButton btnLorentz = (MaterialRadioButton) rootView.findViewById(id);
      if (btnLorentz == null) {
        break missingId;
      }
      id = R.id.heart_rate_text;
      TextView heartRateText = (TextView) rootView.findViewById(id);
      if (heartRateText == null) {
        break missingId;
      }
      id = R.id.options_button;
      Button optionsButton = (Button) rootView.findViewById(id);
      if (optionsButton == null) {
        break missingId;
      }
      id = R.id.heart_icon;
      ImageView heartIcon = (ImageView) rootView.findViewById(id);
      if (heartIcon == null) {
        break missingId;
      }
      id = R.id.lead_group;
      RadioGroup leadGroup = (RadioGroup) rootView.findViewById(id);
      if (leadGroup == null) {
        break missingId;
      }
      id = R.id.filter_switch;
      SwitchMaterial filterSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (filterSwitch == null) {
        break missingId;
      }
      id = R.id.value_label;
      TextView valueLabel = (TextView) rootView.findViewById(id);
      if (valueLabel == null) {
        break missingId;
      }
      id = R.id.heart_rate_label;
      TextView heartRateLabel = (TextView) rootView.findViewById(id);
      if (heartRateLabel == null) {
        break missingId;
      }
      id = R.id.bpm_label;
      TextView bpmLabel = (TextView) rootView.findViewById(id);
      if (bpmLabel == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      // value_label, heart_rate_label and bpm_label fill the hintText, noteText and footerText
      // positions. heart_icon fills icon.
      return new PagerSwitchBinding((ConstraintLayout) rootView, valueText, btn1Lead, btn3Lead,
          btnLorentz, heartRateText, optionsButton, heartIcon, leadGroup, filterSwitch, valueLabel,
          heartRateLabel, bpmLabel, viewPager);
    }
    // The thrown message names the absent view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
