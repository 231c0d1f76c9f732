/*
 * Binds a ConstraintLayout that shows an animation view with a title and a message text. Only bind
 * is offered, so the caller supplies an already inflated root. bind checks the three children in
 * order and throws naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

public final class LottieStatusBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  private LottieStatusBinding3(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleView,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieStatusBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // With the animation found but nothing under description_text, id still holds that id when the
    // message is built.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.description_text;
      // The title field reads description_text and the message field reads
      // button_two_labels_title_text. Callers receive these pairings as written here.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.button_two_labels_title_text;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LottieStatusBinding3((ConstraintLayout) rootView, animationView, titleView,
          messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
