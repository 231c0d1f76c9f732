/*
 * Holds typed references to the views of the card_item9 layout. inflate builds the view tree and
 * passes its root to bind, which looks up three children by id and builds the binding only if all
 * are present. If a child is absent, bind throws a NullPointerException naming that id's resource,
 * so every public field of a constructed binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the card item layout.
 */
public final class CardItemBinding9 implements ViewBinding {
  /**
   * The view that bind received, cast to FrameLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  private final FrameLayout root;

  public final MaterialCardView cardView;

  public final ImageView imageView;

  public final TextView textView;

  private CardItemBinding9(FrameLayout root, MaterialCardView cardView,
      ImageView imageView, TextView textView) {
    this.root = root;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static CardItemBinding9 bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break, id holds the first view not
    // found in this order.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_item9_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.card_item9_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CardItemBinding9((FrameLayout) rootView, cardView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardItemBinding9 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params from parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.card_item9, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
