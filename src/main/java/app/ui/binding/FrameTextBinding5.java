/*
 * Wraps the frame_text5 layout, a FrameLayout holding a single TextView, as a binding. inflate
 * creates the views, and bind checks that the text child is present before returning, throwing
 * with its ID name if it is not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class FrameTextBinding5 implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout root;

  @NonNull
  public final TextView text;

  private FrameTextBinding5(@NonNull android.widget.FrameLayout rootView,
      @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameTextBinding5 bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the ID named on failure can only be frame_text5_text.
    missingId: {
      id = R.id.frame_text5_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new FrameTextBinding5((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrameTextBinding5 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params but not attached, so the
    // returned root is the layout's own view. It is added to the parent only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.frame_text5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
