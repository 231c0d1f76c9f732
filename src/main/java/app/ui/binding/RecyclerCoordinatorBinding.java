/*
 * Binds an existing CoordinatorLayout screen that holds a list and an empty-state view, both
 * required. bind looks up rvItems and then vEmptyState, throwing with the first absent id's
 * resource name. Once both exist, it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class RecyclerCoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any view class with the vEmptyState id satisfies the lookup.
   */
  @NonNull
  public final View emptyView;

  private RecyclerCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CoordinatorLayout. The cast runs only after both lookups succeed, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static RecyclerCoordinatorBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported below.
    int id;
    // A missing rvItems breaks out with id equal to R.id.rvItems, and vEmptyState is never
    // searched.
    missingId: {
      id = R.id.rvItems;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vEmptyState;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new RecyclerCoordinatorBinding((CoordinatorLayout) rootView, recyclerView, emptyView);
    }
    // Converts the failed id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
