/*
 * Binds layout bottom_sheet_monthly_pass_actions to two TextViews under a ConstraintLayout root.
 * inflate builds and optionally attaches the tree. bind then finds text_view_coverage_location
 * before text_view_receipt and throws a NullPointerException naming the first one missing.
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

/**
 * Holds the views of layout/bottom_sheet_monthly_pass_actions.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetMonthlyPassActionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewCoverageLocation;

    @NonNull
    public final TextView textViewReceipt;

    private BottomSheetMonthlyPassActionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewCoverageLocation, @NonNull TextView textViewReceipt) {
        this.rootView = rootView;
        this.textViewCoverageLocation = textViewCoverageLocation;
        this.textViewReceipt = textViewReceipt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMonthlyPassActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the layout's root are not turned into
        // params, and the root is left for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMonthlyPassActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching makes the inflater return the root itself, which bind needs;
        // attaching happens by addView when requested.
        View root = inflater.inflate(R.layout.bottom_sheet_monthly_pass_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMonthlyPassActionsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.text_view_coverage_location;
            TextView textViewCoverageLocation = ViewBindings.findChildViewById(rootView, id);
            if (textViewCoverageLocation == null) {
                break missingId;
            }

            id = R.id.text_view_receipt;
            TextView textViewReceipt = ViewBindings.findChildViewById(rootView, id);
            // At this point id already names text_view_receipt, so a null result is reported under
            // that id, not the coverage one.
            if (textViewReceipt == null) {
                break missingId;
            }

            // Built only with both TextViews present; the cast to ConstraintLayout throws
            // ClassCastException for another root type.
            return new BottomSheetMonthlyPassActionsBinding((ConstraintLayout) rootView, textViewCoverageLocation, textViewReceipt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
