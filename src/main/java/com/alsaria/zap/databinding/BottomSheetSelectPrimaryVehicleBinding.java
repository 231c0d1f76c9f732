/*
 * Inflates layout bottom_sheet_select_primary_vehicle, or wraps a root inflated elsewhere, and
 * exposes a divider view, a list and a text view. Each inflate overload ends in bind, which
 * searches for divider, recycler_view and text_add_vehicle in order. A binding is built only when
 * all three are found. The first absent id is named in the thrown exception, and a root that is
 * not a ConstraintLayout fails the cast.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_select_primary_vehicle.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetSelectPrimaryVehicleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the layout may use any view type for this id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textAddVehicle;

    /**
     * Private; only bind creates instances, after every lookup has succeeded.
     */
    private BottomSheetSelectPrimaryVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView textAddVehicle) {
        this.rootView = rootView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.textAddVehicle = textAddVehicle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectPrimaryVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectPrimaryVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params for it; addView
        // below does any attaching.
        View root = inflater.inflate(R.layout.bottom_sheet_select_primary_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectPrimaryVehicleBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is set before each search, so the break that follows a failed search leaves it naming
        // that view.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_add_vehicle;
            TextView textAddVehicle = ViewBindings.findChildViewById(rootView, id);
            if (textAddVehicle == null) {
                // Example: divider and recycler_view found but text_add_vehicle absent, so the
                // message names text_add_vehicle.
                break missingId;
            }

            return new BottomSheetSelectPrimaryVehicleBinding((ConstraintLayout) rootView, divider, recyclerView, textAddVehicle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
