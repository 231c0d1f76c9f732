/*
 * Binds the parking transaction detail layout. bind finds ten required views under a
 * ConstraintLayout root, wrapping the footer and summary includes in nested bindings, and passes
 * them to the private constructor. Both inflate overloads create the view tree first and then call
 * bind, so every path to an instance goes through the same ordered lookups and the same exception
 * for a missing id. The fields are fixed once built.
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
 * Holds the views of layout/fragment_pay_parking_transaction_detail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPayParkingTransactionDetailBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout before this is stored; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Button buttonResendTransactionDetail;

    /**
     * Despite ending in Binding, this is found through the id footer_binding. It holds a
     * LayoutReceiptPaymentMethodBinding built from that view, not the view itself.
     */
    @NonNull
    public final LayoutReceiptPaymentMethodBinding footerBinding;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final NotificationComponentView notificationEmailValidation;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final MesraReceiptView receiptView;

    /**
     * Built from the view with id summary_binding; the parking summary views are read through this
     * nested binding's fields.
     */
    @NonNull
    public final LayoutParkingReceiptSummaryBinding summaryBinding;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Called only by bind, after all ten lookups have returned non-null and both nested bindings
     * have been built.
     */
    private FragmentPayParkingTransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText, @NonNull Button buttonResendTransactionDetail, @NonNull LayoutReceiptPaymentMethodBinding footerBinding, @NonNull LinearLayout layoutContent, @NonNull NotificationComponentView notificationEmailValidation, @NonNull Button primaryButton, @NonNull MesraReceiptView receiptView, @NonNull LayoutParkingReceiptSummaryBinding summaryBinding, @NonNull TextView textHelp, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.buttonResendTransactionDetail = buttonResendTransactionDetail;
        this.footerBinding = footerBinding;
        this.layoutContent = layoutContent;
        this.notificationEmailValidation = notificationEmailValidation;
        this.primaryButton = primaryButton;
        this.receiptView = receiptView;
        this.summaryBinding = summaryBinding;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout_ attributes produce no layout params here.
     */
    @NonNull
    public static FragmentPayParkingTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attaching off so that bind receives the layout's own root. Attaching, when
     * asked for, is a separate addView call, which requires a non-null parent.
     */
    @NonNull
    public static FragmentPayParkingTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pay_parking_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries amount_text first and toolbar last, stopping at the first id that finds no view. For
     * example, with only button_resend_transaction_detail missing, the lookup ends after two ids,
     * and footer_binding and the rest are never checked.
     */
    @NonNull
    public static FragmentPayParkingTransactionDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.button_resend_transaction_detail;
            Button buttonResendTransactionDetail = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendTransactionDetail == null) {
                break missingId;
            }

            id = R.id.footer_binding;
            // Found as a plain View, then bound as LayoutReceiptPaymentMethodBinding. Any
            // exception from that nested bind leaves this method at once.
            View footerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (footerBindingView == null) {
                break missingId;
            }
            LayoutReceiptPaymentMethodBinding footerBinding = LayoutReceiptPaymentMethodBinding.bind(footerBindingView);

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

            id = R.id.summary_binding;
            // The second nested include is bound only after layout_content,
            // notification_email_validation, primary_button and receipt_view have all been found.
            View summaryBindingView = ViewBindings.findChildViewById(rootView, id);
            if (summaryBindingView == null) {
                break missingId;
            }
            LayoutParkingReceiptSummaryBinding summaryBinding = LayoutParkingReceiptSummaryBinding.bind(summaryBindingView);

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

            return new FragmentPayParkingTransactionDetailBinding((ConstraintLayout) rootView, amountText, buttonResendTransactionDetail, footerBinding, layoutContent, notificationEmailValidation, primaryButton, receiptView, summaryBinding, textHelp, toolbar);
        }
        // Turns the failing id into its full resource name, which ends in ":id/" plus the entry,
        // so the message identifies the view by its layout name rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
