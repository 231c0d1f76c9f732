/*
 * Binds a vertical LinearLayout holding a Lottie animation, two ButtonComponents, an icon and two
 * text views. There is no inflate method, so callers pass an inflated root to bind. bind looks up
 * the six children in declaration order. The first one absent causes a NullPointerException naming
 * its id; otherwise the root is cast and all references are stored. Holding the animation view
 * lets callers start or change the animation directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class LottieButtonsBinding implements ViewBinding {
  private final LinearLayout root;
  public final LottieAnimationView animationView;
  public final ButtonComponent primaryButton;
  public final ButtonComponent secondaryButton;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView subtitleView;
  private LottieButtonsBinding(final LinearLayout root,
      final LottieAnimationView animationView,
      final ButtonComponent primaryButton,
      final ButtonComponent secondaryButton,
      final ImageView iconView,
      final TextView titleView,
      final TextView subtitleView) {
    this.root = root;
    this.animationView = animationView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LottieButtonsBinding bind(@NonNull final View view) {
    // Reassigned before each lookup so the failure message names the child that was missing.
    int id;
    missingId: {
      id = R.id.lottie_buttons_animation_view;
      // An absent animation view stops the search immediately, so the buttons and texts are not
      // looked up at all in that case.
      final LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
      if (animationView == null) {
        break missingId;
      }
      // primaryButton is read from R.id.info_row_title_text. The view under that id must be a
      // ButtonComponent, or the cast throws ClassCastException instead of the missing-view
      // exception.
      id = R.id.info_row_title_text;
      final ButtonComponent primaryButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.lottie_buttons_secondary_button;
      final ButtonComponent secondaryButton = (ButtonComponent) ViewBindings.findChildViewById(view, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.lottie_buttons_icon_view;
      final ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }
      // titleView uses R.id.title_view and subtitleView uses R.id.value_text. Both ids also appear
      // in other bindings, but each lookup is limited to this root.
      id = R.id.title_view;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.value_text;
      final TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }
      // The cast to LinearLayout happens only after all six children were found.
      return new LottieButtonsBinding((LinearLayout) view, animationView, primaryButton, secondaryButton, iconView, titleView, subtitleView);
    }
    // For example, if the icon is absent, id equals R.id.lottie_buttons_icon_view here. The
    // message is the fixed prefix followed by that id's resource name.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
