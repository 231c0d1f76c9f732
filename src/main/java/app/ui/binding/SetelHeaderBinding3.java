/*
 * Binds a CoordinatorLayout whose single tracked child is a header view found under R.id.header.
 * bind returns the binding as soon as the header is found, and otherwise throws with the header
 * id's resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class SetelHeaderBinding3 implements ViewBinding {
  private final CoordinatorLayout root;
  public final SetelHeaderView headerView;
  private SetelHeaderBinding3(final CoordinatorLayout root, final SetelHeaderView headerView) {
    this.root = root;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SetelHeaderBinding3 bind(@NonNull final View view) {
    // id can be final because only one lookup runs, so it is assigned exactly once before either
    // exit.
    final int id;
    missingId: {
      id = R.id.header;
      final SetelHeaderView headerView = (SetelHeaderView) ViewBindings.findChildViewById(view, id);
      // The check is inverted compared with the multi-child bindings: success returns early, and
      // falling through means the header was not found.
      if (headerView != null) {
        // The root is cast to CoordinatorLayout only on success. A root of another type throws
        // ClassCastException here.
        return new SetelHeaderBinding3((CoordinatorLayout) view, headerView);
      }
      // The break simply leaves the block so that the missing-id message is built below, always
      // naming R.id.header.
      break missingId;
    }
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
