/*
 * Binds a FrameLayout holding a MaterialCardView and an InternetOutageView. bind is the only
 * factory, so the caller supplies an already inflated view. The root is stored twice, in rootView
 * and in container, and both are the same object. bind reports the first missing child by resource
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;
import com.alsaria.zap.ui.view.InternetOutageView;

public final class InternetOutageCardBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final MaterialCardView cardView;

  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final InternetOutageView outageView;

  private InternetOutageCardBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull MaterialCardView cardView,
      @androidx.annotation.NonNull FrameLayout container,
      @androidx.annotation.NonNull InternetOutageView outageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.outageView = outageView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static InternetOutageCardBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_card_card_view;
      // The generic findChildViewById infers MaterialCardView from the assignment. A child of
      // another type under this id fails with ClassCastException rather than the missing-view
      // message.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Cast after the card lookup but before the outage view lookup. A non-FrameLayout root
      // therefore throws before outageView is checked.
      FrameLayout container = (FrameLayout) rootView;

      // R.id.outage_view is also looked up by ScreenWithToolbarBinding. Each lookup runs under its
      // own root, so the two bindings do not share the view.
      id = R.id.outage_view;
      InternetOutageView outageView = ViewBindings.findChildViewById(rootView, id);
      if (outageView == null) {
        break missingId;
      }

      // container is passed for both the root and the container field, so getRoot() and container
      // always return the same view.
      return new InternetOutageCardBinding(container, cardView, container, outageView);
    }
    // Reached only after a break, where id still holds the child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
