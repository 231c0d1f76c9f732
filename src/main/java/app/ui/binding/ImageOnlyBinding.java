/*
 * Wraps the image_only layout, a ConstraintLayout root holding one ImageView; inflate builds the
 * tree, and bind checks that the image child exists before returning the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ImageOnlyBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView image;

  private ImageOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_only_image;
      // findChildViewById searches below the root, so an ImageView that is itself the root would
      // not match here and would be reported as missing.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ImageOnlyBinding((ConstraintLayout) rootView, image);
    }
    // Only this single lookup can fail, so the message always names image_only_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
