/*
 * Collects a recycler view, a divider and a header view from an inflated constraint-layout root
 * into one object. This happens through bind, which throws when any of the three is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderRecyclerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * Kept as a plain View, so its lookup has no cast and accepts any view class.
     */
    public final View divider;
    public final SetelHeaderView headerView;

    private HeaderRecyclerBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                                View divider, SetelHeaderView headerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.headerView = headerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks run recycler, then divider, then header. Because id names the view being sought at
     * each step, a missing divider yields a message for header_recycler_divider even when the
     * toolbar id is also absent.
     */
    public static HeaderRecyclerBinding bind(View rootView) {
        int id = R.id.manage_cards_saved_cards_rv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.header_recycler_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.toolbar;
                SetelHeaderView headerView = (SetelHeaderView) ViewBindings.findChildViewById(rootView, id);
                if (headerView != null) {
                    // The root cast comes last and fails with ClassCastException for a root that
                    // is not a ConstraintLayout.
                    return new HeaderRecyclerBinding((ConstraintLayout) rootView, recyclerView, divider, headerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
