/*
 * Binds a CoordinatorLayout screen with a heading, a header section, a RecyclerView list and a
 * toolbar. The header is not stored as a plain view: its view is found by id and passed to
 * TwoTextBinding4.bind, and the resulting binding is kept as a field. Instances come only from
 * bind, on a tree the caller has inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class ToolbarListBinding3 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TwoTextBinding4 header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarListBinding3(@NonNull final CoordinatorLayout rootView,
      @NonNull final TextView heading, @NonNull final TwoTextBinding4 header,
      @NonNull final RecyclerView list, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.heading = heading;
    this.header = header;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding3 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.heading;
      final TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.header;
      // The header view is checked for presence here first, so a missing header id produces this
      // method's own message, naming header.
      final View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any exception thrown inside TwoTextBinding4.bind is not caught here and passes straight
      // out of this method, and the list and toolbar lookups after it are skipped.
      final TwoTextBinding4 header = TwoTextBinding4.bind(headerView);

      id = R.id.list;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarListBinding3((CoordinatorLayout) rootView, heading, header, list, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
