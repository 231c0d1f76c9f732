/*
 * Binds a FrameLayout containing a divider view and a text view. inflate builds it from
 * R.layout.frame_text and calls bind. bind looks up the divider and then the text, and throws with
 * the missing id's resource name if either is absent.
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

public final class FrameTextBinding implements ViewBinding {
  private final FrameLayout root;
  public final View dividerView;
  public final TextView textView;
  private FrameTextBinding(final FrameLayout root, final View dividerView,
      final TextView textView) {
    this.root = root;
    this.dividerView = dividerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.checkout_form_divider;
      // The divider is kept as a plain View, so any widget type under this id is accepted without
      // a cast.
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // R.id.value_text is shared with other bindings. The lookup only searches under this
      // rootView, so the result is this layout's own child.
      id = R.id.value_text;
      final TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The root is cast only after both children are found, so a non-FrameLayout root fails only
      // once the children are present.
      return new FrameTextBinding((FrameLayout) rootView, dividerView, textView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated unattached so that bind receives the inflated root, not parent.
    // Attaching, if requested, is done afterwards by addView, which requires a non-null parent.
    final View view = inflater.inflate(R.layout.frame_text, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
