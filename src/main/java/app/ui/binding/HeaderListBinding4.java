/*
 * Binds a CoordinatorLayout screen made of a header view, a RecyclerView and a separate
 * empty-state view, each resolved once by ID. bind checks the three children in the order header,
 * list, empty view and throws on the first miss. It then passes them to the private constructor,
 * whose parameter order differs from the order in which the fields are declared.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class HeaderListBinding4 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final View emptyView;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final RecyclerView listView;

    private HeaderListBinding4(
            @NonNull final CoordinatorLayout rootView,
            @NonNull final SetelHeaderView headerView,
            @NonNull final RecyclerView listView,
            @NonNull final View emptyView
    ) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderListBinding4 bind(@NonNull View view) {
        SetelHeaderView headerView = (SetelHeaderView) ViewBindings.findChildViewById(view, R.id.content_list_header);
        if (headerView == null) {
            int viewId = R.id.content_list_header;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.header_list4_list_view);
        if (listView == null) {
            int viewId = R.id.header_list4_list_view;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // The empty view is kept as a plain View with no cast, so any widget type under the
        // empty_view ID is accepted.
        View emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
        if (emptyView == null) {
            int viewId = R.id.empty_view;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // Arguments follow the constructor's parameter order (header, list, empty view), not the
        // order the fields are declared in.
        return new HeaderListBinding4((CoordinatorLayout) view, headerView, listView, emptyView);
    }
}
