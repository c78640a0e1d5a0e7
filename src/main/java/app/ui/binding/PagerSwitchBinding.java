package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Keeps references to views, so holding this object keeps those views and their Context reachable.
 */
public final class PagerSwitchBinding {
  public final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Button confirmButton;

  public final RadioGroup optionGroup;

  public final SwitchMaterial enableSwitch;

  public final ViewPager2 pager;

  /**
   * Several TextView arguments sit side by side; only position tells titleText from subtitleText,
   * so a swapped order still compiles.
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
    this.pager = pager;
  }
}
