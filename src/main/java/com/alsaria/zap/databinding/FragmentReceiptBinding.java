/*
 * Binds one receipt layout. inflate creates the view tree, and bind looks up 25 required ids in
 * alphabetical order from amount_row to view_space. Sixteen of them are stored as the found views.
 * The other nine name included layouts: each found root is passed straight to that layout's own
 * binding class, and the resulting binding object is stored instead. The private constructor takes
 * all 25 results plus the ConstraintLayout root, and bind either returns a fully populated holder
 * or throws, naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.AmountRowBinding;
import app.ui.binding.CardListItemBinding;
import app.ui.binding.FeeRowBinding;
import app.ui.binding.GridCardsBinding;
import app.ui.binding.ItemHeaderBinding;
import app.ui.binding.SummaryCardBinding;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import databinding.LayoutReceiptCarbonFootprintOptoutSectionBinding;

/**
 * Holds the views of layout/fragment_receipt.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentReceiptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding object, not a view; its views are reached through that binding's own fields,
     * which bind fills from the view found under amount_row.
     */
    @NonNull
    public final AmountRowBinding amountRow;

    @NonNull
    public final Button buttonDownloadPdf;

    @NonNull
    public final Button buttonManageNotification;

    @NonNull
    public final Button buttonResendEmailReceipt;

    @NonNull
    public final TextView captionText;

    /**
     * Both container binding classes come from this same package, since they are not imported;
     * like amountRow, each wraps the view found under its id.
     */
    @NonNull
    public final LayoutFuelReceiptSummaryBinding containerSummary;

    @NonNull
    public final LayoutFuelReceiptTransactionBinding containerTransaction;

    @NonNull
    public final FeeRowBinding feeRow;

    /**
     * A binding over the view found under fuel_subsidy_payment_breakdown, so callers reach its
     * contents through the binding's fields.
     */
    @NonNull
    public final SummaryCardBinding fuelSubsidyPaymentBreakdown;

    /**
     * helpText and textHelp come from two distinct ids, help_text and text_help, and so are two
     * separate views.
     */
    @NonNull
    public final TextView helpText;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Its type comes from a different package than the other nested bindings, but it is filled the
     * same way from the view under its id.
     */
    @NonNull
    public final LayoutReceiptCarbonFootprintOptoutSectionBinding layoutReceiptCarbonFootprintOptoutSection;

    @NonNull
    public final GridCardsBinding layoutRefuelAndPaidAmount;

    @NonNull
    public final CardListItemBinding layoutSubsidyBreakdown;

    /**
     * Typed as plain View, as is viewSpace, so bind accepts any class under notification_dunning,
     * and callers cast before type-specific calls.
     */
    @NonNull
    public final View notificationDunning;

    @NonNull
    public final NotificationComponentView notificationEmailValidation;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ItemHeaderBinding summaryRow;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView textInvoiceInstruction;

    @NonNull
    public final TextView textViewReceiptOrderReference;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final MesraReceiptView viewMesraReceipt;

    @NonNull
    public final View viewSpace;

    private FragmentReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull AmountRowBinding amountRow, @NonNull Button buttonDownloadPdf, @NonNull Button buttonManageNotification, @NonNull Button buttonResendEmailReceipt, @NonNull TextView captionText, @NonNull LayoutFuelReceiptSummaryBinding containerSummary, @NonNull LayoutFuelReceiptTransactionBinding containerTransaction, @NonNull FeeRowBinding feeRow, @NonNull SummaryCardBinding fuelSubsidyPaymentBreakdown, @NonNull TextView helpText, @NonNull ImageView imageClose, @NonNull LinearLayout layoutContent, @NonNull LayoutReceiptCarbonFootprintOptoutSectionBinding layoutReceiptCarbonFootprintOptoutSection, @NonNull GridCardsBinding layoutRefuelAndPaidAmount, @NonNull CardListItemBinding layoutSubsidyBreakdown, @NonNull View notificationDunning, @NonNull NotificationComponentView notificationEmailValidation, @NonNull NestedScrollView scrollView, @NonNull ItemHeaderBinding summaryRow, @NonNull TextView textHelp, @NonNull TextView textInvoiceInstruction, @NonNull TextView textViewReceiptOrderReference, @NonNull TextView valueText, @NonNull MesraReceiptView viewMesraReceipt, @NonNull View viewSpace) {
        this.rootView = rootView;
        this.amountRow = amountRow;
        this.buttonDownloadPdf = buttonDownloadPdf;
        this.buttonManageNotification = buttonManageNotification;
        this.buttonResendEmailReceipt = buttonResendEmailReceipt;
        this.captionText = captionText;
        this.containerSummary = containerSummary;
        this.containerTransaction = containerTransaction;
        this.feeRow = feeRow;
        this.fuelSubsidyPaymentBreakdown = fuelSubsidyPaymentBreakdown;
        this.helpText = helpText;
        this.imageClose = imageClose;
        this.layoutContent = layoutContent;
        this.layoutReceiptCarbonFootprintOptoutSection = layoutReceiptCarbonFootprintOptoutSection;
        this.layoutRefuelAndPaidAmount = layoutRefuelAndPaidAmount;
        this.layoutSubsidyBreakdown = layoutSubsidyBreakdown;
        this.notificationDunning = notificationDunning;
        this.notificationEmailValidation = notificationEmailValidation;
        this.scrollView = scrollView;
        this.summaryRow = summaryRow;
        this.textHelp = textHelp;
        this.textInvoiceInstruction = textInvoiceInstruction;
        this.textViewReceiptOrderReference = textViewReceiptOrderReference;
        this.valueText = valueText;
        this.viewMesraReceipt = viewMesraReceipt;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Forwards null and false, producing a root with no parent layout params that is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always called with attach false, so it returns the new root rather than
     * the parent; parent only supplies layout params. With attachToParent true the root is then
     * added by hand, which requires parent to be non-null.
     */
    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested bind calls run in line with the lookups, so an exception from one of them leaves
     * this method directly, skipping both the later lookups and the missing-id message. A view
     * under a listed id but of another class fails with ClassCastException at its assignment.
     */
    @NonNull
    public static FragmentReceiptBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each break lands after the return statement, where id still holds the lookup that
        // returned null. For example, if fee_row and scroll_view are both absent, fee_row is
        // reported and scroll_view is never looked up.
        missingId: {
            id = R.id.amount_row;
            // Found as plain View because only the included root's id is checked here; the views
            // inside it are left to AmountRowBinding.bind.
            View amountRow = ViewBindings.findChildViewById(rootView, id);
            if (amountRow == null) {
                break missingId;
            }
            // Bound only after the null check, so the nested binding is never handed a null view.
            AmountRowBinding binding_amountRow = AmountRowBinding.bind(amountRow);

            id = R.id.button_download_pdf;
            Button buttonDownloadPdf = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadPdf == null) {
                break missingId;
            }

            id = R.id.button_manage_notification;
            Button buttonManageNotification = ViewBindings.findChildViewById(rootView, id);
            if (buttonManageNotification == null) {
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

            id = R.id.container_summary;
            View containerSummary = ViewBindings.findChildViewById(rootView, id);
            if (containerSummary == null) {
                break missingId;
            }
            // Turns the included summary root into its binding before the next lookup, so
            // container_transaction is looked up only if this call returns.
            LayoutFuelReceiptSummaryBinding binding_containerSummary = LayoutFuelReceiptSummaryBinding.bind(containerSummary);

            id = R.id.container_transaction;
            View containerTransaction = ViewBindings.findChildViewById(rootView, id);
            if (containerTransaction == null) {
                break missingId;
            }
            LayoutFuelReceiptTransactionBinding binding_containerTransaction = LayoutFuelReceiptTransactionBinding.bind(containerTransaction);

            id = R.id.fee_row;
            View feeRow = ViewBindings.findChildViewById(rootView, id);
            if (feeRow == null) {
                break missingId;
            }
            FeeRowBinding binding_feeRow = FeeRowBinding.bind(feeRow);

            id = R.id.fuel_subsidy_payment_breakdown;
            View fuelSubsidyPaymentBreakdown = ViewBindings.findChildViewById(rootView, id);
            if (fuelSubsidyPaymentBreakdown == null) {
                break missingId;
            }
            // The view found under fuel_subsidy_payment_breakdown becomes a SummaryCardBinding,
            // and the holder stores that binding, not the view.
            SummaryCardBinding binding_fuelSubsidyPaymentBreakdown = SummaryCardBinding.bind(fuelSubsidyPaymentBreakdown);

            id = R.id.help_text;
            TextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.layout_content;
            // Found as a LinearLayout directly, so this id must name a LinearLayout or a subclass
            // of it.
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_receipt_carbon_footprint_optout_section;
            View layoutReceiptCarbonFootprintOptoutSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutReceiptCarbonFootprintOptoutSection == null) {
                break missingId;
            }
            // Only the section's root id is checked above; the views inside it are the concern of
            // this nested bind.
            LayoutReceiptCarbonFootprintOptoutSectionBinding binding_layoutReceiptCarbonFootprintOptoutSection = LayoutReceiptCarbonFootprintOptoutSectionBinding.bind(layoutReceiptCarbonFootprintOptoutSection);

            id = R.id.layout_refuel_and_paid_amount;
            View layoutRefuelAndPaidAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefuelAndPaidAmount == null) {
                break missingId;
            }
            GridCardsBinding binding_layoutRefuelAndPaidAmount = GridCardsBinding.bind(layoutRefuelAndPaidAmount);

            id = R.id.layout_subsidy_breakdown;
            View layoutSubsidyBreakdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubsidyBreakdown == null) {
                break missingId;
            }
            // layout_subsidy_breakdown and fuel_subsidy_payment_breakdown are separate ids bound
            // to different binding classes: CardListItemBinding here and SummaryCardBinding above.
            CardListItemBinding binding_layoutSubsidyBreakdown = CardListItemBinding.bind(layoutSubsidyBreakdown);

            id = R.id.notification_dunning;
            View notificationDunning = ViewBindings.findChildViewById(rootView, id);
            if (notificationDunning == null) {
                break missingId;
            }

            id = R.id.notification_email_validation;
            NotificationComponentView notificationEmailValidation = ViewBindings.findChildViewById(rootView, id);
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
            // summary_row is the last included layout in the order; after it only direct views
            // remain to be checked.
            ItemHeaderBinding binding_summaryRow = ItemHeaderBinding.bind(summaryRow);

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

            id = R.id.text_view_receipt_order_reference;
            TextView textViewReceiptOrderReference = ViewBindings.findChildViewById(rootView, id);
            if (textViewReceiptOrderReference == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The view must be of the custom class named in the field type, or the assignment
            // throws ClassCastException.
            id = R.id.view_mesra_receipt;
            MesraReceiptView viewMesraReceipt = ViewBindings.findChildViewById(rootView, id);
            if (viewMesraReceipt == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // Passes the nine bindings in place of their views, in the constructor's parameter
            // order. The root cast throws ClassCastException if bind was given something other
            // than a ConstraintLayout.
            return new FragmentReceiptBinding((ConstraintLayout) rootView, binding_amountRow, buttonDownloadPdf, buttonManageNotification, buttonResendEmailReceipt, captionText, binding_containerSummary, binding_containerTransaction, binding_feeRow, binding_fuelSubsidyPaymentBreakdown, helpText, imageClose, layoutContent, binding_layoutReceiptCarbonFootprintOptoutSection, binding_layoutRefuelAndPaidAmount, binding_layoutSubsidyBreakdown, notificationDunning, notificationEmailValidation, scrollView, binding_summaryRow, textHelp, textInvoiceInstruction, textViewReceiptOrderReference, valueText, viewMesraReceipt, viewSpace);
        }
        // The name comes from the root's resources in package:type/entry form, so a missing
        // view_space gives a message ending in id/view_space.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
