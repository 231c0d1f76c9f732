/*
 * Binds the fuel purchase quick-add layout. inflate builds the LinearLayout tree, and bind finds
 * two required views: the recommended-items RecyclerView and the prompt title. bind returns a
 * binding holding both, or throws naming the first id it could not find.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_fuel_purchase_quick_add.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutFuelPurchaseQuickAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as a bare RecyclerView; the adapter and layout manager are left to the caller.
     */
    @NonNull
    public final RecyclerView recyclerRecommendedItems;

    @NonNull
    public final TextView textPromptTitle;

    private LayoutFuelPurchaseQuickAddBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerRecommendedItems, @NonNull TextView textPromptTitle) {
        this.rootView = rootView;
        this.recyclerRecommendedItems = recyclerRecommendedItems;
        this.textPromptTitle = textPromptTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuelPurchaseQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuelPurchaseQuickAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only. The root is attached below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_fuel_purchase_quick_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuelPurchaseQuickAddBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup records its id before searching, so a break leaves id set to the view that
        // was not found. recycler_recommended_items is checked before text_prompt_title.
        missingId: {
            id = R.id.recycler_recommended_items;
            RecyclerView recyclerRecommendedItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRecommendedItems == null) {
                break missingId;
            }

            id = R.id.text_prompt_title;
            TextView textPromptTitle = ViewBindings.findChildViewById(rootView, id);
            if (textPromptTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; a root that is not a LinearLayout fails the
            // cast here.
            return new LayoutFuelPurchaseQuickAddBinding((LinearLayout) rootView, recyclerRecommendedItems, textPromptTitle);
        }
        // getResourceName gives the name of the missing id, for example one ending in
        // id/text_prompt_title when only the list was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
