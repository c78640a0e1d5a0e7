package app.ui.binding;

import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Exposes a close button, a mode RadioGroup, a switch and a ViewPager2 as final fields; nothing is
 * looked up or inflated here.
 */
public final class PagerSettingsBinding {
  public final ConstraintLayout rootView;

  public final Button closeButton;

  public final RadioGroup modeGroup;

  public final SwitchMaterial toggleSwitch;

  public final ViewPager2 viewPager;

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
}
