/*
 * Gives typed access to the four views a place-order screen uses: an action button, an error
 * container, a place-order container and a header, all under a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds each view by id and builds the holder only when all four are
 * present. Otherwise bind throws, naming the first absent id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_shop_in_car_place_order.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentShopInCarPlaceOrderBinding implements ViewBinding {
    /**
     * Returned by getRoot; callers reach the rest of the tree only through the public fields
     * below.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final SetelHeaderView layoutHeader;

    @NonNull
    public final LinearLayout layoutPlaceOrder;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * arguments is null.
     */
    private FragmentShopInCarPlaceOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull LinearLayout layoutError, @NonNull SetelHeaderView layoutHeader, @NonNull LinearLayout layoutPlaceOrder) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.layoutError = layoutError;
        this.layoutHeader = layoutHeader;
        this.layoutPlaceOrder = layoutPlaceOrder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopInCarPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopInCarPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the call returns the inflated root
        // rather than the parent and bind can cast it; parent then only supplies layout params,
        // and addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_shop_in_car_place_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopInCarPlaceOrderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and leaving id
        // set to the missing view's id. Lookups run in field order, so if both layout_error and
        // layout_header are absent, only layout_error is reported.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.layout_error;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }

            id = R.id.layout_header;
            SetelHeaderView layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layout_place_order;
            LinearLayout layoutPlaceOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlaceOrder == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException even when all four views were found.
            return new FragmentShopInCarPlaceOrderBinding((ConstraintLayout) rootView, actionButton, layoutError, layoutHeader, layoutPlaceOrder);
        }
        // getResourceName gives the full package:type/entry form, e.g.
        // com.alsaria.zap:id/action_button when the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
