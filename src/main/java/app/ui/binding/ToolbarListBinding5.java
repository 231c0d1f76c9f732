/*
 * Inflates or binds the toolbar_list layout, rooted at a CoordinatorLayout, to its RecyclerView
 * and MaterialToolbar. inflate inflates without attaching, adds the root to parent only when
 * asked, then passes it to bind. bind throws naming whichever of the two ids is first found
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class ToolbarListBinding5 implements ViewBinding {
  private final CoordinatorLayout rootLayout;

  public final RecyclerView contentList;

  public final MaterialToolbar toolbar;

  private ToolbarListBinding5(@NonNull CoordinatorLayout rootLayout,
      @NonNull RecyclerView contentList, @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.contentList = contentList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolbarListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root, not parent, because attachToRoot is false. A null parent works only
    // with attachToParent false, as addView is called on it.
    View root = inflater.inflate(R.layout.toolbar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListBinding5 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list id is toolbar_content_list, distinct from the content_list and
      // header_content_list ids used by the other list bindings.
      id = R.id.toolbar_content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast only after both lookups succeed.
      return new ToolbarListBinding5((CoordinatorLayout) rootView, contentList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
