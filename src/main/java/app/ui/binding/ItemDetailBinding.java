/*
 * Binds the item detail layout: a ConstraintLayout root holding texts, an icon, an inner
 * ConstraintLayout and an included row that FrameMessageBinding wraps. inflate creates the layout
 * and delegates to bind. bind resolves each child by ID in a fixed order, binds the included row
 * through that row's own bind, and throws NullPointerException naming the first missing ID.
 * containerLayout and the private root refer to the same view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  /**
   * Nested binding for the included row; the row's own views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final FrameMessageBinding includedRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valueText;

  private ItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView hintText,
      @NonNull TextView labelText, @NonNull FrameMessageBinding includedRow,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView statusText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.hintText = hintText;
    this.labelText = labelText;
    this.includedRow = includedRow;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent. The attach
    // is done separately so bind always receives the item root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_chevron;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup is needed for containerLayout: it is the root itself, so getRoot and
      // containerLayout return the same object. The cast throws ClassCastException on any other
      // root type.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.header_header_binding;
      View includedRowRoot = ViewBindings.findChildViewById(rootView, id);
      if (includedRowRoot == null) {
        break missingId;
      }
      // This method only checks that the include's root is present. Any check of the row's own
      // children is left to FrameMessageBinding.bind.
      FrameMessageBinding includedRow = FrameMessageBinding.bind(includedRowRoot);

      id = R.id.badge_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.constraint_content2_title_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.constraint_content2_amount_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ItemDetailBinding((ConstraintLayout) rootView, containerLayout, hintText,
          labelText, includedRow, contentLayout, iconImage, statusText, valueText);
    }
    // Reached only through a break, so id holds the ID that just failed. For example, if the
    // status text is absent while every earlier lookup succeeded, the message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
