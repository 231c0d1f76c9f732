/*
 * Binds a ConstraintLayout row with one image and four text views; the root itself doubles as the
 * contentLayout field. inflate creates the row from R.layout.image_text_row2 and passes it to
 * bind. bind looks up the image, then casts the root, then looks up the four text views. It stops
 * at the first missing child with a NullPointerException naming its resource. The constructor
 * receives the root cast twice, so root and contentLayout always refer to the same object.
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

public final class ImageTextRowBinding2 implements ViewBinding {
  private final ConstraintLayout root;
  public final ImageView imageView;
  public final ConstraintLayout contentLayout;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView captionView;
  public final TextView footerView;
  private ImageTextRowBinding2(final ConstraintLayout root, final ImageView imageView,
      final ConstraintLayout contentLayout, final TextView titleView, final TextView subtitleView,
      final TextView captionView, final TextView footerView) {
    this.root = root;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextRowBinding2 bind(@NonNull final View rootView) {
    // Updated before every lookup so the failure path reports the id that actually returned null.
    int id;
    missingId: {
      id = R.id.image_text_row2_image_view;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // The root cast happens after the image lookup but before the text lookups. If the image
      // exists but the root is not a ConstraintLayout, ClassCastException is thrown before any
      // text child is checked.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // titleView is read from R.id.icon_text_row_subtitle, an id whose name differs from the
      // field. Changing either the field or the id means checking this line.
      id = R.id.icon_text_row_subtitle;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.image_text_row2_subtitle_view;
      final TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      // captionView comes from R.id.options_subtitle and footerView from R.id.text_summary. Both
      // are resolved only within this row's root.
      id = R.id.options_subtitle;
      final TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }
      id = R.id.text_summary;
      final TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Passing the root as both first and third argument is what makes getRoot() and
      // contentLayout identical.
      return new ImageTextRowBinding2((ConstraintLayout) rootView, imageView, contentLayout, titleView, subtitleView, captionView, footerView);
    }
    // As an example, a row missing the caption child reaches here with id equal to
    // R.id.options_subtitle, and the message carries that id's resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTextRowBinding2 inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so inflate returns the row itself; passing parent still gives it
    // matching layout params.
    final View view = inflater.inflate(R.layout.image_text_row2, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
