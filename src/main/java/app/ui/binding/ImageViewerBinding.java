/*
 * Inflates or binds the image_viewer layout, rooted at a ConstraintLayout. It holds a background
 * ImageView, a GestureImageView from the gestures library, a caption and two overlay views.
 * inflate inflates without attaching, adds the root to parent only when asked, then passes it to
 * bind. bind stops at the first child it cannot find and throws with that child's id name.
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

import com.alexvasilkov.gestures.views.GestureImageView;
import com.alsaria.zap.R;

public final class ImageViewerBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ImageView backgroundImage;

  public final GestureImageView gestureImage;

  public final TextView captionText;

  public final View overlayTop;

  public final View overlayBottom;

  private ImageViewerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backgroundImage, @NonNull GestureImageView gestureImage,
      @NonNull TextView captionText, @NonNull View overlayTop, @NonNull View overlayBottom) {
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.gestureImage = gestureImage;
    this.captionText = captionText;
    this.overlayTop = overlayTop;
    this.overlayBottom = overlayBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind. A null parent
    // is allowed here, but attachToParent must then be false, since addView is called on parent.
    View root = inflater.inflate(R.layout.image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backgroundImage uses the background_image id, which ListScreenBinding2 also looks up for
      // its avatar field.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.gesture_image;
      GestureImageView gestureImage = ViewBindings.findChildViewById(rootView, id);
      if (gestureImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // overlayTop is found under rectangle1 and overlayBottom under ellipse2. Both are plain
      // Views, so any view type with those ids satisfies the lookup.
      id = R.id.rectangle1;
      View overlayTop = ViewBindings.findChildViewById(rootView, id);
      if (overlayTop == null) {
        break missingId;
      }

      id = R.id.ellipse2;
      View overlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (overlayBottom == null) {
        break missingId;
      }

      return new ImageViewerBinding((ConstraintLayout) rootView, backgroundImage, gestureImage,
          captionText, overlayTop, overlayBottom);
    }
    // The message carries the full resource name of the first id not found, such as
    // <package>:id/gesture_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
