/*
 * Binds the checkout transaction detail layout. bind finds eleven required views under a
 * LinearLayout root in a fixed order and returns them as public final fields, with the footer and
 * header sections wrapped in nested bindings. The inflate overloads build the view tree and then
 * delegate to bind. A layout missing any id therefore fails the same way whether it was inflated
 * here or bound from an existing view. The fields are set once in the private constructor and
 * never reassigned.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Holds the views of layout/fragment_pay_checkout_transaction_detail.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class FragmentPayCheckoutTransactionDetailBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout before storing it here, so the layout's top-level
     * element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Button buttonDownloadPdf;

    @NonNull
    public final Button buttonResendEmailReceipt;

    /**
     * A nested binding of type LayoutReceiptPaymentMethodBinding; the same type appears in the
     * other transaction detail bindings as includedFooter, footerBinding and headerBlock.
     */
    @NonNull
    public final LayoutReceiptPaymentMethodBinding footerSection;

    /**
     * A nested binding whose fields give access to the views inside the header section, rather
     * than a single view.
     */
    @NonNull
    public final LayoutCheckoutReceiptDetailBinding headerSection;

    @NonNull
    public final ImageView imageClose;

    /**
     * A LinearLayout found below the root by id; it is a different object from rootView, even
     * though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final NotificationComponentView notificationEmailValidation;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final MesraReceiptView viewMesraReceipt;

    /**
     * Reachable only from bind, which passes views already checked for null and the nested
     * bindings already built.
     */
    private FragmentPayCheckoutTransactionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull Button buttonDownloadPdf, @NonNull Button buttonResendEmailReceipt, @NonNull LayoutReceiptPaymentMethodBinding footerSection, @NonNull LayoutCheckoutReceiptDetailBinding headerSection, @NonNull ImageView imageClose, @NonNull LinearLayout layoutContent, @NonNull NotificationComponentView notificationEmailValidation, @NonNull TextView subtitleText, @NonNull TextView textHelp, @NonNull MesraReceiptView viewMesraReceipt) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.buttonDownloadPdf = buttonDownloadPdf;
        this.buttonResendEmailReceipt = buttonResendEmailReceipt;
        this.footerSection = footerSection;
        this.headerSection = headerSection;
        this.imageClose = imageClose;
        this.layoutContent = layoutContent;
        this.notificationEmailValidation = notificationEmailValidation;
        this.subtitleText = subtitleText;
        this.textHelp = textHelp;
        this.viewMesraReceipt = viewMesraReceipt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the root's layout_ attributes are not turned into layout
     * params until some container adds it.
     */
    @NonNull
    public static FragmentPayCheckoutTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the root itself comes back for bind to cast. A given parent
     * only shapes its layout params. attachToParent set to true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static FragmentPayCheckoutTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pay_checkout_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks ids up starting with amount_text and ending with view_mesra_receipt. The first null
     * result stops the search, so if amount_text is absent, the exception names it even when other
     * ids are also missing.
     */
    @NonNull
    public static FragmentPayCheckoutTransactionDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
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

            id = R.id.footer_section;
            // The footer is found and bound before the header is looked up. If both included
            // sections are absent, footer_section is the id reported.
            View footerSectionView = ViewBindings.findChildViewById(rootView, id);
            if (footerSectionView == null) {
                break missingId;
            }
            LayoutReceiptPaymentMethodBinding footerSection = LayoutReceiptPaymentMethodBinding.bind(footerSectionView);

            id = R.id.header_section;
            View headerSectionView = ViewBindings.findChildViewById(rootView, id);
            if (headerSectionView == null) {
                break missingId;
            }
            LayoutCheckoutReceiptDetailBinding headerSection = LayoutCheckoutReceiptDetailBinding.bind(headerSectionView);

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
            NotificationComponentView notificationEmailValidation = ViewBindings.findChildViewById(rootView, id);
            if (notificationEmailValidation == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.view_mesra_receipt;
            MesraReceiptView viewMesraReceipt = ViewBindings.findChildViewById(rootView, id);
            if (viewMesraReceipt == null) {
                break missingId;
            }

            return new FragmentPayCheckoutTransactionDetailBinding((LinearLayout) rootView, amountText, buttonDownloadPdf, buttonResendEmailReceipt, footerSection, headerSection, imageClose, layoutContent, notificationEmailValidation, subtitleText, textHelp, viewMesraReceipt);
        }
        // The id left in id is the one whose lookup failed, and it is turned into its full
        // resource name, ending in ":id/" plus the entry name, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
