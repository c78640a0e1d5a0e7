/*
 * Binds the fragment_menu layout, a ScrollView root holding several cards, each with an icon, a
 * title and a subtitle, plus a header block and a version text. inflate builds the tree and calls
 * bind, which resolves twenty-five children in a fixed order and fails on the first missing id.
 * bind passes every child to the constructor by position. The constructor keeps six of them plus
 * the root. Field names follow constructor positions rather than ids, so the id behind each field
 * is given at the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalradex.biomonitor.R;

public final class ScrollCardsBinding {
  public final ScrollView rootView;

  /**
   * Set from the view with id ecg_card.
   */
  public final ConstraintLayout headerCard;

  /**
   * Set from the view with id emg_card.
   */
  public final ConstraintLayout summaryCard;

  /**
   * Set from the view with id emg_motion_card.
   */
  public final ConstraintLayout detailCard;

  /**
   * Set from the view with id monitor_icon.
   */
  public final ImageView heartIcon;

  /**
   * Set from the view with id monitor_card.
   */
  public final ConstraintLayout statusCard;

  /**
   * Set from the view with id motion_card.
   */
  public final ConstraintLayout footerCard;

  /**
   * Set from the view with id version_text.
   */
  public final TextView footerText;

  /**
   * There are twenty-five child parameters, matched only by position. Many share a type, so an
   * argument out of place compiles and binds a wrong view without an error. For example, swapping
   * ecgTitle and ecgSubtitle in bind's call would exchange the headerTitle and headerSubtitle
   * positions.
   */
  public ScrollCardsBinding(@NonNull ScrollView rootView, @NonNull ImageView headerIcon,
      @NonNull ConstraintLayout headerCard, @NonNull TextView headerTitle,
      @NonNull TextView headerSubtitle, @NonNull ImageView summaryIcon,
      @NonNull ConstraintLayout summaryCard, @NonNull ImageView detailIcon,
      @NonNull ConstraintLayout detailCard, @NonNull TextView detailTitle,
      @NonNull TextView detailValue, @NonNull TextView detailUnit, @NonNull TextView statusLabel,
      @NonNull ImageView statusIcon, @NonNull ConstraintLayout statusContainer,
      @NonNull TextView statusTitle, @NonNull TextView statusSubtitle, @NonNull ImageView heartIcon,
      @NonNull ConstraintLayout statusCard, @NonNull TextView footerLabel,
      @NonNull TextView footerHint, @NonNull ImageView footerIcon,
      @NonNull ConstraintLayout footerCard, @NonNull TextView footerNote,
      @NonNull TextView footerExtra, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.summaryCard = summaryCard;
    this.detailCard = detailCard;
    this.heartIcon = heartIcon;
    this.statusCard = statusCard;
    this.footerCard = footerCard;
    this.footerText = footerText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. The separate addView below happens only
    // when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // Adding here rather than in inflate means the root is attached once, before bind checks its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view of the layout; the first one missing is reported by its resource name.
   */
  @NonNull
  public static ScrollCardsBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported when it is missing
    int id;
    // Each failed lookup breaks out of this block with id set to that lookup, so the exception
    // below names the earliest absent view in this order.
    missingId: {
      id = R.id.ecg_icon;
      // If the view with this id has another type, the cast throws ClassCastException before the
      // null test.
      ImageView ecgIcon = (ImageView) rootView.findViewById(id);
      if (ecgIcon == null) {
        break missingId;
      }
      id = R.id.ecg_card;
      ConstraintLayout ecgCard = (ConstraintLayout) rootView.findViewById(id);
      if (ecgCard == null) {
        break missingId;
      }
      id = R.id.ecg_title;
      TextView ecgTitle = (TextView) rootView.findViewById(id);
      if (ecgTitle == null) {
        break missingId;
      }
      id = R.id.ecg_subtitle;
      TextView ecgSubtitle = (TextView) rootView.findViewById(id);
      if (ecgSubtitle == null) {
        break missingId;
      }
      id = R.id.emg_icon;
      ImageView emgIcon = (ImageView) rootView.findViewById(id);
      if (emgIcon == null) {
        break missingId;
      }
      id = R.id.emg_card;
      ConstraintLayout emgCard = (ConstraintLayout) rootView.findViewById(id);
      if (emgCard == null) {
        break missingId;
      }
      id = R.id.emg_motion_icon;
      ImageView emgMotionIcon = (ImageView) rootView.findViewById(id);
      if (emgMotionIcon == null) {
        break missingId;
      }
      id = R.id.emg_motion_card;
      ConstraintLayout emgMotionCard = (ConstraintLayout) rootView.findViewById(id);
      if (emgMotionCard == null) {
        break missingId;
      }
      id = R.id.emg_motion_title;
      TextView emgMotionTitle = (TextView) rootView.findViewById(id);
      if (emgMotionTitle == null) {
        break missingId;
      }
      id = R.id.emg_motion_subtitle;
      TextView emgMotionSubtitle = (TextView) rootView.findViewById(id);
      if (emgMotionSubtitle == null) {
        break missingId;
      }
      // emg_subtitle is looked up before emg_title. If both are absent, the subtitle id is the one
      // reported.
      id = R.id.emg_subtitle;
      TextView emgSubtitle = (TextView) rootView.findViewById(id);
      if (emgSubtitle == null) {
        break missingId;
      }
      id = R.id.emg_title;
      TextView emgTitle = (TextView) rootView.findViewById(id);
      if (emgTitle == null) {
        break missingId;
      }
      id = R.id.header_icon;
      ImageView headerIcon = (ImageView) rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }
      // header_container fills the statusContainer position, and the header icon, title and
      // subtitle fill the other status positions.
      id = R.id.header_container;
      ConstraintLayout headerContainer = (ConstraintLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }
      id = R.id.header_title;
      TextView headerTitle = (TextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }
      id = R.id.header_subtitle;
      TextView headerSubtitle = (TextView) rootView.findViewById(id);
      if (headerSubtitle == null) {
        break missingId;
      }
      id = R.id.monitor_icon;
      ImageView monitorIcon = (ImageView) rootView.findViewById(id);
      if (monitorIcon == null) {
        break missingId;
      }
      id = R.id.monitor_card;
      ConstraintLayout monitorCard = (ConstraintLayout) rootView.findViewById(id);
      if (monitorCard == null) {
        break missingId;
      }
      id = R.id.monitor_title;
      TextView monitorTitle = (TextView) rootView.findViewById(id);
      if (monitorTitle == null) {
        break missingId;
      }
      id = R.id.monitor_subtitle;
      TextView monitorSubtitle = (TextView) rootView.findViewById(id);
      if (monitorSubtitle == null) {
        break missingId;
      }
      id = R.id.motion_icon;
      ImageView motionIcon = (ImageView) rootView.findViewById(id);
      if (motionIcon == null) {
        break missingId;
      }
      id = R.id.motion_card;
      ConstraintLayout motionCard = (ConstraintLayout) rootView.findViewById(id);
      if (motionCard == null) {
        break missingId;
      }
      id = R.id.motion_title;
      TextView motionTitle = (TextView) rootView.findViewById(id);
      if (motionTitle == null) {
        break missingId;
      }
      id = R.id.motion_subtitle;
      TextView motionSubtitle = (TextView) rootView.findViewById(id);
      if (motionSubtitle == null) {
        break missingId;
      }
      id = R.id.version_text;
      TextView versionText = (TextView) rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }
      // The lookup order matches the constructor positions one to one. For example, the eighteenth
      // argument, monitorIcon, is the heartIcon parameter. The cast requires a ScrollView root.
      return new ScrollCardsBinding((ScrollView) rootView, ecgIcon, ecgCard, ecgTitle, ecgSubtitle,
          emgIcon, emgCard, emgMotionIcon, emgMotionCard, emgMotionTitle, emgMotionSubtitle,
          emgSubtitle, emgTitle, headerIcon, headerContainer, headerTitle, headerSubtitle,
          monitorIcon, monitorCard, monitorTitle, monitorSubtitle, motionIcon, motionCard,
          motionTitle, motionSubtitle, versionText);
    }
    // getResourceName returns the full package:type/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
