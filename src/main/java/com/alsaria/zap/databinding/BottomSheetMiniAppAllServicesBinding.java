/*
 * Wraps layout bottom_sheet_mini_app_all_services in a binding whose only exposed child is the
 * RecyclerView found by R.id.recycler_view_mini_app_category. inflate builds the view tree and
 * delegates to bind. bind requires that one RecyclerView and a ConstraintLayout root, or else
 * throws.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_mini_app_all_services.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetMiniAppAllServicesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewMiniAppCategory;

    private BottomSheetMiniAppAllServicesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerViewMiniAppCategory) {
        this.rootView = rootView;
        this.recyclerViewMiniAppCategory = recyclerViewMiniAppCategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMiniAppAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent-generated layout
        // params; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMiniAppAllServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false is passed to the inflater so that it returns the inflated root, not
        // the parent, as the view bind receives; attaching is done by addView below.
        View root = inflater.inflate(R.layout.bottom_sheet_mini_app_all_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMiniAppAllServicesBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.recycler_view_mini_app_category;
            RecyclerView recyclerViewMiniAppCategory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMiniAppCategory == null) {
                break missingId;
            }

            // Reached only when the RecyclerView is found; a root that is not a ConstraintLayout
            // fails the cast with ClassCastException.
            return new BottomSheetMiniAppAllServicesBinding((ConstraintLayout) rootView, recyclerViewMiniAppCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
