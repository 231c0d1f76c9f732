/*
 * Binds an already-inflated screen made of a toolbar inside an app bar, a swipe-to-refresh
 * container, a list and an empty-state text. Each child is resolved by resource ID once, so
 * callers reach them through final fields. The only entry point is bind, which either returns a
 * complete binding or throws on the first required view it cannot find. There is no inflate
 * method, so the caller must supply a view whose root is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.R;

public final class AppBarRefreshBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;

    public final AppBarLayout appBar;

    public final TextView emptyText;

    public final RecyclerView recyclerView;

    /**
     * Same object as contentLayout, because bind passes the root view for both constructor
     * arguments.
     */
    private final ConstraintLayout root;

    public final SwipeRefreshLayout refreshLayout;

    public final MaterialToolbar toolbar;

    private AppBarRefreshBinding(ConstraintLayout root, AppBarLayout appBar, TextView emptyText,
            RecyclerView recyclerView, ConstraintLayout contentLayout, SwipeRefreshLayout refreshLayout,
            MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in a fixed order (app bar, empty text, list, refresh layout, toolbar), so when
     * several IDs are absent the exception names only the first one in that order.
     * ViewBindings.findChildViewById searches below rootView, so the root's own ID is never
     * matched.
     */
    public static AppBarRefreshBinding bind(View rootView) {
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.app_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_text);
        if (emptyText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.empty_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_recycler_view);
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.list_recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view itself serves as the content layout
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // The root cast above runs after three lookups have succeeded, so a root that is not a
        // ConstraintLayout fails with ClassCastException only once the app bar, empty text and
        // list are present.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
        if (refreshLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.refresh_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new AppBarRefreshBinding(contentLayout, appBar, emptyText, recyclerView, contentLayout, refreshLayout, toolbar);
    }
}
