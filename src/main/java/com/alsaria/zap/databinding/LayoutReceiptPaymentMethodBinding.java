/*
 * Wraps one inflated receipt payment-method row so callers reach its six child views through typed
 * fields instead of repeated findViewById calls. Either inflate builds the view tree from
 * R.layout.layout_receipt_payment_method and hands the root to bind, or a caller passes an
 * existing root straight to bind. bind resolves each id in a fixed order. It either returns a
 * binding holding all six views or throws, naming the first id it could not find, so no binding is
 * built with a null field.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_receipt_payment_method.xml that its callers read, found by id
 * under a LinearLayout root (the payment method row of the POS, OPT and parking receipts).
 */
public final class LayoutReceiptPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView imageMask;

    @NonNull
    public final LinearLayout groupWalletBalance;

    @NonNull
    public final ImageView secondImageView;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private LayoutReceiptPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView footerText, @NonNull ImageView imageMask, @NonNull LinearLayout groupWalletBalance, @NonNull ImageView secondImageView) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.imageMask = imageMask;
        this.groupWalletBalance = groupWalletBalance;
        this.secondImageView = secondImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReceiptPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // caller must add the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReceiptPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with a fixed false lets the inflater build layout params from the parent
        // but still return the inflated root rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.layout_receipt_payment_method, parent, false);
        if (attachToParent) {
            // An attachToParent of true needs a non-null parent; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReceiptPaymentMethodBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the missing
        // view: if value_text and label_text are found but footer_text is not, id holds
        // R.id.footer_text and the three later lookups are skipped.
        missingId: {
            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.image_mask;
            ImageView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.group_wallet_balance;
            LinearLayout groupWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (groupWalletBalance == null) {
                break missingId;
            }

            id = R.id.second_image_view;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            return new LayoutReceiptPaymentMethodBinding((LinearLayout) rootView, valueText, labelText, footerText, imageMask, groupWalletBalance, secondImageView);
        }
        // getResourceName yields the full name in package:type/entry form, ending for example in
        // id/footer_text, so the message is readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
