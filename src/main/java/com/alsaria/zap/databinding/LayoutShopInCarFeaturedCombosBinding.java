/*
 * Binds the featured-combos section to a typed "see all" button and a RecyclerView for the combos.
 * Only the three-argument inflate exists here; it inflates the layout, optionally adds the root to
 * parent, and hands the root to bind. bind requires both views and throws, naming the first one
 * missing.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_shop_in_car_featured_combos.xml (the featured combos above the
 * in-car store catalogue) that its callers read, found by id under a LinearLayout root.
 */
public final class LayoutShopInCarFeaturedCombosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonSeeAll;

    /**
     * Returned as found; this binding sets no layout manager or adapter on it.
     */
    @NonNull
    public final RecyclerView recyclerCombos;

    private LayoutShopInCarFeaturedCombosBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSeeAll, @NonNull RecyclerView recyclerCombos) {
        this.rootView = rootView;
        this.buttonSeeAll = buttonSeeAll;
        this.recyclerCombos = recyclerCombos;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload in this class, so a caller with no parent passes null together
     * with attachToParent false.
     */
    @NonNull
    public static LayoutShopInCarFeaturedCombosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the section root rather than parent,
        // and bind gets the view it searches.
        View root = inflater.inflate(R.layout.layout_shop_in_car_featured_combos, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShopInCarFeaturedCombosBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup so that, on a break, the exception can name the view
        // that was not found.
        int id;
        // button_see_all is checked before recycler_combos; if both are missing, the message names
        // only button_see_all.
        missingId: {
            id = R.id.button_see_all;
            Button buttonSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (buttonSeeAll == null) {
                break missingId;
            }

            id = R.id.recycler_combos;
            RecyclerView recyclerCombos = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCombos == null) {
                break missingId;
            }

            return new LayoutShopInCarFeaturedCombosBinding((LinearLayout) rootView, buttonSeeAll, recyclerCombos);
        }
        // Turns the stored id into its resource name for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
