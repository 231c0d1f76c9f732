/*
 * Wraps the inflated fragment_pay_with_qr_failed layout with five child views found by id. Both
 * inflate overloads end in bind, which checks the ids in a fixed order and throws a
 * NullPointerException for the first missing one. Otherwise bind passes all of them to the private
 * constructor, so every field is non-null.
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
 * Holds the views of layout/fragment_pay_with_qr_failed.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPayWithQrFailedBinding implements ViewBinding {
    /**
     * Layout root cast to ConstraintLayout by bind; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonRetry;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Only bind constructs instances, after every lookup has succeeded.
     */
    private FragmentPayWithQrFailedBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRetry, @NonNull ImageView imageClose, @NonNull TextView textHelp, @NonNull TextView titleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.imageClose = imageClose;
        this.textHelp = textHelp;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayWithQrFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayWithQrFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return this layout's root, not the
        // parent, so bind gets the view it expects. Attachment is then done by addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pay_with_qr_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayWithQrFailedBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Setting id before every lookup lets a break report exactly which view was missing. For
        // example, if title_text is absent, button_retry, image_close and text_help are found
        // first, and value_text is never searched.
        missingId: {
            id = R.id.button_retry;
            Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The ConstraintLayout cast fails with ClassCastException if bind was given a root of
            // another type.
            return new FragmentPayWithQrFailedBinding((ConstraintLayout) rootView, buttonRetry, imageClose, textHelp, titleText, valueText);
        }
        // Turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
