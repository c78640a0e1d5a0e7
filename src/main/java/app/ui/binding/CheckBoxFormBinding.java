package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds checkboxes, icons, a RadioGroup, text views and a ViewPager2 from one form layout; all
 * fields are final.
 */
public final class CheckBoxFormBinding {
  public final ConstraintLayout rootView;

  public final MaterialCheckBox firstCheckBox;

  public final MaterialCheckBox secondCheckBox;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final RadioGroup choiceGroup;

  public final TextView captionText;

  public final ImageView thirdIcon;

  public final TextView valueText;

  public final TextView unitText;

  public final ViewPager2 pager;

  /**
   * firstCheckBox and secondCheckBox come after thirdCheckBox in the argument list, so argument
   * order differs from field order; callers must follow the signature, not the field list.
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
}
