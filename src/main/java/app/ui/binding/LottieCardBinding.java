/*
 * Binds a card layout whose root is a CardView, exposing a Lottie animation, two constraint
 * barriers, a button component, three icons, a divider and three texts as final fields. The class
 * has no inflate method, so callers inflate the layout themselves and pass the root to bind. bind
 * looks up each child by id in field order and stops at the first null, throwing with that id's
 * name. If every child is found, it builds the binding. The card field is the root itself, so no
 * lookup can fail for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class LottieCardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView; the card field refers to the same object.
   */
  private final CardView rootView;

  /**
   * Looked up by R.id.lottie_app_bar_animation.
   */
  public final LottieAnimationView animation;

  /**
   * Barriers are ordinary views in the hierarchy, so they are found by id like any other child. A
   * layout without them fails here.
   */
  public final Barrier barrierTop;

  public final Barrier barrierBottom;

  /**
   * A ButtonComponent looked up by R.id.button_text2_action_button.
   */
  public final ButtonComponent actionButton;

  /**
   * icon1 is found by R.id.header_actions_image_view and icon2 by R.id.options_image; only icon3
   * has a lottie_card_ id.
   */
  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  /**
   * Not searched for; bind sets it to the cast root.
   */
  public final CardView card;

  /**
   * Looked up by R.id.divider_view, an id also used in ScrollRecyclerBinding.
   */
  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView captionText;

  private LottieCardBinding(CardView rootView, LottieAnimationView animation,
      Barrier barrierTop, Barrier barrierBottom,
      ButtonComponent actionButton, ImageView icon1, ImageView icon2,
      ImageView icon3, CardView card, View divider,
      TextView titleText, TextView subtitleText, TextView captionText) {
    this.rootView = rootView;
    this.animation = animation;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.actionButton = actionButton;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.card = card;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LottieCardBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id naming the first missing view
      // and skips all later ones.
      id = R.id.lottie_app_bar_animation;
      // The generic lookup casts on assignment; a view with this id of another type throws
      // ClassCastException instead of the missing-view exception.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.lottie_card_barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.button_text2_action_button;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.header_actions_image_view;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.options_image;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.lottie_card_icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      // Casts before the divider and text lookups, so a root that is not a CardView throws
      // ClassCastException here even if later views are also missing.
      CardView card = (CardView) rootView;

      id = R.id.divider_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lottie_card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lottie_card_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.lottie_card_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast a second time, and the result is passed both as rootView and, through
      // card, as the card field.
      return new LottieCardBinding((CardView) rootView, animation, barrierTop, barrierBottom,
          actionButton, icon1, icon2, icon3, card, divider, titleText, subtitleText, captionText);
    }
    // For example, a missing caption gives a message ending in id/lottie_card_caption_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
