/*
 * Holds typed references to the views of the checkable_list_item layout, so callers can reach them
 * without repeated lookups. inflate creates the layout and passes its root to bind. bind looks up
 * each child by id in a fixed order and either builds the holder or throws on the first id it
 * cannot find. The root is reachable both through getRoot and through the public item field, and
 * both point at the same object.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

public final class CheckableListItemBinding implements ViewBinding {
  @NonNull
  private final CheckableFrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView startIcon;

  /**
   * Filled from the view whose id is R.id.icon, not from an id named after this field.
   */
  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout extras;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so changes made through
   * item and through getRoot affect one view.
   */
  @NonNull
  public final CheckableFrameLayout item;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  private CheckableListItemBinding(@NonNull CheckableFrameLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatCheckBox checkBox, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon, @NonNull ConstraintLayout content, @NonNull LinearLayout extras,
      @NonNull CheckableFrameLayout item, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.content = content;
    this.extras = extras;
    this.item = item;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while leaving
    // attachment to the check below. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.checkable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break the variable still holds the id
    // that failed. The first missing view in this order is the one reported, even if later ones
    // are missing too.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.extras;
      LinearLayout extras = ViewBindings.findChildViewById(rootView, id);
      if (extras == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root itself is
      // taken by cast. A root that is not a CheckableFrameLayout throws ClassCastException here,
      // after six lookups have already succeeded.
      CheckableFrameLayout item = (CheckableFrameLayout) rootView;

      id = R.id.itemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.itemSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CheckableListItemBinding((CheckableFrameLayout) rootView, barrier, checkBox,
          startIcon, endIcon, content, extras, item, title, subtitle, value);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing subtitle reports the itemSubtitle entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
