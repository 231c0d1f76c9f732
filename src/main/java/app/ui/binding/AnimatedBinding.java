/*
 * Gives typed access to nine views inside a FrameLayout-rooted layout: a Lottie animation, several
 * text views, an icon, a card, a footer and an overlay. The static bind method finds each view by
 * id under a root that is already inflated. It builds the binding only when all nine are present,
 * and the fields then keep those views. There is no inflate method here, so callers obtain the
 * root view themselves and pass it to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class AnimatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView buttonText;

  private AnimatedBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animation,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView icon,
      @NonNull ConstraintLayout card, @NonNull LinearLayout footer,
      @NonNull FrameLayout overlay, @NonNull TextView captionText, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.animation = animation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.card = card;
    this.footer = footer;
    this.overlay = overlay;
    this.captionText = captionText;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    // Breaking out of this block is the only path to the error below; the return inside is reached
    // only after all nine lookups succeed.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.animated_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.animated_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      return new AnimatedBinding((FrameLayout) rootView, animation, titleText, subtitleText, icon,
          card, footer, overlay, captionText, buttonText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
