/*
 * Inflates layout bottom_sheet_payment_processing, or wraps a root inflated elsewhere, and exposes
 * three text views and a close image from it. The inflate overloads pass the new root to bind,
 * which resolves footer_text, image_close, subtitle_text and text_help in that order. The first
 * one missing ends the search and is named in a NullPointerException, so a returned binding has
 * all four.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_payment_processing.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetPaymentProcessingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView footerText;

    /**
     * An ImageView rather than a Button; bind's lookup is typed to match, so the layout's view
     * with this id must be an ImageView or the assignment fails with a ClassCastException.
     */
    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textHelp;

    /**
     * Private, so instances only come from bind with all four views already checked.
     */
    private BottomSheetPaymentProcessingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerText, @NonNull ImageView imageClose, @NonNull TextView subtitleText, @NonNull TextView textHelp) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.imageClose = imageClose;
        this.subtitleText = subtitleText;
        this.textHelp = textHelp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachment off, the parent only shapes the root's layout params; addView below
        // attaches it only when the caller asked.
        View root = inflater.inflate(R.layout.bottom_sheet_payment_processing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPaymentProcessingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Example: with the first three found but text_help absent, id is text_help when the
            // block is left, and the message names it.
            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            return new BottomSheetPaymentProcessingBinding((ConstraintLayout) rootView, footerText, imageClose, subtitleText, textHelp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix and the name from getResourceName, such as the prefix
        // followed by com.alsaria.zap:id/text_help.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
