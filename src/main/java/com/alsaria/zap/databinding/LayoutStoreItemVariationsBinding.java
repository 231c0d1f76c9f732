/*
 * Binds the store item variations section to typed fields for its title, description and
 * variations RecyclerView. inflate creates the tree and forwards the root to bind. bind searches
 * recycler_variations, text_description and text_title in that order, and returns a binding only
 * when all three are found.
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
 * Holds the views of layout/layout_store_item_variations.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutStoreItemVariationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerVariations;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTitle;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private LayoutStoreItemVariationsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerVariations, @NonNull TextView textDescription, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.recyclerVariations = recyclerVariations;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStoreItemVariationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStoreItemVariationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the call returns the layout root rather than parent.
        View root = inflater.inflate(R.layout.layout_store_item_variations, parent, false);
        if (attachToParent) {
            // addView requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStoreItemVariationsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The lookup order differs from the constructor's argument order only in that both follow
        // field order. If recycler_variations is found but text_description is not, id holds
        // R.id.text_description and text_title is not searched.
        missingId: {
            id = R.id.recycler_variations;
            RecyclerView recyclerVariations = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVariations == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new LayoutStoreItemVariationsBinding((LinearLayout) rootView, recyclerVariations, textDescription, textTitle);
        }
        // Names the first missing view in the exception, using its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
