/*
 * Binds a screen under a CoordinatorLayout root with a title, a toolbar, a RecyclerView and an
 * included sub-layout. The sub-layout is wrapped in its own TwoTextBinding4 instead of single view
 * references. bind looks up each child by id in order and throws a NullPointerException naming the
 * first one missing. For the included layout it passes the found view on to TwoTextBinding4.bind,
 * and the root is cast only after everything else succeeds.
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

public final class ToolbarListBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final TextView titleView;

    /**
     * A nested binding built from the view found under R.id.contentBinding rather than a single
     * view reference.
     */
    public final TwoTextBinding4 contentBinding;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    private ToolbarListBinding(
            final CoordinatorLayout rootView,
            final TextView titleView,
            final TwoTextBinding4 contentBinding,
            final RecyclerView recyclerView,
            final MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull final View view) {

        final int id_titleView = R.id.titleView;
        final TextView titleView = ViewBindings.findChildViewById(view, id_titleView);
        if (titleView == null) {
            final String resId = (view.getResources().getResourceName(id_titleView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_contentBinding = R.id.contentBinding;
        // Found as a plain View because its concrete type is left to the nested binding that
        // receives it.
        final View contentView = ViewBindings.findChildViewById(view, id_contentBinding);
        if (contentView == null) {
            final String resId = (view.getResources().getResourceName(id_contentBinding) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }
        // Any exception from the nested bind propagates, so a problem inside the included layout
        // stops this bind before the list and toolbar are checked.
        final TwoTextBinding4 contentBinding = TwoTextBinding4.bind(contentView);

        final int id_recyclerView = R.id.listRecyclerView;
        // Filled from R.id.listRecyclerView.
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id_recyclerView);
        if (recyclerView == null) {
            final String resId = (view.getResources().getResourceName(id_recyclerView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_toolbar = R.id.toolbar;
        // Checked last among the children; if it is missing, all earlier lookups and the nested
        // bind have already run.
        final MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id_toolbar);
        if (toolbar == null) {
            final String resId = (view.getResources().getResourceName(id_toolbar) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        // A non-CoordinatorLayout argument fails here with ClassCastException.
        return new ToolbarListBinding(
                (CoordinatorLayout) view,
                titleView,
                contentBinding,
                recyclerView,
                toolbar
        );
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

}
