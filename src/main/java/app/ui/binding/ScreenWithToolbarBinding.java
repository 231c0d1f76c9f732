/*
 * Binds a full screen with a CoordinatorLayout root: an AppBarLayout with a MaterialToolbar,
 * several text views, layout containers, a SwipeRefreshLayout, a RecyclerView and an
 * InternetOutageView. bind is the only factory and takes an already inflated root. bind runs
 * seventeen lookups in a fixed order, and each must return a view of the declared type. The first
 * null ends the search with a NullPointerException naming that id; a child of the wrong type
 * throws ClassCastException instead. On success every child reference is stored in a final field,
 * so callers can reach any part of the screen without calling findViewById again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.InternetOutageView;

/**
 * All eighteen fields are set once by the private constructor, and bind is the only place that
 * calls it.
 */
public final class ScreenWithToolbarBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root is kept private and is exposed only through getRoot.
   */
  private final CoordinatorLayout root;
  public final AppBarLayout appBarLayout;
  public final Button actionButton;
  public final TextView titleView;
  public final TextView subtitleView;
  public final ConstraintLayout contentLayout;
  public final LinearLayoutCompat compatLayout;
  public final FrameLayout frameTopLayout;
  public final FrameLayout frameBottomLayout;
  public final LinearLayout linearContainer;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView recyclerView;
  public final TextView labelView;
  public final TextView valueView;
  public final TextView detailView;
  public final MaterialToolbar toolbar;
  public final TextView statusView;
  /**
   * Holds the outage view found under R.id.outage_view, the same id InternetOutageCardBinding
   * uses. That lookup is scoped to its own root.
   */
  public final InternetOutageView outageView;
  private ScreenWithToolbarBinding(final CoordinatorLayout root, final AppBarLayout appBarLayout,
      final Button actionButton, final TextView titleView, final TextView subtitleView,
      final ConstraintLayout contentLayout, final LinearLayoutCompat compatLayout,
      final FrameLayout frameTopLayout, final FrameLayout frameBottomLayout,
      final LinearLayout linearContainer, final SwipeRefreshLayout swipeRefreshLayout,
      final RecyclerView recyclerView, final TextView labelView, final TextView valueView,
      final TextView detailView, final MaterialToolbar toolbar, final TextView statusView,
      final InternetOutageView outageView) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.compatLayout = compatLayout;
    this.frameTopLayout = frameTopLayout;
    this.frameBottomLayout = frameBottomLayout;
    this.linearContainer = linearContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.detailView = detailView;
    this.toolbar = toolbar;
    this.statusView = statusView;
    this.outageView = outageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenWithToolbarBinding bind(@NonNull final View rootView) {
    // id is reassigned before each of the seventeen lookups. After a break it holds exactly the id
    // whose lookup failed, which the message after the block depends on.
    int id;
    missingId: {
      // The app bar is looked up under R.id.home_screen2_header, an id whose name differs from the
      // field. Changing the id in the layout requires changing this line.
      id = R.id.home_screen2_header;
      final AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // actionButton uses the unprefixed R.id.action_button. The search only covers views under
      // rootView, so same-named ids in other layouts do not interfere.
      id = R.id.action_button;
      final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.screen_with_toolbar_title_view;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.screen_with_toolbar_subtitle_view;
      final TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.screen_with_toolbar_content_layout;
      // contentLayout is a child ConstraintLayout found by id. Unlike ImageTextRowBinding2, it is
      // not the root.
      final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The next three lookups collect the compat layout and the top and bottom frames. These are
      // containers that callers fill after binding.
      id = R.id.compat_layout;
      final LinearLayoutCompat compatLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (compatLayout == null) {
        break missingId;
      }
      id = R.id.frame_top_layout;
      final FrameLayout frameTopLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTopLayout == null) {
        break missingId;
      }
      id = R.id.frame_bottom_layout;
      final FrameLayout frameBottomLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameBottomLayout == null) {
        break missingId;
      }
      // linearContainer is found under R.id.outage_layout_linear_layout, whose name does not match
      // the field. Both must be kept in step when renaming.
      id = R.id.outage_layout_linear_layout;
      final LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }
      // The SwipeRefreshLayout is found under R.id.coordinator_tabs_linear_layout. If the view
      // with that id is not a SwipeRefreshLayout, the cast throws ClassCastException rather than
      // the missing-view exception.
      id = R.id.coordinator_tabs_linear_layout;
      final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // The recycler, label and value views use layout-prefixed ids, while detailView uses
      // R.id.main_screen3_subtitle_text.
      id = R.id.screen_with_toolbar_recycler_view;
      final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.screen_with_toolbar_label_view;
      final TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      id = R.id.screen_with_toolbar_value_view;
      final TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }
      id = R.id.main_screen3_subtitle_text;
      final TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      // R.id.toolbar is shared with CoordinatorToolbarBinding2. Here it must resolve to a
      // MaterialToolbar under this screen's root.
      id = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.screen_with_toolbar_status_view;
      final TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      // The outage view is checked last. If both the toolbar and the outage view are missing, only
      // the toolbar is reported, since lookups stop at the first failure.
      id = R.id.outage_view;
      final InternetOutageView outageView = (InternetOutageView) ViewBindings.findChildViewById(rootView, id);
      if (outageView == null) {
        break missingId;
      }
      // Reached only when all seventeen lookups succeeded. The cast to CoordinatorLayout comes
      // last, so a wrong root type surfaces only after every child was found.
      return new ScreenWithToolbarBinding((CoordinatorLayout) rootView, appBarLayout, actionButton, titleView, subtitleView, contentLayout, compatLayout, frameTopLayout, frameBottomLayout, linearContainer, swipeRefreshLayout, recyclerView, labelView, valueView, detailView, toolbar, statusView, outageView);
    }
    // For example, if the status view is absent but every earlier child exists, id equals
    // R.id.screen_with_toolbar_status_view here, and the message ends with that id's resource
    // name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
