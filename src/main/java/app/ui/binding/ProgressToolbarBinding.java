/*
 * Binds the activity_main layout, a CoordinatorLayout holding a toolbar with icons, texts, a
 * spacer and a progress indicator. It also holds a loading container that is bound through
 * ButtonContainerBinding. inflate builds the tree and calls bind, which resolves the children in
 * order and builds the nested binding as soon as the loading view is found. The constructor keeps
 * the root, three icons, the progress indicator and the nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.zalradex.biomonitor.R;

public final class ProgressToolbarBinding {
  public final CoordinatorLayout rootView;

  /**
   * Set from the view with id back_icon.
   */
  public final ImageView leadingIcon;

  /**
   * Set from the view with id settings_icon.
   */
  public final ImageView trailingIcon;

  /**
   * Set from the view with id connecting_progress.
   */
  public final LinearProgressIndicator progressBar;

  /**
   * Built by ButtonContainerBinding.bind from the view with id loading_layout, so its button is
   * reached as innerBinding.actionButton.
   */
  public final ButtonContainerBinding innerBinding;

  /**
   * Set from the view with id battery_icon.
   */
  public final ImageView badgeIcon;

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

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. A true attachToParent calls addView
    // on it and needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static ProgressToolbarBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    // Each failed lookup breaks out of this block with id holding that lookup's id, so the message
    // below names the first view that is absent.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.settings_icon;
      ImageView settingsIcon = (ImageView) rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }
      id = R.id.connecting_progress;
      LinearProgressIndicator connectingProgress = (LinearProgressIndicator) rootView.findViewById(id);
      if (connectingProgress == null) {
        break missingId;
      }
      // The loading view is kept as a plain View because its type is checked inside the nested
      // bind.
      id = R.id.loading_layout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind casts the view to ConstraintLayout and looks up action_button inside it. A
      // failure there throws from that bind, names action_button, and never reaches the message at
      // the end of this method.
      ButtonContainerBinding loadingLayoutBinding = ButtonContainerBinding.bind(loadingLayout);
      id = R.id.spacer;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }
      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }
      id = R.id.battery_icon;
      ImageView batteryIcon = (ImageView) rootView.findViewById(id);
      if (batteryIcon == null) {
        break missingId;
      }
      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = (TextView) rootView.findViewById(id);
      if (toolbarSubtitle == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // spacer, toolbar_title, toolbar_subtitle and toolbar reach the constructor by position but
      // are not kept in fields.
      return new ProgressToolbarBinding((CoordinatorLayout) rootView, backIcon, settingsIcon,
          connectingProgress, loadingLayoutBinding, spacer, toolbarTitle, batteryIcon,
          toolbarSubtitle, toolbar);
    }
    // The exception names only ids tried in this method. Failures inside the nested binding report
    // their own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
