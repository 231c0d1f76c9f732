/*
 * Holds typed references to a grid of five icons, seven text views and a nested LabelRowBinding2,
 * all under a ConstraintLayout root. Only bind is offered, so the caller inflates the layout and
 * passes its root in. bind looks up the icons, then the row, then the texts, in that order. It
 * returns a holder only when all thirteen lookups succeed; otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ImageGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardItemViewBottomIconIv1;

  @NonNull
  public final ImageView cardItemViewBottomIconIv2;

  @NonNull
  public final ImageView cardItemViewBottomIconIv3;

  @NonNull
  public final ImageView cardItemViewBottomIconIv4;

  @NonNull
  public final ImageView cardItemViewBottomIconIv5;

  /**
   * A nested binding rather than a view. It is created from the view found by
   * card_item_view_bottom_row and gives access to the views inside it.
   */
  @NonNull
  public final LabelRowBinding2 cardItemViewBottomRow;

  @NonNull
  public final TextView cardItemViewBottomTextTv1;

  @NonNull
  public final TextView cardItemViewBottomTextTv2;

  @NonNull
  public final TextView cardItemViewBottomTextTv3;

  @NonNull
  public final TextView cardItemViewBottomTextTv4;

  @NonNull
  public final TextView cardItemViewBottomTextTv5;

  @NonNull
  public final TextView cardItemViewBottomTextTv6;

  @NonNull
  public final TextView cardItemViewBottomTextTv7;

  /**
   * Five ImageView and seven TextView parameters follow one another. Swapping two of the same type
   * still compiles, so the numbered order must match the call in bind.
   */
  private ImageGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardItemViewBottomIconIv1,
      @NonNull ImageView cardItemViewBottomIconIv2,
      @NonNull ImageView cardItemViewBottomIconIv3,
      @NonNull ImageView cardItemViewBottomIconIv4,
      @NonNull ImageView cardItemViewBottomIconIv5,
      @NonNull LabelRowBinding2 cardItemViewBottomRow,
      @NonNull TextView cardItemViewBottomTextTv1, @NonNull TextView cardItemViewBottomTextTv2,
      @NonNull TextView cardItemViewBottomTextTv3, @NonNull TextView cardItemViewBottomTextTv4,
      @NonNull TextView cardItemViewBottomTextTv5, @NonNull TextView cardItemViewBottomTextTv6,
      @NonNull TextView cardItemViewBottomTextTv7) {
    this.rootView = rootView;
    this.cardItemViewBottomIconIv1 = cardItemViewBottomIconIv1;
    this.cardItemViewBottomIconIv2 = cardItemViewBottomIconIv2;
    this.cardItemViewBottomIconIv3 = cardItemViewBottomIconIv3;
    this.cardItemViewBottomIconIv4 = cardItemViewBottomIconIv4;
    this.cardItemViewBottomIconIv5 = cardItemViewBottomIconIv5;
    this.cardItemViewBottomRow = cardItemViewBottomRow;
    this.cardItemViewBottomTextTv1 = cardItemViewBottomTextTv1;
    this.cardItemViewBottomTextTv2 = cardItemViewBottomTextTv2;
    this.cardItemViewBottomTextTv3 = cardItemViewBottomTextTv3;
    this.cardItemViewBottomTextTv4 = cardItemViewBottomTextTv4;
    this.cardItemViewBottomTextTv5 = cardItemViewBottomTextTv5;
    this.cardItemViewBottomTextTv6 = cardItemViewBottomTextTv6;
    this.cardItemViewBottomTextTv7 = cardItemViewBottomTextTv7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already hold every listed id somewhere beneath it. Views are searched under the
   * root, not in the whole window.
   */
  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the break leaves id set to that view's id, which the code after the
    // block turns into a readable name.
    missingId: {
      id = R.id.card_item_view_bottom_icon_iv1;
      ImageView cardItemViewBottomIconIv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomIconIv1 == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_icon_iv2;
      ImageView cardItemViewBottomIconIv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomIconIv2 == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_icon_iv3;
      ImageView cardItemViewBottomIconIv3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomIconIv3 == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_icon_iv4;
      ImageView cardItemViewBottomIconIv4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomIconIv4 == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_icon_iv5;
      ImageView cardItemViewBottomIconIv5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomIconIv5 == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_row;
      // The row is looked up as a plain View and checked for null before it is wrapped, so a
      // missing row goes through the normal missing-id message. Failures inside
      // LabelRowBinding2.bind are not caught here and leave this method as they are.
      View cardItemViewBottomRow = ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomRow == null) {
        break missingId;
      }
      LabelRowBinding2 binding_cardItemViewBottomRow = LabelRowBinding2.bind(cardItemViewBottomRow);

      // The text lookups run only after the nested row has been bound, so a layout missing both a
      // text view and a row view reports the row problem first.
      id = R.id.card_item_view_bottom_text_tv1;
      TextView cardItemViewBottomTextTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomTextTv1 == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_text_tv2;
      TextView cardItemViewBottomTextTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomTextTv2 == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_text_tv3;
      TextView cardItemViewBottomTextTv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomTextTv3 == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_text_tv4;
      TextView cardItemViewBottomTextTv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomTextTv4 == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_text_tv5;
      TextView cardItemViewBottomTextTv5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomTextTv5 == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_text_tv6;
      TextView cardItemViewBottomTextTv6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomTextTv6 == null) {
        break missingId;
      }

      id = R.id.card_item_view_bottom_text_tv7;
      TextView cardItemViewBottomTextTv7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewBottomTextTv7 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at construction. A root of another type throws
      // ClassCastException after all lookups have passed.
      return new ImageGridBinding((ConstraintLayout) rootView, cardItemViewBottomIconIv1,
          cardItemViewBottomIconIv2, cardItemViewBottomIconIv3, cardItemViewBottomIconIv4,
          cardItemViewBottomIconIv5, binding_cardItemViewBottomRow, cardItemViewBottomTextTv1,
          cardItemViewBottomTextTv2, cardItemViewBottomTextTv3, cardItemViewBottomTextTv4,
          cardItemViewBottomTextTv5, cardItemViewBottomTextTv6, cardItemViewBottomTextTv7);
    }
    // Example: with card_item_view_bottom_text_tv6 missing, id still holds that id, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
