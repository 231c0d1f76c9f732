/*
 * Binds the item_transaction row: a ConstraintLayout holding an inner details container, two plain
 * View dividers, an icon and four text views. inflate creates the row, may add it to a parent,
 * then hands it to bind. bind resolves the eight children in order and throws, naming the first id
 * it cannot find. A root that is not a ConstraintLayout fails only after all eight children are
 * found.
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

public final class ConstraintItemBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailsContainer;

  /**
   * divider and separator are typed as plain View, so any view class carrying these ids satisfies
   * the lookup, and only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  /**
   * Looked up by the id itemIcon.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView amountText;

  /**
   * Bound from the id messageText, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView statusText;

  private ConstraintItemBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsContainer, @NonNull View divider, @NonNull View separator,
      @NonNull ImageView iconImage, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView amountText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.divider = divider;
    this.separator = separator;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, because the view is inflated unattached and then
   * passed to parent.addView.
   */
  @NonNull
  public static ConstraintItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintItemBinding3 bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    // Lookups run in field order. If value_text is absent, id still holds R.id.value_text at the
    // break, amount_text and messageText are never searched, and the exception names value_text.
    missingId: {
      id = R.id.details_container;
      ConstraintLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ConstraintItemBinding3((ConstraintLayout) rootView, detailsContainer, divider,
          separator, iconImage, labelText, valueText, amountText, statusText);
    }
    // getResourceName yields the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
