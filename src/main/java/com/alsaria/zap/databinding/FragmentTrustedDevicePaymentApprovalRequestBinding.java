/*
 * Binds the trusted-device payment approval screen. inflate builds the view tree from the layout
 * and hands its root to bind, which collects two buttons and five text views by id into final
 * fields. Construction is all-or-nothing: bind either returns a binding with every field set or
 * throws naming the first absent id. The binding keeps no other state; getRoot exposes the tree
 * for display.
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
 * Holds the views of layout/fragment_trusted_device_payment_approval_request.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTrustedDevicePaymentApprovalRequestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView statusText;

    /**
     * Private so instances exist only through bind, which passes seven views it has already
     * checked for null.
     */
    private FragmentTrustedDevicePaymentApprovalRequestBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton, @NonNull TextView footerText, @NonNull TextView labelText, @NonNull TextView noteText, @NonNull TextView priceText, @NonNull Button secondButton, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.footerText = footerText;
        this.labelText = labelText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.secondButton = secondButton;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrustedDevicePaymentApprovalRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrustedDevicePaymentApprovalRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return the layout's root;
        // parent, if given, only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_trusted_device_payment_approval_request, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrustedDevicePaymentApprovalRequestBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Only the first absent view is reported: if both footer_text and status_text are missing,
        // the second lookup breaks out and status_text is never searched, so the message names
        // footer_text alone.
        missingId: {
            id = R.id.first_button;
            // The generic return type lets the result be assigned as a Button; a view of some
            // other class under first_button throws ClassCastException here instead of the
            // missing-view message.
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Every lookup has succeeded by now; the root is cast to ConstraintLayout, which
            // throws ClassCastException if the layout's root is another class.
            return new FragmentTrustedDevicePaymentApprovalRequestBinding((ConstraintLayout) rootView, firstButton, footerText, labelText, noteText, priceText, secondButton, statusText);
        }
        // id still holds the last id looked up, which is the one that came back null, so its
        // resource name tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
