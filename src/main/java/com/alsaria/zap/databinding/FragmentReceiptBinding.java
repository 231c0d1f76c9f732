package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CircularProgressIndicator;

/**
 * Holds the views of layout/fragment_receipt.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentReceiptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View amountRow;

    @NonNull
    public final Button buttonDownloadPdf;

    @NonNull
    public final Button buttonResendEmailReceipt;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View feeRow;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final CircularProgressIndicator notificationEmailValidation;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View summaryRow;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView textInvoiceInstruction;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View viewMesraReceipt;

    @NonNull
    public final View viewSpace;

    private FragmentReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull View amountRow, @NonNull Button buttonDownloadPdf, @NonNull Button buttonResendEmailReceipt, @NonNull TextView captionText, @NonNull View feeRow, @NonNull ImageView imageClose, @NonNull LinearLayout layoutContent, @NonNull CircularProgressIndicator notificationEmailValidation, @NonNull NestedScrollView scrollView, @NonNull View summaryRow, @NonNull TextView textHelp, @NonNull TextView textInvoiceInstruction, @NonNull TextView valueText, @NonNull View viewMesraReceipt, @NonNull View viewSpace) {
        this.rootView = rootView;
        this.amountRow = amountRow;
        this.buttonDownloadPdf = buttonDownloadPdf;
        this.buttonResendEmailReceipt = buttonResendEmailReceipt;
        this.captionText = captionText;
        this.feeRow = feeRow;
        this.imageClose = imageClose;
        this.layoutContent = layoutContent;
        this.notificationEmailValidation = notificationEmailValidation;
        this.scrollView = scrollView;
        this.summaryRow = summaryRow;
        this.textHelp = textHelp;
        this.textInvoiceInstruction = textInvoiceInstruction;
        this.valueText = valueText;
        this.viewMesraReceipt = viewMesraReceipt;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReceiptBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.amount_row;
            View amountRow = ViewBindings.findChildViewById(rootView, id);
            if (amountRow == null) {
                break missingId;
            }

            id = R.id.button_download_pdf;
            Button buttonDownloadPdf = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadPdf == null) {
                break missingId;
            }

            id = R.id.button_resend_email_receipt;
            Button buttonResendEmailReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendEmailReceipt == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.fee_row;
            View feeRow = ViewBindings.findChildViewById(rootView, id);
            if (feeRow == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.notification_email_validation;
            CircularProgressIndicator notificationEmailValidation = ViewBindings.findChildViewById(rootView, id);
            if (notificationEmailValidation == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.summary_row;
            View summaryRow = ViewBindings.findChildViewById(rootView, id);
            if (summaryRow == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.text_invoice_instruction;
            TextView textInvoiceInstruction = ViewBindings.findChildViewById(rootView, id);
            if (textInvoiceInstruction == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.view_mesra_receipt;
            View viewMesraReceipt = ViewBindings.findChildViewById(rootView, id);
            if (viewMesraReceipt == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            return new FragmentReceiptBinding((ConstraintLayout) rootView, amountRow, buttonDownloadPdf, buttonResendEmailReceipt, captionText, feeRow, imageClose, layoutContent, notificationEmailValidation, scrollView, summaryRow, textHelp, textInvoiceInstruction, valueText, viewMesraReceipt, viewSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
