package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Binds a CoordinatorLayout-rooted list screen with pull-to-refresh and a header.
 */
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
        int missingId = 2131363859;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363859);
        if (frameLayout != null) {
            missingId = 2131364859;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364859);
            if (recyclerView != null) {
                missingId = 2131365206;
                // The refresh layout is found by id from the root like the other children.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131365206);
                if (swipeRefreshLayout != null) {
                    missingId = 2131366500;
                    SetelHeaderView setelHeaderView = (SetelHeaderView) ViewBindings.findChildViewById(view, 2131366500);
                    if (setelHeaderView != null) {
                        // The root is cast without a check once all four children are present.
                        return new SwipeListScreenBinding((CoordinatorLayout) view, frameLayout, recyclerView, swipeRefreshLayout, setelHeaderView);
                    }
                }
            }
        }
        // Names the first child missing, in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
