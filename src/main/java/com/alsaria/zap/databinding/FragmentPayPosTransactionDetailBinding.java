/*
 * Binds the POS transaction detail layout. bind looks up ten required views under a
 * ConstraintLayout root in a fixed order and wraps the two block includes in nested bindings. It
 * then hands everything to the private constructor, or throws naming the first missing id. The
 * inflate overloads only create the view tree and delegate to bind. Every reference is set once
 * and read through public final fields.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_pay_pos_transaction_detail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPayPosTransactionDetailBinding implements ViewBinding {
    /**
     * Receives rootView after bind's cast to ConstraintLayout, so the layout's top-level element
     * must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonResendTransactionDetail;

    /**
     * A nested binding of type LayoutPosReceiptDetailBinding, built from the view with id
     * footer_block.
     */
    @NonNull
    public final LayoutPosReceiptDetailBinding footerBlock;

    /**
     * Bound as LayoutReceiptPaymentMethodBinding from the view with id header_block; the same
     * nested type backs footer fields in the parking and opt bindings.
     */
    @NonNull
    public final LayoutReceiptPaymentMethodBinding headerBlock;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final NotificationComponentView notificationEmailValidation;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final MesraReceiptView receiptView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private and called only from bind, once every lookup has produced a non-null view.
     */
    private FragmentPayPosTransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonResendTransactionDetail, @NonNull LayoutPosReceiptDetailBinding footerBlock, @NonNull LayoutReceiptPaymentMethodBinding headerBlock, @NonNull LinearLayout layoutContent, @NonNull NotificationComponentView notificationEmailValidation, @NonNull Button primaryButton, @NonNull MesraReceiptView receiptView, @NonNull TextView statusText, @NonNull TextView textHelp, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonResendTransactionDetail = buttonResendTransactionDetail;
        this.footerBlock = footerBlock;
        this.headerBlock = headerBlock;
        this.layoutContent = layoutContent;
        this.notificationEmailValidation = notificationEmailValidation;
        this.primaryButton = primaryButton;
        this.receiptView = receiptView;
        this.statusText = statusText;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so no layout params are built for the root from its layout_
     * attributes.
     */
    @NonNull
    public static FragmentPayPosTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so bind gets the layout root to cast. attachToParent
     * true with a null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static FragmentPayPosTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pay_pos_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids from button_resend_transaction_detail to toolbar and stops at the first one with
     * no view. For example, if status_text is absent, the exception names it, and text_help and
     * toolbar are not looked up.
     */
    @NonNull
    public static FragmentPayPosTransactionDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_resend_transaction_detail;
            Button buttonResendTransactionDetail = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendTransactionDetail == null) {
                break missingId;
            }

            id = R.id.footer_block;
            // The footer block is found and bound before the header block. If both includes are
            // absent, footer_block is the id that gets reported.
            View footerBlockView = ViewBindings.findChildViewById(rootView, id);
            if (footerBlockView == null) {
                break missingId;
            }
            LayoutPosReceiptDetailBinding footerBlock = LayoutPosReceiptDetailBinding.bind(footerBlockView);

            id = R.id.header_block;
            View headerBlockView = ViewBindings.findChildViewById(rootView, id);
            if (headerBlockView == null) {
                break missingId;
            }
            LayoutReceiptPaymentMethodBinding headerBlock = LayoutReceiptPaymentMethodBinding.bind(headerBlockView);

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.notification_email_validation;
            NotificationComponentView notificationEmailValidation = ViewBindings.findChildViewById(rootView, id);
            if (notificationEmailValidation == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.receipt_view;
            MesraReceiptView receiptView = ViewBindings.findChildViewById(rootView, id);
            if (receiptView == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentPayPosTransactionDetailBinding((ConstraintLayout) rootView, buttonResendTransactionDetail, footerBlock, headerBlock, layoutContent, notificationEmailValidation, primaryButton, receiptView, statusText, textHelp, toolbar);
        }
        // Reports the id whose lookup failed by its full resource name, ending in ":id/" plus the
        // entry, inside a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
