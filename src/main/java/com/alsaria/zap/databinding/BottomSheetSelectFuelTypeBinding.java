/*
 * Inflates layout bottom_sheet_select_fuel_type, or wraps a root inflated elsewhere, and exposes
 * two buttons, a plain view and a list. Each inflate overload ends in bind, which finds
 * button_close, button_confirm, notification_one_time_setup and recycler_view in that order. A
 * binding is returned only when all four exist; the first absent one is named in the thrown
 * exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_select_fuel_type.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetSelectFuelTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final Button buttonConfirm;

    /**
     * Typed as plain View, so any view type with this id satisfies bind.
     */
    @NonNull
    public final View notificationOneTimeSetup;

    @NonNull
    public final RecyclerView recyclerView;

    private BottomSheetSelectFuelTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClose, @NonNull Button buttonConfirm, @NonNull View notificationOneTimeSetup, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonConfirm = buttonConfirm;
        this.notificationOneTimeSetup = notificationOneTimeSetup;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectFuelTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectFuelTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent; attaching happens just below, on request.
        View root = inflater.inflate(R.layout.bottom_sheet_select_fuel_type, parent, false);
        if (attachToParent) {
            // This is the only place parent is dereferenced, so a null parent is accepted only
            // with attachToParent false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectFuelTypeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the exception
        // with id unchanged.
        missingId: {
            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_confirm;
            Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = R.id.notification_one_time_setup;
            View notificationOneTimeSetup = ViewBindings.findChildViewById(rootView, id);
            // Example: both buttons found but notification_one_time_setup absent, so id names it
            // and recycler_view is not searched.
            if (notificationOneTimeSetup == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new BottomSheetSelectFuelTypeBinding((ConstraintLayout) rootView, buttonClose, buttonConfirm, notificationOneTimeSetup, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into a readable package:id/name string for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
