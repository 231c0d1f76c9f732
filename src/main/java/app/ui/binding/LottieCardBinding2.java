/*
 * Binds an inflated card layout to typed references for its views: an animation view, an image, a
 * frame, a ComposeView and five text views, plus the card root itself. Callers inflate the layout
 * and pass its root to bind. bind walks the ids in a fixed order and keeps the current id, so the
 * first absent view is named in the thrown NullPointerException. cardContent is the root cast, not
 * a child found by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LottieCardBinding2 implements ViewBinding {
  private final CardView rootView;

  public final LottieAnimationView animationView;

  public final CardView cardContent;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final TextView amountText;

  public final TextView dateText;

  public final ComposeView composeView;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  private LottieCardBinding2(CardView rootView, LottieAnimationView animationView,
      ImageView imageView, CardView cardContent, FrameLayout frameLayout, ComposeView composeView,
      TextView titleText, TextView subtitleText, TextView amountText, TextView dateText,
      TextView statusText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageView = imageView;
    this.cardContent = cardContent;
    this.frameLayout = frameLayout;
    this.composeView = composeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LottieCardBinding2 bind(View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // The order of the lookups decides which id gets reported. For example, if both the frame
    // layout and the status text are absent, only lottie_card2_frame_layout is named, because the
    // break happens at that check and the later lookups never run.
    missingId: {
      id = R.id.lottie_app_bar_animation;
      LottieAnimationView animationView =
          ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.lottie_card2_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root doubles as cardContent and is cast before the remaining lookups. A root that is
      // not a CardView throws ClassCastException here, even if later children are also missing.
      CardView cardContent = (CardView) rootView;

      id = R.id.lottie_card2_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.compose_view;
      // findChildViewById is generic, so the type is checked at this assignment. A view with this
      // id that is not a ComposeView throws ClassCastException instead of taking the missing-view
      // path.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.lottie_card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lottie_card2_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.lottie_card2_amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.lottie_card2_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.lottie_card2_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Arguments are matched by position and several of them are TextViews. Swapping two of them
      // would still compile but bind the wrong views, so this list must follow the constructor's
      // parameter order, not the field order.
      return new LottieCardBinding2((CardView) rootView, animationView, imageView, cardContent,
          frameLayout, composeView, titleText, subtitleText, amountText, dateText, statusText);
    }
    // Reached only through a break. id holds the first required id that was not found, and
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
