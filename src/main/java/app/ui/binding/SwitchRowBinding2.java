/*
 * Binds the switch_row2 layout, a ConstraintLayout row with a container, two dividers, an icon, a
 * switch and two texts. inflate builds the tree and calls bind; bind resolves seven ids in order
 * and throws a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * View binding for a row layout with a switch.
 */
public final class SwitchRowBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final LinearLayout linearContainer;

  /**
   * Looked up under radio_item_divider, while dividerBottom uses a switch_row2 id; renaming either
   * in the layout must be matched in bind.
   */
  public final View dividerTop;

  public final View dividerBottom;

  public final ImageView iconImage;

  public final SwitchCompat switchToggle;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Both dividers are plain Views and both texts are TextViews, so the positional call in bind
   * must keep this order.
   */
  private SwitchRowBinding2(ConstraintLayout root,
      LinearLayout linearContainer, View dividerTop,
      View dividerBottom, ImageView iconImage, SwitchCompat switchToggle,
      TextView titleText, TextView subtitleText) {
    this.root = root;
    this.linearContainer = linearContainer;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconImage = iconImage;
    this.switchToggle = switchToggle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The order below decides which id is reported when several are missing: the container first,
   * the subtitle last.
   */
  public static SwitchRowBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.info_row2_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.radio_item_divider;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.switch_row2_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.button_icon_row_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.switch_toggle;
      SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed; a root of another type throws ClassCastException
      // here.
      return new SwitchRowBinding2((ConstraintLayout) rootView, linearContainer, dividerTop,
          dividerBottom, iconImage, switchToggle, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SwitchRowBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; the manual addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.switch_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
