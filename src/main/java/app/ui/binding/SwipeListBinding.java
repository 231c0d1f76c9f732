/*
 * Binds a screen whose ConstraintLayout root holds a button, a RecyclerView, a SwipeRefreshLayout,
 * a toolbar and two included layouts. The included layouts are wrapped in their own HeaderBinding
 * and LinearTextBinding5 objects. Only bind is offered, so the caller supplies an already inflated
 * root. Views are found in a fixed order, and the first missing id aborts binding with an
 * exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class SwipeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final LinearTextBinding5 emptyBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  private SwipeListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull HeaderBinding headerBinding, @NonNull LinearTextBinding5 emptyBinding,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.headerBinding = headerBinding;
    this.emptyBinding = emptyBinding;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // Every lookup that comes back null jumps to the throw below with that view's id.
    int id;
    missingId: {
      // The button field is looked up under button_second, so a missing button is reported by that
      // name.
      id = R.id.button_second;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found view is handed to HeaderBinding.bind, and only the result of that call is kept;
      // the raw view is not stored in any field.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.emptyBinding;
      View emptyBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyBinding == null) {
        break missingId;
      }
      // Here emptyBinding is the raw view and emptyBinding1 is the binding built from it. The
      // field named emptyBinding receives emptyBinding1.
      LinearTextBinding5 emptyBinding1 = LinearTextBinding5.bind(emptyBinding);

      // recyclerView comes from list_recycler_view, so that is the name a missing list reports.
      id = R.id.list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. The arguments are positional and must
      // follow the constructor's parameter order.
      return new SwipeListBinding((ConstraintLayout) rootView, button, headerBinding,
          emptyBinding1, recyclerView, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
