/*
 * Builds a binding for a bottom sheet with a Button, a TextView and a RecyclerView. inflate
 * creates the layout and hands its root to bind, which finds the three children by id and stops at
 * the first one that is absent. bind also works on a view that was inflated elsewhere. Every field
 * is final and set once, so callers just read the fields and getRoot.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_added_store_item_variation.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetAddedStoreItemVariationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView label;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, after every view has been found; no field is ever
     * null.
     */
    private BottomSheetAddedStoreItemVariationBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull TextView label, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.button = button;
        this.label = label;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAddedStoreItemVariationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddedStoreItemVariationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the root gets layout params; attaching happens below, so the
        // binding is built the same way in both cases. With attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_added_store_item_variation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAddedStoreItemVariationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view. For example, if button is found but label is absent, the message names the
        // label id and recycler_view is never looked up.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new BottomSheetAddedStoreItemVariationBinding((ConstraintLayout) rootView, button, label, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
