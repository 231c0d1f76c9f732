/*
 * Binds a screen rooted at a CoordinatorLayout that contains a FrameLayout, a RecyclerView, a
 * SwipeRefreshLayout and a header view. bind checks these four in order and builds the binding
 * only when all of them are present. Otherwise it throws with the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class SwipeListScreenBinding implements ViewBinding {
    private final CoordinatorLayout rootLayout;
    public final FrameLayout container;
    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;
    public final SetelHeaderView headerView;

    private SwipeListScreenBinding(CoordinatorLayout rootLayout, FrameLayout container, RecyclerView listView, SwipeRefreshLayout refreshLayout, SetelHeaderView headerView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.headerView = headerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    public static SwipeListScreenBinding bind(View view) {
        // container is the view with ID section_layout, and listView below is the view with ID
        // manage_cards_saved_cards_rv.
        int missingId = R.id.section_layout;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.section_layout);
        if (container != null) {
            missingId = R.id.manage_cards_saved_cards_rv;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.manage_cards_saved_cards_rv);
            if (listView != null) {
                missingId = R.id.refresher;
                // A view with the ID refresher must be a SwipeRefreshLayout, and one with the ID
                // header must be the header view type; any other class throws ClassCastException
                // at the cast.
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresher);
                if (refreshLayout != null) {
                    missingId = R.id.header;
                    SetelHeaderView headerView = (SetelHeaderView) ViewBindings.findChildViewById(view, R.id.header);
                    if (headerView != null) {
                        // The root is cast to CoordinatorLayout only after all four children are
                        // found, so a root of another type fails here with ClassCastException.
                        return new SwipeListScreenBinding((CoordinatorLayout) view, container, listView, refreshLayout, headerView);
                    }
                }
            }
        }
        // Only the first missing ID is reported, as its package:type/entry resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
