/*
 * Inflates or binds a ConstraintLayout root that wraps one ScrollableContentLayout child. bind
 * still uses the labeled block, with a single check: if R.id.scrollableContentLayout is not found,
 * it throws NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ScrollableContentLayout;

public final class ScrollableContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollableContentLayout contentLayout;

  private ScrollableContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollableContentLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the new root is what gets bound; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.scrollable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scrollableContentLayout;
      ScrollableContentLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.scrollableContentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      return new ScrollableContentBinding((ConstraintLayout) rootView, contentLayout);
    }
    // Reached only when the one lookup fails, so id here is always R.id.scrollableContentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
