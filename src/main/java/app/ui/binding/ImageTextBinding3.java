/*
 * Inflates or binds a layout with a ConstraintLayout root that holds an image and a label. inflate
 * creates the view from R.layout.image_text3 and hands it to bind. bind looks up both children by
 * id and throws a NullPointerException naming the first one absent. The root itself is also
 * exposed as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ImageTextBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ImageView imageView;

  public final TextView labelText;

  private ImageTextBinding3(ConstraintLayout rootView, ImageView imageView,
      ConstraintLayout contentLayout, TextView labelText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageTextBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the root is what gets returned and bound.
    // When attachToParent is true it is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.image_text3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextBinding3 bind(View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.addon_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a looked-up child, so it and getRoot are the same
      // view. A root of another type throws ClassCastException here, after the image lookup has
      // already succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.image_text3_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ImageTextBinding3((ConstraintLayout) rootView, imageView, contentLayout,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
