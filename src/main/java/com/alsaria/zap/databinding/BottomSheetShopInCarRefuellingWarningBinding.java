/*
 * Binds the bottom_sheet_shop_in_car_refuelling_warning layout to an object with its
 * ConstraintLayout root and two buttons. The inflate methods create the tree and call bind, which
 * looks up first_button and then second_button. It returns the object only when both are present
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_shop_in_car_refuelling_warning.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetShopInCarRefuellingWarningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * Private, so every instance comes from bind with both buttons already found.
     */
    private BottomSheetShopInCarRefuellingWarningBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetShopInCarRefuellingWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetShopInCarRefuellingWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false to inflate keeps the returned view as this layout's root; the parent only
        // supplies layout params, and attaching is done below.
        View root = inflater.inflate(R.layout.bottom_sheet_shop_in_car_refuelling_warning, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetShopInCarRefuellingWarningBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // first_button is checked before second_button, so when both are missing the message names
        // first_button.
        missingId: {
            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // Both lookups succeeded; a root that is not a ConstraintLayout makes this cast throw
            // ClassCastException.
            return new BottomSheetShopInCarRefuellingWarningBinding((ConstraintLayout) rootView, firstButton, secondButton);
        }
        // id still holds the value from the lookup that returned null, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
