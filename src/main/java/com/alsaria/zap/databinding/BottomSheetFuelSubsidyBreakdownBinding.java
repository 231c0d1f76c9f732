/*
 * Turns the fuel subsidy breakdown sheet layout into one object holding typed references to its
 * views. Either inflate variant inflates the layout and passes the root to bind. bind looks up
 * five required children by id and throws a NullPointerException naming the first one it cannot
 * find. The fields are final, so each reference stays tied to the tree it was bound from, and
 * binding a new tree needs another call to bind or inflate.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Holds the views of layout/bottom_sheet_fuel_subsidy_breakdown.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetFuelSubsidyBreakdownBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, so callers attach or detach the whole sheet
     * through this one reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView discountText;

    /**
     * Typed as NotificationComponentView, so the view at notification_view must be of that class;
     * any other class fails with a ClassCastException when bind assigns the lookup's result.
     */
    @NonNull
    public final NotificationComponentView notificationView;

    @NonNull
    public final TextView subheaderText;

    private BottomSheetFuelSubsidyBreakdownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText, @NonNull TextView dateText, @NonNull TextView discountText, @NonNull NotificationComponentView notificationView, @NonNull TextView subheaderText) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.dateText = dateText;
        this.discountText = discountText;
        this.notificationView = notificationView;
        this.subheaderText = subheaderText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFuelSubsidyBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout params are not resolved against any container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFuelSubsidyBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching, even when attachToParent is true, so the value
        // returned is the layout root rather than the parent. A non-null parent is still used to
        // build the root's layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_fuel_subsidy_breakdown, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here, before
            // any lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFuelSubsidyBreakdownBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step sets id before searching, so breaking out leaves id on the view that was not
        // found. Lookups run in this order and stop at the first miss.
        missingId: {
            id = R.id.body_text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.notification_view;
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.subheader_text;
            TextView subheaderText = ViewBindings.findChildViewById(rootView, id);
            if (subheaderText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast assumes the layout root is a
            // ConstraintLayout and throws a ClassCastException otherwise.
            return new BottomSheetFuelSubsidyBreakdownBinding((ConstraintLayout) rootView, bodyText, dateText, discountText, notificationView, subheaderText);
        }
        // getResourceName returns the full "package:type/entry" name. For example, if body_text is
        // found but date_text is missing, the message ends with ":id/date_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
