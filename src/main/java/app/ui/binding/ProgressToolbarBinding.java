package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Keeps direct references to the views of one toolbar layout; every field is final and is assigned
 * exactly once, here in the constructor.
 */
public final class ProgressToolbarBinding {
  public final CoordinatorLayout rootView;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final LinearProgressIndicator progressBar;

  public final ButtonContainerBinding innerBinding;

  public final ImageView badgeIcon;

  /**
   * Arguments are positional and several share a type, so swapping two ImageView arguments still
   * compiles.
   */
  public ProgressToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView leadingIcon,
      @NonNull ImageView trailingIcon, @NonNull LinearProgressIndicator progressBar,
      @NonNull ButtonContainerBinding innerBinding, @NonNull View spacer,
      @NonNull TextView titleText, @NonNull ImageView badgeIcon, @NonNull TextView subtitleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.progressBar = progressBar;
    this.innerBinding = innerBinding;
    this.badgeIcon = badgeIcon;
  }
}
