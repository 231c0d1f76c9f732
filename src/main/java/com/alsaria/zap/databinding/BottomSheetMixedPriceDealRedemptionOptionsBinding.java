/*
 * Binds layout bottom_sheet_mixed_price_deal_redemption_options to an action Button, a
 * RecyclerView list and a plain separator View. inflate produces the tree, and bind resolves the
 * three ids in the order action_button, list, separator. The binding is built only when all three
 * are present. The first id not found is reported by name in a NullPointerException.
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
 * Holds the views of layout/bottom_sheet_mixed_price_deal_redemption_options.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetMixedPriceDealRedemptionOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView list;

    /**
     * Typed as a plain View, so bind accepts any view class with this id.
     */
    @NonNull
    public final View separator;

    private BottomSheetMixedPriceDealRedemptionOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull RecyclerView list, @NonNull View separator) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.list = list;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMixedPriceDealRedemptionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMixedPriceDealRedemptionOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach so that it returns the inflated root. When
        // attachToParent is true, the root is added by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_mixed_price_deal_redemption_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMixedPriceDealRedemptionOptionsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Reached only if action_button was found. A layout missing both list and separator
            // reports list, since lookups stop at the first absence.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root, else it throws ClassCastException.
            return new BottomSheetMixedPriceDealRedemptionOptionsBinding((ConstraintLayout) rootView, actionButton, list, separator);
        }
        // getResourceName turns the saved int id back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
