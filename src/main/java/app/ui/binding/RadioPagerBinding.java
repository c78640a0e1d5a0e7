package app.ui.binding;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Final fields for the root, a RadioGroup and a ViewPager2; this class adds no listeners linking
 * them.
 */
public final class RadioPagerBinding {
  public final ConstraintLayout rootView;

  public final RadioGroup choiceGroup;

  public final ViewPager2 pager;

  public RadioPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton firstRadio, @NonNull MaterialRadioButton secondRadio,
      @NonNull MaterialRadioButton thirdRadio, @NonNull RadioGroup choiceGroup,
      @NonNull TextView titleText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.choiceGroup = choiceGroup;
    this.pager = pager;
  }
}
