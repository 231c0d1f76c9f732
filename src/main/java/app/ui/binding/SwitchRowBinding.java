/*
 * Binds the include_switch_row layout, rooted at a ConstraintLayout, to an icon, a SwitchCompat
 * toggle, two text views, a divider and an overlay view. inflate builds the tree and calls bind,
 * which looks up these six children by id and throws with the first missing one. contentLayout and
 * getRoot() return the same object, so changes made through one show through the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Found by the viewOverlaySwitch id and typed as plain View, so a view of any class with that id
   * is accepted.
   */
  @NonNull
  public final View viewOverlaySwitch;

  private SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout contentLayout, @NonNull SwitchCompat toggle,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider,
      @NonNull View viewOverlaySwitch) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.toggle = toggle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.viewOverlaySwitch = viewOverlaySwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout params to the
    // root. The root joins the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_switch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Only the icon is checked before the root is cast below. A missing icon is therefore
      // reported as a NullPointerException even when the root is not a ConstraintLayout.
      id = R.id.switchIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here the root is known to be a ConstraintLayout; if the cast above failed,
      // ClassCastException was thrown before toggle is looked up.
      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.switchTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.switchSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.switchDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewOverlaySwitch;
      View viewOverlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlaySwitch == null) {
        break missingId;
      }

      return new SwitchRowBinding((ConstraintLayout) rootView, icon, contentLayout, toggle,
          titleText, subtitleText, divider, viewOverlaySwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
