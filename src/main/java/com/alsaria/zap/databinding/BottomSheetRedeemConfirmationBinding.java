/*
 * Inflates layout bottom_sheet_redeem_confirmation, or wraps a root inflated elsewhere, and
 * exposes a button, two images and two text views. The inflate overloads route through bind, which
 * checks the five ids in the order action_button, image_first, image_second, text_one, text_two.
 * It builds the binding only after the last check passes; the first failure instead throws with
 * that id's name.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_redeem_confirmation.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetRedeemConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private BottomSheetRedeemConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent for layout params and nothing
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetRedeemConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Tells the inflater not to attach even when a parent is given, so the view is added at
        // most once, by the addView below.
        View root = inflater.inflate(R.layout.bottom_sheet_redeem_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetRedeemConfirmationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is reassigned before each lookup and read only after a break, which keeps it pointing
        // at the failed lookup.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                // Example: action_button and image_first found but image_second absent, so id is
                // image_second here and text_one and text_two are never searched.
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // Reached only once all five lookups return non-null.
            return new BottomSheetRedeemConfirmationBinding((ConstraintLayout) rootView, actionButton, imageFirst, imageSecond, textOne, textTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
