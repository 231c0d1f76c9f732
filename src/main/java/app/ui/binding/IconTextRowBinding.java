/*
 * Binds the icon_text_row layout, a LinearLayout root holding an inner container, an icon and
 * three text views. inflate creates the row and calls bind. bind finds the five children in a
 * fixed order and either returns a binding holding all of them or throws naming the first absent
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView value;

  private IconTextRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView text,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.subtitle = subtitle;
    this.text = text;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so bind gets the row root. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.icon_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_text_row_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_text_row_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // text comes from the id checkable_item7_title_text, so the layout must declare that id even
      // though its other ids share the icon_text_row prefix.
      id = R.id.checkable_item7_title_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.icon_text_row_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null. The root cast can still
      // throw ClassCastException for a root that is not a LinearLayout.
      return new IconTextRowBinding((LinearLayout) rootView, container, icon, subtitle, text,
          value);
    }
    // The message carries the full resource name of whichever id broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
