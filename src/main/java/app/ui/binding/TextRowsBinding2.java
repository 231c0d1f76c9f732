/*
 * Gives typed access to a row of seven text views inside a LinearLayout root. Only bind is
 * offered, so the caller supplies an already inflated view. bind first treats the root itself as
 * the row layout, then looks up the seven text views in numbered order. It either builds the
 * holder or throws NullPointerException naming the first id that was not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class TextRowsBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind fills it with the cast root rather than a looked-up child, so
   * getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout cardItemViewMiddleInfoRowLayout;

  @NonNull
  public final TextView cardItemViewMiddleInfoRowTv1;

  @NonNull
  public final TextView cardItemViewMiddleInfoRowTv2;

  @NonNull
  public final TextView cardItemViewMiddleInfoRowTv3;

  @NonNull
  public final TextView cardItemViewMiddleInfoRowTv4;

  @NonNull
  public final TextView cardItemViewMiddleInfoRowTv5;

  @NonNull
  public final TextView cardItemViewMiddleInfoRowTv6;

  @NonNull
  public final TextView cardItemViewMiddleInfoRowTv7;

  /**
   * The seven TextView parameters have the same type, so passing them out of numbered order would
   * still compile. The call in bind keeps them in order 1 to 7.
   */
  private TextRowsBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardItemViewMiddleInfoRowLayout,
      @NonNull TextView cardItemViewMiddleInfoRowTv1,
      @NonNull TextView cardItemViewMiddleInfoRowTv2,
      @NonNull TextView cardItemViewMiddleInfoRowTv3,
      @NonNull TextView cardItemViewMiddleInfoRowTv4,
      @NonNull TextView cardItemViewMiddleInfoRowTv5,
      @NonNull TextView cardItemViewMiddleInfoRowTv6,
      @NonNull TextView cardItemViewMiddleInfoRowTv7) {
    this.rootView = rootView;
    this.cardItemViewMiddleInfoRowLayout = cardItemViewMiddleInfoRowLayout;
    this.cardItemViewMiddleInfoRowTv1 = cardItemViewMiddleInfoRowTv1;
    this.cardItemViewMiddleInfoRowTv2 = cardItemViewMiddleInfoRowTv2;
    this.cardItemViewMiddleInfoRowTv3 = cardItemViewMiddleInfoRowTv3;
    this.cardItemViewMiddleInfoRowTv4 = cardItemViewMiddleInfoRowTv4;
    this.cardItemViewMiddleInfoRowTv5 = cardItemViewMiddleInfoRowTv5;
    this.cardItemViewMiddleInfoRowTv6 = cardItemViewMiddleInfoRowTv6;
    this.cardItemViewMiddleInfoRowTv7 = cardItemViewMiddleInfoRowTv7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout with all seven text ids beneath it. Each lookup searches under
   * this root only.
   */
  @NonNull
  public static TextRowsBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException at
      // once, ahead of any missing-id check.
      LinearLayout cardItemViewMiddleInfoRowLayout = (LinearLayout) rootView;

      // id is set before each search, so a break leaves it naming the text view that was not
      // found.
      id = R.id.card_item_view_middle_info_row_tv1;
      TextView cardItemViewMiddleInfoRowTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewMiddleInfoRowTv1 == null) {
        break missingId;
      }

      id = R.id.card_item_view_middle_info_row_tv2;
      TextView cardItemViewMiddleInfoRowTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewMiddleInfoRowTv2 == null) {
        break missingId;
      }

      id = R.id.card_item_view_middle_info_row_tv3;
      TextView cardItemViewMiddleInfoRowTv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewMiddleInfoRowTv3 == null) {
        break missingId;
      }

      id = R.id.card_item_view_middle_info_row_tv4;
      TextView cardItemViewMiddleInfoRowTv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewMiddleInfoRowTv4 == null) {
        break missingId;
      }

      id = R.id.card_item_view_middle_info_row_tv5;
      TextView cardItemViewMiddleInfoRowTv5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewMiddleInfoRowTv5 == null) {
        break missingId;
      }

      id = R.id.card_item_view_middle_info_row_tv6;
      TextView cardItemViewMiddleInfoRowTv6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewMiddleInfoRowTv6 == null) {
        break missingId;
      }

      id = R.id.card_item_view_middle_info_row_tv7;
      TextView cardItemViewMiddleInfoRowTv7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardItemViewMiddleInfoRowTv7 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardItemViewMiddleInfoRowLayout, so
      // both fields hold the same object.
      return new TextRowsBinding2((LinearLayout) rootView, cardItemViewMiddleInfoRowLayout,
          cardItemViewMiddleInfoRowTv1, cardItemViewMiddleInfoRowTv2,
          cardItemViewMiddleInfoRowTv3, cardItemViewMiddleInfoRowTv4,
          cardItemViewMiddleInfoRowTv5, cardItemViewMiddleInfoRowTv6,
          cardItemViewMiddleInfoRowTv7);
    }
    // Example: if card_item_view_middle_info_row_tv5 is missing, tv1 to tv4 were found, id still
    // holds tv5's id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
