/*
 * Gives typed access to the views of the card_item layout, whose root is a MaterialCardView.
 * inflate builds the view tree and hands its root to bind. bind finds each required child by id,
 * casts it to its expected type and passes them all to the private constructor. bind either
 * returns a complete binding or throws, so a caller never receives one with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.alsaria.zap.R;

public final class CardItemBinding3 implements ViewBinding {
  private final MaterialCardView root;

  public final Guideline guideline;

  public final ShapeableImageView image;

  public final ConstraintLayout content;

  public final TextView title;

  public final TextView subtitle;

  private CardItemBinding3(@NonNull MaterialCardView root, @NonNull Guideline guideline,
      @NonNull ShapeableImageView image, @NonNull ConstraintLayout content,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = root;
    this.guideline = guideline;
    this.image = image;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static CardItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout parameters be resolved
    // from parent, and it keeps the returned view as the card itself rather than parent. parent
    // must be non-null whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardItemBinding3 bind(View view) {
    // id always holds the id being searched. When a lookup returns null, the break leaves the
    // labeled block with that id still set, so the exception below names the first missing view.
    // For example, if guideline exists but image does not, the message names image.
    int id = R.id.guideline;
    missingId: {
    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
    if (guideline == null) {
      break missingId;
    }

    id = R.id.image;
    ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
    if (image == null) {
      break missingId;
    }

    id = R.id.content_layout;
    ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
    if (content == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
    if (title == null) {
      break missingId;
    }

    id = R.id.subtitle;
    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
    if (subtitle == null) {
      break missingId;
    }

    // This line is reached only when all five lookups succeed. The cast of the root to
    // MaterialCardView throws ClassCastException if the layout's top element is another type.
    return new CardItemBinding3((MaterialCardView) view, guideline, image, content, title,
        subtitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

}
