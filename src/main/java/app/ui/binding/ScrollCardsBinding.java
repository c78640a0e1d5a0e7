package app.ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root is a ScrollView; callers may show, hide or restyle the five ConstraintLayout cards, though
 * no field can be re-pointed.
 */
public final class ScrollCardsBinding {
  public final ScrollView rootView;

  public final ConstraintLayout headerCard;

  public final ConstraintLayout summaryCard;

  public final ConstraintLayout detailCard;

  public final ImageView heartIcon;

  public final ConstraintLayout statusCard;

  public final ConstraintLayout footerCard;

  public final TextView footerText;

  /**
   * Takes over twenty positional arguments, many of them TextView, ImageView or ConstraintLayout;
   * shifting two same-typed arguments compiles yet binds the wrong card or icon.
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
}
