/*
 * Inflates or binds an overlay layout whose root is a FrameLayout, exposing a nested
 * ConstraintLayout, the root again as overlayLayout, and a title TextView. bind looks up only two
 * children, because overlayLayout comes from the root by cast. It throws naming the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class FrameOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TextView titleView;

  private FrameOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout overlayLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value so it can be bound, with parent
    // used only for layout parameters; the add happens below when requested.
    View root = inflater.inflate(R.layout.frame_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameOverlayBinding bind(@NonNull View rootView) {
    // Only the two looked-up children set this; the overlayLayout step never breaks, so the error
    // can name only overlayContentLayout or overlayTitleView.
    int id;
    missingId: {
      id = R.id.overlayContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.overlayContentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      // The root view itself doubles as the overlay layout
      FrameLayout overlayLayout = (FrameLayout) rootView;

      id = R.id.overlayTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.overlayTitleView);
      if (titleView == null) {
        break missingId;
      }

      // getRoot and overlayLayout therefore return the same FrameLayout instance.
      return new FrameOverlayBinding((FrameLayout) rootView, contentLayout, overlayLayout,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
