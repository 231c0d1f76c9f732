/*
 * Wraps the inflated fragment_pay_transaction_detail layout with twelve children found by id.
 * Three of them are included layouts, which are exposed as their own binding objects rather than
 * as plain views. The inflate overloads funnel into bind, which looks up each id in a fixed order.
 * For an include it checks the found view for null and only then hands it to that binding class's
 * bind. The first missing id ends the search with a NullPointerException naming it, and a
 * successful pass feeds everything to the private constructor, so no field is ever null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Holds the views of layout/fragment_pay_transaction_detail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPayTransactionDetailBinding implements ViewBinding {
    /**
     * Top view of the layout, cast to ConstraintLayout in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonDownloadPdf;

    @NonNull
    public final Button buttonResendTransactionDetail;

    /**
     * Holds a binding object, not a view: bind finds the included layout's view under
     * footer_binding and wraps it with LayoutReceiptPaymentMethodBinding.bind.
     */
    @NonNull
    public final LayoutReceiptPaymentMethodBinding footerBinding;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final NotificationComponentView notificationEmailValidation;

    /**
     * Like footerBinding, this is built from the view under summary_binding by
     * LayoutPayTransactionSummaryBinding.bind.
     */
    @NonNull
    public final LayoutPayTransactionSummaryBinding summaryBinding;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView titleText;

    /**
     * Built from the view under toolbar_binding by LayoutPayTransactionToolbarBinding.bind.
     */
    @NonNull
    public final LayoutPayTransactionToolbarBinding toolbarBinding;

    @NonNull
    public final MesraReceiptView viewMesraReceipt;

    /**
     * Private; bind is its only caller and passes arguments in the same order as the field
     * declarations.
     */
    private FragmentPayTransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDownloadPdf, @NonNull Button buttonResendTransactionDetail, @NonNull LayoutReceiptPaymentMethodBinding footerBinding, @NonNull ImageView imageClose, @NonNull TextView labelTwo, @NonNull LinearLayout layoutContent, @NonNull NotificationComponentView notificationEmailValidation, @NonNull LayoutPayTransactionSummaryBinding summaryBinding, @NonNull TextView textHelp, @NonNull TextView titleText, @NonNull LayoutPayTransactionToolbarBinding toolbarBinding, @NonNull MesraReceiptView viewMesraReceipt) {
        this.rootView = rootView;
        this.buttonDownloadPdf = buttonDownloadPdf;
        this.buttonResendTransactionDetail = buttonResendTransactionDetail;
        this.footerBinding = footerBinding;
        this.imageClose = imageClose;
        this.labelTwo = labelTwo;
        this.layoutContent = layoutContent;
        this.notificationEmailValidation = notificationEmailValidation;
        this.summaryBinding = summaryBinding;
        this.textHelp = textHelp;
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
        this.viewMesraReceipt = viewMesraReceipt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, which is what bind needs; attaching happens through addView instead, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pay_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayTransactionDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is assigned before each search, so breaking out leaves it naming the first view not
        // found; later ids are not checked.
        missingId: {
            id = R.id.button_download_pdf;
            Button buttonDownloadPdf = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadPdf == null) {
                break missingId;
            }

            id = R.id.button_resend_transaction_detail;
            Button buttonResendTransactionDetail = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendTransactionDetail == null) {
                break missingId;
            }

            id = R.id.footer_binding;
            // An include is first fetched as a plain View so that it can be null-checked under its
            // own id; LayoutReceiptPaymentMethodBinding.bind is called only after the view is
            // known to exist.
            View footerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (footerBindingView == null) {
                break missingId;
            }
            LayoutReceiptPaymentMethodBinding footerBinding = LayoutReceiptPaymentMethodBinding.bind(footerBindingView);

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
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

            id = R.id.summary_binding;
            // The same two-step pattern as footer_binding: null-check the included view, then wrap
            // it.
            View summaryBindingView = ViewBindings.findChildViewById(rootView, id);
            if (summaryBindingView == null) {
                break missingId;
            }
            LayoutPayTransactionSummaryBinding summaryBinding = LayoutPayTransactionSummaryBinding.bind(summaryBindingView);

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

            id = R.id.toolbar_binding;
            // The last of the three includes, handled like the others.
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            LayoutPayTransactionToolbarBinding toolbarBinding = LayoutPayTransactionToolbarBinding.bind(toolbarBindingView);

            id = R.id.view_mesra_receipt;
            MesraReceiptView viewMesraReceipt = ViewBindings.findChildViewById(rootView, id);
            if (viewMesraReceipt == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FragmentPayTransactionDetailBinding((ConstraintLayout) rootView, buttonDownloadPdf, buttonResendTransactionDetail, footerBinding, imageClose, labelTwo, layoutContent, notificationEmailValidation, summaryBinding, textHelp, titleText, toolbarBinding, viewMesraReceipt);
        }
        // Converts the id left by the failed step into its package:type/entry resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
