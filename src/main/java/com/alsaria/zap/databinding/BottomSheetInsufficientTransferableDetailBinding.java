/*
 * Binds the insufficient transferable detail sheet layout, exposing three texts and two buttons.
 * inflate hands the root to bind. bind resolves the five views in a fixed order and throws a
 * NullPointerException naming the first absent one, so any binding returned has every field set.
 * The fields are final and refer only to the tree passed to bind.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_insufficient_transferable_detail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetInsufficientTransferableDetailBinding implements ViewBinding {
    /**
     * Private; callers reach the root only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView thirdText;

    /**
     * Private so that only bind creates instances, after every lookup has returned non-null.
     */
    private BottomSheetInsufficientTransferableDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText, @NonNull TextView fourthText, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetInsufficientTransferableDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment; the root's XML layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetInsufficientTransferableDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so bind receives the layout root instead of the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_insufficient_transferable_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetInsufficientTransferableDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The order follows the ids alphabetically, not by number: first_text, fourth_text,
        // primary_button, secondary_button, third_text. So if third_text and fourth_text are both
        // missing, the exception names fourth_text.
        missingId: {
            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The cast runs last and throws a ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new BottomSheetInsufficientTransferableDetailBinding((ConstraintLayout) rootView, firstText, fourthText, primaryButton, secondaryButton, thirdText);
        }
        // Reports the full resource name of the id left by the last step, such as one ending in
        // ":id/primary_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
