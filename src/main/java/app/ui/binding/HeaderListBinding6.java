/*
 * Binds a CoordinatorLayout-rooted screen to a RecyclerView, a SetelHeaderView and a divider view,
 * all required. bind looks them up in that order and throws, naming the id, at the first one
 * absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class HeaderListBinding6 implements ViewBinding {
  private final CoordinatorLayout rootLayout;

  public final RecyclerView contentList;

  public final SetelHeaderView headerView;

  public final View footerDivider;

  private HeaderListBinding6(@NonNull CoordinatorLayout rootLayout,
      @NonNull RecyclerView contentList, @NonNull SetelHeaderView headerView,
      @NonNull View footerDivider) {
    this.rootLayout = rootLayout;
    this.contentList = contentList;
    this.headerView = headerView;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeaderListBinding6 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is found under header_content_list. headerView uses the same headerView id as
      // DetailScreenBinding6.
      id = R.id.header_content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.headerView;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Cast after all three lookups, so a wrong root type shows up as ClassCastException, not as
      // a missing view.
      return new HeaderListBinding6((CoordinatorLayout) rootView, contentList, headerView,
          footerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
