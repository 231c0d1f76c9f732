/*
 * Binds the opt transaction detail layout. bind locates fifteen required views under a
 * ConstraintLayout root and exposes them as public final fields. Two of these, the footer and the
 * status section, are wrapped in their own nested binding types. Both inflate overloads produce
 * the view tree and hand it to bind, which is the one place where lookups and the missing-view
 * check happen. Each field is written once by the private constructor; nothing else in the class
 * changes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_pay_opt_transaction_detail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPayOptTransactionDetailBinding implements ViewBinding {
    /**
     * Stored only after bind's cast to ConstraintLayout succeeds, so a different top-level element
     * fails with a ClassCastException before any field is set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonResendEmailReceipt;

    @NonNull
    public final TextView dateText;

    /**
     * A nested binding for the footer include, built from the view found by included_footer; its
     * own fields reach the views inside it.
     */
    @NonNull
    public final LayoutReceiptPaymentMethodBinding includedFooter;

    /**
     * A nested binding of type LayoutOptReceiptStatusBinding, built from the view found by
     * included_status, so the status views are read through its fields.
     */
    @NonNull
    public final LayoutOptReceiptStatusBinding includedStatus;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final NotificationComponentView notificationEmailValidation;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final MesraReceiptView receiptView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textHelp;

    /**
     * textView12, textView14, textView16 and textView2 map one-to-one to the ids text_view12,
     * text_view14, text_view16 and text_view2. bind looks them up in that order, so text_view2
     * comes after text_view16.
     */
    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only way to obtain an instance. By the time it is called, all
     * fifteen lookups have returned non-null.
     */
    private FragmentPayOptTransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonResendEmailReceipt, @NonNull TextView dateText, @NonNull LayoutReceiptPaymentMethodBinding includedFooter, @NonNull LayoutOptReceiptStatusBinding includedStatus, @NonNull LinearLayout layoutContent, @NonNull NotificationComponentView notificationEmailValidation, @NonNull Button primaryButton, @NonNull MesraReceiptView receiptView, @NonNull RecyclerView recyclerView, @NonNull TextView textHelp, @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView16, @NonNull TextView textView2, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonResendEmailReceipt = buttonResendEmailReceipt;
        this.dateText = dateText;
        this.includedFooter = includedFooter;
        this.includedStatus = includedStatus;
        this.layoutContent = layoutContent;
        this.notificationEmailValidation = notificationEmailValidation;
        this.primaryButton = primaryButton;
        this.receiptView = receiptView;
        this.recyclerView = recyclerView;
        this.textHelp = textHelp;
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.textView16 = textView16;
        this.textView2 = textView2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The single-argument form passes a null parent and no attaching, so no layout params are
     * generated for the root.
     */
    @NonNull
    public static FragmentPayOptTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the layout root itself, not the parent, is returned for
     * bind. If attachToParent is true, parent must be non-null, or the addView call throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentPayOptTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pay_opt_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the fifteen lookups in a fixed order and stops at the first null. For example, if
     * text_view14 and toolbar are both missing, the exception names text_view14, because toolbar
     * is never searched for.
     */
    @NonNull
    public static FragmentPayOptTransactionDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_resend_email_receipt;
            Button buttonResendEmailReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendEmailReceipt == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.included_footer;
            // Found as a plain View and wrapped straight away. An exception from the nested bind
            // surfaces before included_status or any later id is tried.
            View includedFooterView = ViewBindings.findChildViewById(rootView, id);
            if (includedFooterView == null) {
                break missingId;
            }
            LayoutReceiptPaymentMethodBinding includedFooter = LayoutReceiptPaymentMethodBinding.bind(includedFooterView);

            id = R.id.included_status;
            View includedStatusView = ViewBindings.findChildViewById(rootView, id);
            if (includedStatusView == null) {
                break missingId;
            }
            LayoutOptReceiptStatusBinding includedStatus = LayoutOptReceiptStatusBinding.bind(includedStatusView);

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

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.text_view12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.text_view14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.text_view16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The cast is the last check, on
            // rootView itself.
            return new FragmentPayOptTransactionDetailBinding((ConstraintLayout) rootView, buttonResendEmailReceipt, dateText, includedFooter, includedStatus, layoutContent, notificationEmailValidation, primaryButton, receiptView, recyclerView, textHelp, textView12, textView14, textView16, textView2, toolbar);
        }
        // Converts the failing id, the last value written to id, into its full resource name
        // ending in ":id/" plus the entry, and throws NullPointerException with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
