/*
 * Binds a screen whose root is a CoordinatorLayout, exposing a LottieAnimationView, a
 * ButtonComponent, a SetelHeaderView, two ConstraintLayout containers, an ImageView and five
 * TextView fields. bind checks ten child ids in a fixed order and throws with the resource name of
 * the first one absent; otherwise it passes every view to the private constructor. The public
 * innerLayout field is not looked up by id: it is rootView cast, so it is the same object
 * getRoot() returns. There is no inflate method, so callers bind a view they inflated themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class CoordinatorScreenBinding9 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonComponent actionButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CoordinatorLayout innerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final SetelHeaderView headerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * There are thirteen positional parameters, five of them TextView and two ConstraintLayout. A
   * swapped pair at the call in bind still compiles, so the order there must match this list.
   */
  private CoordinatorScreenBinding9(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ButtonComponent actionButton,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull SetelHeaderView headerView, @NonNull ConstraintLayout detailsLayout,
      @NonNull CoordinatorLayout innerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView statusText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.headerView = headerView;
    this.detailsLayout = detailsLayout;
    this.innerLayout = innerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById returns the view as the declared type of the receiving variable. A child
   * with the right id but an incompatible class therefore fails with ClassCastException at the
   * assignment, not with the missing-view error.
   */
  @NonNull
  public static CoordinatorScreenBinding9 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Cast before the text lookups, so a root that is not a CoordinatorLayout fails here with
      // ClassCastException before titleText is checked; the root itself is never searched by id.
      CoordinatorLayout innerLayout = (CoordinatorLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new CoordinatorScreenBinding9((CoordinatorLayout) rootView, animationView, actionButton,
          iconImage, contentLayout, headerView, detailsLayout, innerLayout, titleText, subtitleText,
          priceText, statusText, footerText);
    }
    // Reached only through a break. With headerView and footerText both missing, id is
    // R.id.headerView, because the lookup stops at the first absence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
