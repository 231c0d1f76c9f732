/*
 * Holds typed references to the views of the badge_item layout, so callers can reach them without
 * repeated lookups. inflate builds the hierarchy from R.layout.badge_item and hands its root to
 * bind. bind finds each required child by id and throws at the first one that is absent; otherwise
 * it wraps the ConstraintLayout root together with the children it found. The content field and
 * the root are the same object, because bind casts the root itself instead of searching for a
 * child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.BadgeView;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Arguments arrive with trailingIcon and content before titleText, which differs from the order
   * the fields are declared in, so a call must follow this parameter list and not the field list.
   */
  private BadgeItemBinding(@NonNull ConstraintLayout rootView, @NonNull BadgeView badge,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull ImageView leadingIcon,
      @NonNull ImageView trailingIcon, @NonNull ConstraintLayout content,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.badge = badge;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.content = content;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root (true would return parent) while
    // the parent still supplies layout parameters; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // This cast runs before the title_text lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when title_text is also absent.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BadgeItemBinding((ConstraintLayout) rootView, badge, topDivider, bottomDivider,
          leadingIcon, trailingIcon, content, titleText);
    }
    // Example: if badge and top_divider are found but bottom_divider is not, id still holds
    // R.id.bottom_divider, and the message ends with its full resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
