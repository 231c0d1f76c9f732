/*
 * Binds layout bottom_sheet_parking_manage to a RecyclerView and a divider View under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds recycler_view,
 * then view_on_scroll_divider, and throws a NullPointerException naming the first one absent.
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
 * Holds the views of layout/bottom_sheet_parking_manage.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetParkingManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as a plain View, so any view class with id view_on_scroll_divider satisfies bind.
     */
    @NonNull
    public final View viewOnScrollDivider;

    private BottomSheetParkingManageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull View viewOnScrollDivider) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewOnScrollDivider = viewOnScrollDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetParkingManageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the root are not applied and the root is not
        // attached; the caller adds getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetParkingManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns the inflated root that bind expects.
        // attachToParent true then calls addView, which throws on a null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_parking_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetParkingManageBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view_on_scroll_divider;
            View viewOnScrollDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewOnScrollDivider == null) {
                break missingId;
            }

            // Reached only with both views found; the ConstraintLayout cast throws
            // ClassCastException for another root.
            return new BottomSheetParkingManageBinding((ConstraintLayout) rootView, recyclerView, viewOnScrollDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
