/*
 * Binds the fragment_emg layout, a ConstraintLayout with two radio buttons, a button, a radio
 * group, a switch, three texts and a ViewPager2. inflate builds the tree and calls bind, which
 * resolves the nine children in a fixed order and stops at the first missing id. bind then passes
 * them to the constructor by position. The constructor keeps the button, the group, the switch and
 * the pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.zalradex.biomonitor.R;

public final class PagerSettingsBinding {
  public final ConstraintLayout rootView;

  /**
   * Set from the view with id options_button.
   */
  public final Button closeButton;

  /**
   * Set from the view with id lead_group.
   */
  public final RadioGroup modeGroup;

  /**
   * Set from the view with id filter_switch.
   */
  public final SwitchMaterial toggleSwitch;

  /**
   * Set from the view with id view_pager.
   */
  public final ViewPager2 viewPager;

  /**
   * Arguments are matched by position against bind's call. The two MaterialRadioButton arguments
   * and the three TextView arguments share a type, so swapping within those groups would not fail
   * to compile.
   */
  public PagerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton firstOption, @NonNull MaterialRadioButton secondOption,
      @NonNull Button closeButton, @NonNull RadioGroup modeGroup,
      @NonNull SwitchMaterial toggleSwitch, @NonNull TextView hintText, @NonNull TextView noteText,
      @NonNull TextView footerText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.modeGroup = modeGroup;
    this.toggleSwitch = toggleSwitch;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. It is used directly only when
    // attachToParent is true, so it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_emg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static PagerSettingsBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    // Each failed lookup breaks out of this block with id holding that lookup's id, so the message
    // names the first view that is absent.
    missingId: {
      id = R.id.btn_1_lead;
      // A view with this id but of another type makes the cast throw ClassCastException instead of
      // reaching the null check.
      MaterialRadioButton btn1Lead = (MaterialRadioButton) rootView.findViewById(id);
      if (btn1Lead == null) {
        break missingId;
      }
      id = R.id.btn_3_lead;
      MaterialRadioButton btn3Lead = (MaterialRadioButton) rootView.findViewById(id);
      if (btn3Lead == null) {
        break missingId;
      }
      id = R.id.options_button;
      Button optionsButton = (Button) rootView.findViewById(id);
      if (optionsButton == null) {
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
      id = R.id.emg_title;
      TextView emgTitle = (TextView) rootView.findViewById(id);
      if (emgTitle == null) {
        break missingId;
      }
      id = R.id.leads_label;
      TextView leadsLabel = (TextView) rootView.findViewById(id);
      if (leadsLabel == null) {
        break missingId;
      }
      id = R.id.emg_subtitle;
      TextView emgSubtitle = (TextView) rootView.findViewById(id);
      if (emgSubtitle == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      // emg_title, leads_label and emg_subtitle fill the hintText, noteText and footerText
      // positions in that order.
      return new PagerSettingsBinding((ConstraintLayout) rootView, btn1Lead, btn3Lead,
          optionsButton, leadGroup, filterSwitch, emgTitle, leadsLabel, emgSubtitle, viewPager);
    }
    // getResourceName gives the full package:type/entry name of the id stored by the last break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
