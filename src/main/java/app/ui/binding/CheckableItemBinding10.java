/*
 * Gives typed access to the views of a checkable list item whose root is a CheckableFrameLayout: a
 * check box, an image, a ConstraintLayout, a LinearLayout and three text views. inflate builds the
 * view from R.layout.checkable_item10 and passes it to bind. bind finds every view under the root
 * in order and constructs the holder only if all are present; otherwise it throws, naming the
 * first missing id. The item field and getRoot return the same root object.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding10 implements ViewBinding {
  @NonNull
  private final CheckableFrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CheckableFrameLayout item;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Parameters run in a different order from the fields: linearLayout comes before item, and title
   * before subtitle. Assignment is by name, so the field order does not matter, but bind must pass
   * arguments in exactly this order. Because three TextView parameters sit side by side, swapping
   * title, subtitle or value still compiles.
   */
  private CheckableItemBinding10(@NonNull CheckableFrameLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView image,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull CheckableFrameLayout item, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.constraintLayout = constraintLayout;
    this.item = item;
    this.linearLayout = linearLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableItemBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters during inflation. It must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.checkable_item10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding10 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkable_item10_check_box;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // image and constraintLayout are found by ids without the checkable_item10 prefix
      // (button_icon_row_icon, card_progress_linear_layout). Those ids must still exist under this
      // root, or bind fails on them.
      id = R.id.button_icon_row_icon;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.card_progress_linear_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.checkable_item10_linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast here, after four lookups have succeeded. A root that is not a
      // CheckableFrameLayout throws ClassCastException at this point, not the missing-view error.
      CheckableFrameLayout item = (CheckableFrameLayout) rootView;

      id = R.id.checkable_item10_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.checkable_item10_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CheckableItemBinding10((CheckableFrameLayout) rootView, checkBox, image,
          constraintLayout, linearLayout, item, title, subtitle, value);
    }
    // id holds the last id tried, which is the one that was missing. For example, a layout without
    // a value view reports R.id.value by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
