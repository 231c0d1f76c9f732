/*
 * Binds a checkable row whose root is a CheckableFrameLayout holding one image and one text child.
 * inflate builds the view from R.layout.checkable_item2 and passes it to bind. bind looks up each
 * child by id in a fixed order and throws with the resource name of the first id it cannot find.
 * The root view is stored twice, as the private root and as the public checkableLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CheckableFrameLayout;

public final class CheckableItemBinding2 implements ViewBinding {
  private final CheckableFrameLayout root;
  public final ImageView imageView;
  public final CheckableFrameLayout checkableLayout;
  public final TextView textView;
  private CheckableItemBinding2(final CheckableFrameLayout root, final ImageView imageView,
      final CheckableFrameLayout checkableLayout, final TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.checkableLayout = checkableLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckableItemBinding2 bind(@NonNull final View rootView) {
    // id always holds the last id tried, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.checkable_item2_image_view;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // The root cast runs before the text lookup. A root of the wrong type therefore throws
      // ClassCastException even when the text child is also absent.
      final CheckableFrameLayout checkableLayout = (CheckableFrameLayout) rootView;
      id = R.id.checkable_item2_text_view;
      final TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // root and checkableLayout receive the same object, so changing the checked state through
      // either one affects the same view.
      return new CheckableItemBinding2((CheckableFrameLayout) rootView, imageView, checkableLayout, textView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A missing
    // image child yields a message ending in the name of checkable_item2_image_view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckableItemBinding2 inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params. inflate then
    // returns the new view itself rather than the parent, which is what bind needs as its root.
    final View view = inflater.inflate(R.layout.checkable_item2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
