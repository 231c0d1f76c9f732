/*
 * Gives typed access to the five views a combos screen reads under a ConstraintLayout root: a
 * toolbar, a RecyclerView, a view-cart row and its container, and a bottom spacing view. Both
 * inflate overloads end in bind. bind looks up each id in field order and builds the holder only
 * when all five are found; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_shop_in_car_store_combos.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentShopInCarStoreCombosBinding implements ViewBinding {
    /**
     * Returned by getRoot; the fields below are its descendants, found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutViewCart;

    /**
     * Uses the same id as the catalogue binding's layoutViewCartContainer but is typed as a
     * LinearLayout, so the two layouts differ in the class used for that container.
     */
    @NonNull
    public final LinearLayout layoutViewCartContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbarCombos;

    /**
     * Typed as a plain View, so any view type with id view_bottom_spacing satisfies the lookup.
     */
    @NonNull
    public final View viewBottomSpacing;

    /**
     * Private, so every instance comes from bind after all five lookups succeed.
     */
    private FragmentShopInCarStoreCombosBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutViewCart, @NonNull LinearLayout layoutViewCartContainer, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbarCombos, @NonNull View viewBottomSpacing) {
        this.rootView = rootView;
        this.layoutViewCart = layoutViewCart;
        this.layoutViewCartContainer = layoutViewCartContainer;
        this.recyclerView = recyclerView;
        this.toolbarCombos = toolbarCombos;
        this.viewBottomSpacing = viewBottomSpacing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopInCarStoreCombosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopInCarStoreCombosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the call returns the inflated root
        // rather than the parent; addView below then attaches it when asked.
        View root = inflater.inflate(R.layout.fragment_shop_in_car_store_combos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopInCarStoreCombosBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id. For example, if recycler_view and toolbar_combos are both absent, only
        // recycler_view is reported and toolbar_combos is never searched for.
        missingId: {
            id = R.id.layout_view_cart;
            LinearLayout layoutViewCart = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewCart == null) {
                break missingId;
            }

            id = R.id.layout_view_cart_container;
            LinearLayout layoutViewCartContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewCartContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar_combos;
            MaterialToolbar toolbarCombos = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCombos == null) {
                break missingId;
            }

            id = R.id.view_bottom_spacing;
            View viewBottomSpacing = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomSpacing == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; a root of any other type throws
            // ClassCastException here.
            return new FragmentShopInCarStoreCombosBinding((ConstraintLayout) rootView, layoutViewCart, layoutViewCartContainer, recyclerView, toolbarCombos, viewBottomSpacing);
        }
        // getResourceName yields the package:type/entry form, e.g.
        // com.alsaria.zap:id/recycler_view, which the message names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
