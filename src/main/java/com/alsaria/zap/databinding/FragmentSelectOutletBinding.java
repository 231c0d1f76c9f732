/*
 * Inflates or wraps the outlet selection layout and exposes an app bar, a list, a swipe-to-refresh
 * container, a search field and the toolbar. Both inflate overloads end in bind, which looks up
 * the five ids below the root in order and throws a NullPointerException naming the first missing
 * one. Only when all five are found is the root cast to ConstraintLayout and the binding built.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.SearchView;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_select_outlet.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentSelectOutletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so any app bar API needs a cast by the caller.
     */
    @NonNull
    public final View appBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The framework android.widget.SearchView, per the import, not the AndroidX class of the same
     * name.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, after all five lookups have returned non-null.
     */
    private FragmentSelectOutletBinding(@NonNull ConstraintLayout rootView, @NonNull View appBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull SearchView searchView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectOutletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectOutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies only layout params; attaching happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_outlet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the five ids in field order; the first null leaves the labeled block, so later ids
     * are never searched and earlier views are dropped.
     */
    @NonNull
    public static FragmentSelectOutletBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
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

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here; a root of another class fails with
            // ClassCastException despite every child being found.
            return new FragmentSelectOutletBinding((ConstraintLayout) rootView, appBar, recyclerView, refreshLayout, searchView, toolbar);
        }
        // id still holds the failed lookup, for example R.id.refresh_layout when the app bar and
        // list were found but the refresh container was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
