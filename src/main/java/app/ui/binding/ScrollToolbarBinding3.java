/*
 * Wraps an already inflated CoordinatorLayout hierarchy with typed references to a
 * NestedScrollView, a title TextView and a MaterialToolbar; only bind is offered, so the caller
 * supplies the root. bind resolves the three children in order and throws at the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class ScrollToolbarBinding3 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  private ScrollToolbarBinding3(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView titleText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollToolbarBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scroll_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The lookup is confined to rootView's subtree, so another layout that also uses
      // R.id.toolbar does not affect which view is found here.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast to CoordinatorLayout only after all three lookups succeed.
      return new ScrollToolbarBinding3((CoordinatorLayout) rootView, scrollContainer, titleText,
          toolbar);
    }
    // Example: with scroll_view present and scroll_title_text absent, id holds
    // R.id.scroll_title_text, and the toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
