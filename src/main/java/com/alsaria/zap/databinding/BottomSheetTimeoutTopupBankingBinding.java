/*
 * Binds six views of a sheet layout so callers can reach them through final fields instead of
 * repeated id lookups. Either inflate overload turns the layout into a view tree, attaches it to a
 * parent only on request, and hands the root to bind. bind looks up each child id in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. Every reference
 * is set once in the private constructor and never changes, so the binding holds no other state.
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
 * Holds the views of layout/bottom_sheet_timeout_topup_banking.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetTimeoutTopupBankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View animationStillProcessing;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imageSpot;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * Private, so every instance comes from bind, which has already checked that each reference is
     * non-null before calling it.
     */
    private BottomSheetTimeoutTopupBankingBinding(@NonNull ConstraintLayout rootView, @NonNull View animationStillProcessing, @NonNull ImageView imageClose, @NonNull ImageView imageSpot, @NonNull TextView messageText, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.animationStillProcessing = animationStillProcessing;
        this.imageClose = imageClose;
        this.imageSpot = imageSpot;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetTimeoutTopupBankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetTimeoutTopupBankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given. The parent only supplies
        // layout params here, and attaching is done below. With attachToRoot true the inflater
        // would return the parent, not the layout's own root.
        View root = inflater.inflate(R.layout.bottom_sheet_timeout_topup_banking, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetTimeoutTopupBankingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.animation_still_processing;
            View animationStillProcessing = ViewBindings.findChildViewById(rootView, id);
            if (animationStillProcessing == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.image_spot;
            ImageView imageSpot = ViewBindings.findChildViewById(rootView, id);
            if (imageSpot == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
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

            // The cast assumes the layout's root is a ConstraintLayout; any other root class
            // raises ClassCastException here, after all six lookups have already succeeded.
            return new BottomSheetTimeoutTopupBankingBinding((ConstraintLayout) rootView, animationStillProcessing, imageClose, imageSpot, messageText, primaryButton, secondaryButton);
        }
        // Reached only through a break. getResourceName turns the int id into a name of the form
        // package:type/entry, for example one ending in id/image_close when that lookup failed
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
