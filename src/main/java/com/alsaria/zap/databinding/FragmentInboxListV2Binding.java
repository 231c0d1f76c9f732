/*
 * Binds one inflated layout under a ConstraintLayout root to two SwipeRefreshLayouts, four
 * LinearLayouts and a RecyclerView. inflate builds the tree and passes its root to bind. bind
 * looks up the seven ids in the same order as the fields and returns a binding only when none is
 * missing. The binding sets no view properties; callers drive every view through these fields.
 */
package com.alsaria.zap.databinding;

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

/**
 * Holds the views of layout/fragment_inbox_list_v2.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentInboxListV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwipeRefreshLayout firstRefresh;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final LinearLayout layoutNotificationSkeletonLoading;

    @NonNull
    public final LinearLayout layoutSwipeRefresh;

    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefreshEmpty;

    @NonNull
    public final LinearLayout layoutSwipeRefreshLoading;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments are positional, and four share LinearLayout and two share SwipeRefreshLayout. A
     * swapped pair in bind's call would still compile yet bind a field to the wrong view, so keep
     * this order and the call in step.
     */
    private FragmentInboxListV2Binding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout firstRefresh, @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutNotificationSkeletonLoading, @NonNull LinearLayout layoutSwipeRefresh, @NonNull SwipeRefreshLayout layoutSwipeRefreshEmpty, @NonNull LinearLayout layoutSwipeRefreshLoading, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.firstRefresh = firstRefresh;
        this.layoutEmpty = layoutEmpty;
        this.layoutNotificationSkeletonLoading = layoutNotificationSkeletonLoading;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.layoutSwipeRefreshEmpty = layoutSwipeRefreshEmpty;
        this.layoutSwipeRefreshLoading = layoutSwipeRefreshLoading;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInboxListV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller must add the returned root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInboxListV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root, the view bind
        // casts and searches.
        View root = inflater.inflate(R.layout.fragment_inbox_list_v2, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInboxListV2Binding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run alphabetically by id name, and each sets id first. If layout_empty is
        // missing, for instance, the message names layout_empty and the five later lookups never
        // run.
        missingId: {
            id = R.id.first_refresh;
            SwipeRefreshLayout firstRefresh = ViewBindings.findChildViewById(rootView, id);
            if (firstRefresh == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.layout_notification_skeleton_loading;
            LinearLayout layoutNotificationSkeletonLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotificationSkeletonLoading == null) {
                break missingId;
            }

            id = R.id.layout_swipe_refresh;
            LinearLayout layoutSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwipeRefresh == null) {
                break missingId;
            }

            // A separate id from layout_swipe_refresh and typed SwipeRefreshLayout rather than
            // LinearLayout. A view of the wrong class under either id throws ClassCastException
            // rather than the missing-view exception.
            id = R.id.layout_swipe_refresh_empty;
            SwipeRefreshLayout layoutSwipeRefreshEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwipeRefreshEmpty == null) {
                break missingId;
            }

            id = R.id.layout_swipe_refresh_loading;
            LinearLayout layoutSwipeRefreshLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwipeRefreshLoading == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws ClassCastException for
            // a root that is not a ConstraintLayout.
            return new FragmentInboxListV2Binding((ConstraintLayout) rootView, firstRefresh, layoutEmpty, layoutNotificationSkeletonLoading, layoutSwipeRefresh, layoutSwipeRefreshEmpty, layoutSwipeRefreshLoading, recyclerView);
        }
        // Reached only through a break, with id still holding the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
