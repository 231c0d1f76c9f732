/*
 * Binds a vertical layout that holds a header view and a RecyclerView. Only bind is provided, so
 * the tree must already be inflated. bind checks both children in order and throws naming the
 * first one missing; otherwise it wraps the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class HeaderListBinding7 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SetelHeaderView headerView;

  @NonNull
  public final RecyclerView listView;

  private HeaderListBinding7(@NonNull LinearLayout rootView, @NonNull SetelHeaderView headerView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding7 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The header is found under the app_bar id. If it is missing, the list is never searched.
      id = R.id.app_bar;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.header_list7_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HeaderListBinding7((LinearLayout) rootView, headerView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
