/*
 * Wraps a card layout whose root view is also its only bound view. inflate builds the layout and
 * passes it to bind, and bind wraps the given root, so getRoot and cardView return the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

public final class CardBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView cardView;

  private CardBinding(MaterialCardView rootView, MaterialCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root gets the parent's
    // layout params and inflate still returns the root rather than the parent. Attaching is then
    // done by hand, which means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here because the root itself is the card. A root of any other type
    // throws ClassCastException at this cast.
    MaterialCardView cardView = (MaterialCardView) rootView;

    return new CardBinding((MaterialCardView) rootView, cardView);
  }
}
