/*
 * Binds an existing CoordinatorLayout screen holding a list and a footer view. There is no inflate
 * method, so the caller provides the tree, and bind looks up the list first and then the footer,
 * throwing for the first one absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class RecyclerScreenBinding2 implements ViewBinding {
  private final CoordinatorLayout root;

  /**
   * Filled from the view under overlay_view and kept as a plain View, so any view class is
   * accepted there.
   */
  public final View footerView;

  public final RecyclerView recyclerView;

  private RecyclerScreenBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View footerView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerScreenBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nested_list_list_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class throws ClassCastException only after
      // both children were found.
      return new RecyclerScreenBinding2((CoordinatorLayout) rootView, recyclerView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
