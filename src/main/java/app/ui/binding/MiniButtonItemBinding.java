/*
 * Binds the mini_button_item layout, a ConstraintLayout root holding a MiniButtonComponent, an
 * image, a separator and two text views. inflate builds the row and calls bind, which searches for
 * each child by id in order. The layout field is not looked up but is taken as the root itself.
 * Any missing child makes bind throw, naming that id.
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
import com.alsaria.zap.ui.view.MiniButtonComponent;

public final class MiniButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MiniButtonComponent button;

  @NonNull
  public final ImageView imageView;

  /**
   * This is the same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  private MiniButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiniButtonComponent button, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layout, @NonNull View separator, @NonNull TextView subtitle,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.layout = layout;
    this.separator = separator;
    this.subtitle = subtitle;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind receives the row root. attachToParent true then adds
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.mini_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniButtonItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mini_button;
      MiniButtonComponent button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after mini_button and image_view were found but before separator
      // is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // subtitle and text have separate ids. If both are absent only mini_button_item_subtitle is
      // reported, since the first null breaks out.
      id = R.id.mini_button_item_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.mini_button_item_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MiniButtonItemBinding((ConstraintLayout) rootView, button, imageView, layout,
          separator, subtitle, text);
    }
    // id can never refer to the layout, because no lookup is made for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
