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
import com.alsaria.zap.ui.view.CircularProgressIndicator;
import com.alsaria.zap.ui.view.TopupAmountView;

/**
 * Holds the views of layout/fragment_pay_checkout_transaction_detail.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class FragmentPayCheckoutTransactionDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Button buttonDownloadPdf;

    @NonNull
    public final TopupAmountView buttonResendEmailReceipt;

    @NonNull
    public final TextView detailText10;

    @NonNull
    public final TextView detailText16;

    @NonNull
    public final TextView detailText18;

    @NonNull
    public final TextView detailText2;

    @NonNull
    public final TextView detailText7;

    @NonNull
    public final View footerSection;

    @NonNull
    public final View headerSection;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final LinearLayout layoutCheckoutEcomAmount;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final CircularProgressIndicator notificationEmailValidation;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final View viewMesraReceipt;

    private FragmentPayCheckoutTransactionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull Button buttonDownloadPdf, @NonNull TopupAmountView buttonResendEmailReceipt, @NonNull TextView detailText10, @NonNull TextView detailText16, @NonNull TextView detailText18, @NonNull TextView detailText2, @NonNull TextView detailText7, @NonNull View footerSection, @NonNull View headerSection, @NonNull ImageView imageClose, @NonNull LinearLayout layoutCheckoutEcomAmount, @NonNull LinearLayout layoutContent, @NonNull CircularProgressIndicator notificationEmailValidation, @NonNull TextView subtitleText, @NonNull TextView textHelp, @NonNull View viewMesraReceipt) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.buttonDownloadPdf = buttonDownloadPdf;
        this.buttonResendEmailReceipt = buttonResendEmailReceipt;
        this.detailText10 = detailText10;
        this.detailText16 = detailText16;
        this.detailText18 = detailText18;
        this.detailText2 = detailText2;
        this.detailText7 = detailText7;
        this.footerSection = footerSection;
        this.headerSection = headerSection;
        this.imageClose = imageClose;
        this.layoutCheckoutEcomAmount = layoutCheckoutEcomAmount;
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

    @NonNull
    public static FragmentPayCheckoutTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayCheckoutTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pay_checkout_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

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
            TopupAmountView buttonResendEmailReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendEmailReceipt == null) {
                break missingId;
            }

            id = R.id.detail_text10;
            TextView detailText10 = ViewBindings.findChildViewById(rootView, id);
            if (detailText10 == null) {
                break missingId;
            }

            id = R.id.detail_text16;
            TextView detailText16 = ViewBindings.findChildViewById(rootView, id);
            if (detailText16 == null) {
                break missingId;
            }

            id = R.id.detail_text18;
            TextView detailText18 = ViewBindings.findChildViewById(rootView, id);
            if (detailText18 == null) {
                break missingId;
            }

            id = R.id.detail_text2;
            TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
            if (detailText2 == null) {
                break missingId;
            }

            id = R.id.detail_text7;
            TextView detailText7 = ViewBindings.findChildViewById(rootView, id);
            if (detailText7 == null) {
                break missingId;
            }

            id = R.id.footer_section;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }

            id = R.id.header_section;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.layout_checkout_ecom_amount;
            LinearLayout layoutCheckoutEcomAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckoutEcomAmount == null) {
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
            View viewMesraReceipt = ViewBindings.findChildViewById(rootView, id);
            if (viewMesraReceipt == null) {
                break missingId;
            }

            return new FragmentPayCheckoutTransactionDetailBinding((LinearLayout) rootView, amountText, buttonDownloadPdf, buttonResendEmailReceipt, detailText10, detailText16, detailText18, detailText2, detailText7, footerSection, headerSection, imageClose, layoutCheckoutEcomAmount, layoutContent, notificationEmailValidation, subtitleText, textHelp, viewMesraReceipt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
