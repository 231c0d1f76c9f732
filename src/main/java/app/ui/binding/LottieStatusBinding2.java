/*
 * Binds a ConstraintLayout showing a title, a subtitle and a Lottie animation. bind is the only
 * factory, so the caller inflates the layout and passes its root. bind checks the three children
 * in order and throws with the resource name of the first one missing. When all three are found,
 * it casts the root and returns the binding.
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

public final class LottieStatusBinding2 implements ViewBinding {
  private final ConstraintLayout root;
  public final TextView titleView;
  public final TextView subtitleView;
  public final LottieAnimationView animationView;
  private LottieStatusBinding2(final ConstraintLayout root,
      final TextView titleView,
      final TextView subtitleView,
      final LottieAnimationView animationView) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LottieStatusBinding2 bind(@NonNull final View rootView) {
    // Keeps the id of the current lookup so that after a break it still identifies the missing
    // child.
    int id;
    missingId: {
      // titleView comes from R.id.button_text3_title_text, an id named differently from the
      // subtitle and animation ids. Renaming it in the layout means updating this line.
      id = R.id.button_text3_title_text;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.lottie_status2_subtitle_view;
      final TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.lottie_status2_animation_view;
      // The animation is checked last, so a layout missing both a text and the animation reports
      // the text first.
      final LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      // The root is cast only after all three children exist, so a wrong root type is reported as
      // ClassCastException only then.
      return new LottieStatusBinding2((ConstraintLayout) rootView, titleView, subtitleView, animationView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
