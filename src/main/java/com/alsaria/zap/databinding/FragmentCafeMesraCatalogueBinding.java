/*
 * Turns the catalogue layout into a holder of typed view references. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each required child by id in a fixed order and notes the id before each lookup; on the
 * first miss it leaves a labeled block and throws a NullPointerException naming that resource. The
 * view-cart include is wrapped in its own nested binding, and layoutRoot is the root view itself.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_cafe_mesra_catalogue.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCafeMesraCatalogueBinding implements ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot; bind sets it to the same object as
     * layoutRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayoutViewCart;

    @NonNull
    public final NestedScrollView layoutCatalogueScrollView;

    @NonNull
    public final ConstraintLayout layoutRoot;

    /**
     * A nested binding over the included view-cart layout rather than a View; the views inside
     * that include are reached through its own fields.
     */
    @NonNull
    public final LayoutCafeMesraViewCartBinding layoutViewCart;

    @NonNull
    public final LinearLayout layoutViewCartContainer;

    @NonNull
    public final RecyclerView recyclerCatalogues;

    @NonNull
    public final RecyclerView recyclerCategories;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final View viewBottomSpacing;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * calling here; each field keeps the view passed in for the binding's whole life.
     */
    private FragmentCafeMesraCatalogueBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayoutViewCart, @NonNull NestedScrollView layoutCatalogueScrollView, @NonNull ConstraintLayout layoutRoot, @NonNull LayoutCafeMesraViewCartBinding layoutViewCart, @NonNull LinearLayout layoutViewCartContainer, @NonNull RecyclerView recyclerCatalogues, @NonNull RecyclerView recyclerCategories, @NonNull MaterialToolbar toolbar, @NonNull View viewBottomSpacing) {
        this.rootView = rootView;
        this.frameLayoutViewCart = frameLayoutViewCart;
        this.layoutCatalogueScrollView = layoutCatalogueScrollView;
        this.layoutRoot = layoutRoot;
        this.layoutViewCart = layoutViewCart;
        this.layoutViewCartContainer = layoutViewCartContainer;
        this.recyclerCatalogues = recyclerCatalogues;
        this.recyclerCategories = recyclerCategories;
        this.toolbar = toolbar;
        this.viewBottomSpacing = viewBottomSpacing;
    }

    /**
     * Narrows ViewBinding's View return to ConstraintLayout, which holds because bind casts the
     * root to that type before building the instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout params from a parent and the
     * caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentCafeMesraCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCafeMesraCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when attaching; a given parent only supplies the layout params
        // the inflater builds for the root.
        View root = inflater.inflate(R.layout.fragment_cafe_mesra_catalogue, parent, false);
        // Attaching needs a non-null parent: with a null parent and attachToParent true, addView
        // is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCafeMesraCatalogueBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A failed lookup breaks out with id still holding the failed id, and reaching the return
        // means every view was found. If frame_layout_view_cart and toolbar are both absent, the
        // message names only frame_layout_view_cart, which is looked up first.
        missingId: {
            id = R.id.frame_layout_view_cart;
            FrameLayout frameLayoutViewCart = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutViewCart == null) {
                break missingId;
            }

            id = R.id.layout_catalogue_scroll_view;
            NestedScrollView layoutCatalogueScrollView = ViewBindings.findChildViewById(rootView, id);
            if (layoutCatalogueScrollView == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a ConstraintLayout throws
            // ClassCastException here, after the first two lookups have passed.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.layout_view_cart;
            View layoutViewCart = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewCart == null) {
                break missingId;
            }
            // The found view goes to the include's own bind; an exception thrown there leaves this
            // method directly, not through the missing-id message below.
            LayoutCafeMesraViewCartBinding binding_layoutViewCart = LayoutCafeMesraViewCartBinding.bind(layoutViewCart);

            id = R.id.layout_view_cart_container;
            LinearLayout layoutViewCartContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewCartContainer == null) {
                break missingId;
            }

            id = R.id.recycler_catalogues;
            RecyclerView recyclerCatalogues = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCatalogues == null) {
                break missingId;
            }

            id = R.id.recycler_categories;
            RecyclerView recyclerCategories = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCategories == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_bottom_spacing;
            View viewBottomSpacing = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomSpacing == null) {
                break missingId;
            }

            return new FragmentCafeMesraCatalogueBinding((ConstraintLayout) rootView, frameLayoutViewCart, layoutCatalogueScrollView, layoutRoot, binding_layoutViewCart, layoutViewCartContainer, recyclerCatalogues, recyclerCategories, toolbar, viewBottomSpacing);
        }
        // getResourceName gives the name as package:type/entry, so the message shows the XML id
        // rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
