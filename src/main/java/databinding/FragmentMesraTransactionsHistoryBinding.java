/*
 * Inflates or wraps the fragment_mesra_transactions_history layout and resolves five children into
 * public fields, among them a RecyclerView, a SwipeRefreshLayout and a toolbar. Both inflate
 * overloads end in bind. bind searches the ids in a fixed order, stops at the first one it cannot
 * find and throws a NullPointerException naming it. Only after all five are found does it cast the
 * root to ConstraintLayout and build the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_mesra_transactions_history.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraTransactionsHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class with id divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout layoutMaintenance;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, with every argument already checked non-null.
     */
    private FragmentMesraTransactionsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull LinearLayout layoutMaintenance, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.layoutMaintenance = layoutMaintenance;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that addView below alone decides attachment. Parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mesra_transactions_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraTransactionsHistoryBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Example: if divider and layout_maintenance exist but recycler_view does not, the third
        // check breaks with id set to R.id.recycler_view. refresh_layout and toolbar are never
        // searched, and the message names recycler_view.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.layout_maintenance;
            LinearLayout layoutMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (layoutMaintenance == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all five were found; the cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new FragmentMesraTransactionsHistoryBinding((ConstraintLayout) rootView, divider, layoutMaintenance, recyclerView, refreshLayout, toolbar);
        }
        // getResourceName turns the last id searched into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
