/*
 * Binds a card layout rooted at a CardView to typed references for its seven required children.
 * bind looks each child up by id in a fixed order and stops at the first one that is absent. If
 * all are found, it builds an instance holding them. Otherwise it throws, naming the id it could
 * not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class CardItemBinding8 implements ViewBinding {
  private final CardView cardRoot;

  public final ImageView imageView;

  public final LinearLayout topLayout;

  public final ConstraintLayout constraintContent;

  public final LinearLayout bottomLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final View divider;

  /**
   * Private, so an instance exists only after bind has found every child non-null.
   */
  private CardItemBinding8(@NonNull CardView cardRoot, @NonNull ImageView imageView,
      @NonNull LinearLayout topLayout, @NonNull ConstraintLayout constraintContent,
      @NonNull LinearLayout bottomLayout, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull View divider) {
    this.cardRoot = cardRoot;
    this.imageView = imageView;
    this.topLayout = topLayout;
    this.constraintContent = constraintContent;
    this.bottomLayout = bottomLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return cardRoot;
  }

  @NonNull
  public static CardItemBinding8 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the view being
    // sought. For example, if image_view is found but top_layout is not, id is R.id.top_layout
    // when control leaves the block.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.constraint_content;
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a CardView fails
      // with a ClassCastException rather than the missing-view message.
      return new CardItemBinding8((CardView) rootView, imageView, topLayout, constraintContent, bottomLayout, primaryText, secondaryText, divider);
    }
    // getResourceName gives the full package:type/entry name, so the message reads Missing
    // required view with ID: <package>:id/top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
