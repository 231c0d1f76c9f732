/*
 * Binds the image_text9 layout, a ConstraintLayout holding a divider, two images and a label.
 * inflate creates the tree and bind resolves the four children by id in a fixed order, throwing a
 * NullPointerException that names the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * View binding for a layout with two images and a label.
 */
public final class ImageTextBinding9 implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Looked up under checkout_form_divider, the same id CheckoutFormBinding uses. The search is
   * limited to this root's subtree, so the two bindings each find their own view.
   */
  public final View divider;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final TextView labelText;

  private ImageTextBinding9(ConstraintLayout root, View divider,
      ImageView imageLeft, ImageView imageRight, TextView labelText) {
    this.root = root;
    this.divider = divider;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.labelText = labelText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The lookup order sets which id is reported when more than one is missing: divider first, then
   * the two images, then the label.
   */
  public static ImageTextBinding9 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkout_form_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.image_text9_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ImageTextBinding9((ConstraintLayout) rootView, divider, imageLeft, imageRight,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageTextBinding9 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.image_text9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
