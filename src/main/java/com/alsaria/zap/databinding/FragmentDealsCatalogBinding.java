/*
 * Binds layout fragment_deals_catalog: inflate produces the tree and bind collects an app bar
 * view, a sort button, a RecyclerView of deals, a SwipeRefreshLayout and a MaterialToolbar by id.
 * The five lookups run in declaration order and the first missing one ends in a
 * NullPointerException naming its id, so callers either get every field set or no binding at all.
 * The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
 * Holds the views of layout/fragment_deals_catalog.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentDealsCatalogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so callers get no app-bar methods from it without a cast of their own.
     */
    @NonNull
    public final View appBar;

    @NonNull
    public final Button buttonSort;

    @NonNull
    public final RecyclerView recyclerViewCategoryDeals;

    /**
     * Declared as SwipeRefreshLayout, so the view found under refresh_layout must be that class or
     * a subclass or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentDealsCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull View appBar, @NonNull Button buttonSort, @NonNull RecyclerView recyclerViewCategoryDeals, @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.buttonSort = buttonSort;
        this.recyclerViewCategoryDeals = recyclerViewCategoryDeals;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDealsCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDealsCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; addView does so only when asked, and throws if asked with a
        // null parent.
        View root = inflater.inflate(R.layout.fragment_deals_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDealsCatalogBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The id is stored before each search, so after a break it names the lookup that failed;
        // the return inside the block is the only way to skip the throw.
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.button_sort;
            Button buttonSort = ViewBindings.findChildViewById(rootView, id);
            if (buttonSort == null) {
                break missingId;
            }

            id = R.id.recycler_view_category_deals;
            RecyclerView recyclerViewCategoryDeals = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCategoryDeals == null) {
                break missingId;
            }

            // A layout with everything except refresh_layout fails here, and the toolbar is then
            // never looked up.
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

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new FragmentDealsCatalogBinding((ConstraintLayout) rootView, appBar, buttonSort, recyclerViewCategoryDeals, refreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
