/*
 * Binds the info_row2 layout: a ConstraintLayout root with a container, a divider, an icon and
 * three labels. inflate creates the tree and defers to bind. bind resolves the six children in a
 * fixed order and returns them together, or throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class InfoRowBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final LinearLayout container;

  /**
   * Held as a plain View, so any view class under checkout_form_divider is accepted.
   */
  public final View divider;

  public final ImageView icon;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  private InfoRowBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull ImageView icon, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.root = rootView;
    this.container = container;
    this.divider = divider;
    this.icon = icon;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflated row joins it below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.info_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_row2_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.checkout_form_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The IDs here follow several naming schemes, e.g. button_icon_row_icon for the icon, and
      // title_view and value_text for the first two labels, so a layout change must keep these
      // exact names.
      id = R.id.button_icon_row_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.info_row2_label_three;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      return new InfoRowBinding2((ConstraintLayout) rootView, container, divider, icon, labelOne,
          labelTwo, labelThree);
    }
    // With container and divider present but no icon, id is button_icon_row_icon when the block is
    // left, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
