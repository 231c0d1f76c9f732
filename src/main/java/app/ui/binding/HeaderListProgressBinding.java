/*
 * Binds a CoordinatorLayout screen with a header, an action button, a scroll view, a list, a
 * progress indicator and a message text. Only bind exists, so the caller inflates the layout
 * elsewhere and passes its root. bind resolves six children in a fixed order and exposes the root
 * a second time as container. It throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CircularProgressIndicator;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class HeaderListProgressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonComponent actionButton;

  /**
   * This is the same object as getRoot(), not a separate child.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final SetelHeaderView headerView;

  private HeaderListProgressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonComponent actionButton, @NonNull CoordinatorLayout container,
      @NonNull NestedScrollView scrollView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView listView,
      @NonNull TextView messageView, @NonNull SetelHeaderView headerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.scrollView = scrollView;
    this.progressIndicator = progressIndicator;
    this.listView = listView;
    this.messageView = messageView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id tracks the current lookup, so a break reports it. For example, if the button and scroll
    // view are present but there is no progress indicator, the exception names the progress_bar
    // id.
    missingId: {
      id = R.id.header_list_progress_action_button;
      ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast happens right after the first check. A root of another type therefore throws
      // ClassCastException even if later children are also missing.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      // The coordinator scroll layout uses this scroll view id too. The search is limited to this
      // root's children, so only a view in this tree can match.
      id = R.id.coordinator_scroll_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.header_list_progress_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The message text is looked up under the title_view id, not an id named for messages.
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.header;
      SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // container and rootView are passed as the same view.
      return new HeaderListProgressBinding((CoordinatorLayout) rootView, actionButton, container,
          scrollView, progressIndicator, listView, messageView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
