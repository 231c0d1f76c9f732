/*
 * Turns the combo card layout into a typed holder of nineteen child views plus the root. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up each required
 * child by id and passes them all to the private constructor. Because the constructor is private
 * and bind returns only after every lookup finds a view, each public field of a returned instance
 * refers to a view inside that tree. A missing view stops bind with a NullPointerException naming
 * the resource id, and a root that is not a ConstraintLayout fails at the final cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/compose_rendered_combo_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ComposeRenderedComboCardBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; it is the same object passed to bind, narrowed
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonViewFullReceipt;

    /**
     * Typed as plain View, so any widget class with this id satisfies bind, and callers get only
     * View methods unless they cast.
     */
    @NonNull
    public final View contentFrame;

    @NonNull
    public final View dividerTotalBottom;

    /**
     * bind only locates this RecyclerView and does not configure it, so any adapter or layout
     * manager has to be set by the caller.
     */
    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final ImageView imagePaymentCompleted;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final LinearLayout layoutStationDetails;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textMesraRewardPoints;

    @NonNull
    public final TextView textPaid;

    @NonNull
    public final TextView textReceiptDate;

    @NonNull
    public final TextView textReceiptStatus;

    @NonNull
    public final TextView textStationAddress;

    @NonNull
    public final TextView textStationName;

    @NonNull
    public final TextView textTaxInvoiceNumber;

    @NonNull
    public final TextView textTaxInvoiceNumberLabel;

    @NonNull
    public final TextView textTotalAmount;

    @NonNull
    public final TextView textTotalAmountLabel;

    @NonNull
    public final TextView textTotalTitle;

    /**
     * Private, so instances come only from bind; it stores the references without checking them,
     * relying on bind having rejected every null.
     */
    private ComposeRenderedComboCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonViewFullReceipt, @NonNull View contentFrame, @NonNull View dividerTotalBottom, @NonNull RecyclerView gridView, @NonNull ImageView imagePaymentCompleted, @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutStationDetails, @NonNull TextView textAmount, @NonNull TextView textMesraRewardPoints, @NonNull TextView textPaid, @NonNull TextView textReceiptDate, @NonNull TextView textReceiptStatus, @NonNull TextView textStationAddress, @NonNull TextView textStationName, @NonNull TextView textTaxInvoiceNumber, @NonNull TextView textTaxInvoiceNumberLabel, @NonNull TextView textTotalAmount, @NonNull TextView textTotalAmountLabel, @NonNull TextView textTotalTitle) {
        this.rootView = rootView;
        this.buttonViewFullReceipt = buttonViewFullReceipt;
        this.contentFrame = contentFrame;
        this.dividerTotalBottom = dividerTotalBottom;
        this.gridView = gridView;
        this.imagePaymentCompleted = imagePaymentCompleted;
        this.layoutButton = layoutButton;
        this.layoutStationDetails = layoutStationDetails;
        this.textAmount = textAmount;
        this.textMesraRewardPoints = textMesraRewardPoints;
        this.textPaid = textPaid;
        this.textReceiptDate = textReceiptDate;
        this.textReceiptStatus = textReceiptStatus;
        this.textStationAddress = textStationAddress;
        this.textStationName = textStationName;
        this.textTaxInvoiceNumber = textTaxInvoiceNumber;
        this.textTaxInvoiceNumberLabel = textTaxInvoiceNumberLabel;
        this.textTotalAmount = textTotalAmount;
        this.textTotalAmountLabel = textTotalAmountLabel;
        this.textTotalTitle = textTotalTitle;
    }

    /**
     * Narrows the View returned by ViewBinding.getRoot to ConstraintLayout, so callers can use
     * constraint-specific API without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with a null parent the inflater builds no layout
     * params for the root, so its layout_ attributes are not applied until a container supplies
     * params.
     */
    @NonNull
    public static ComposeRenderedComboCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent the
     * addView call below throws NullPointerException.
     */
    @NonNull
    public static ComposeRenderedComboCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params;
        // attaching through the inflater would make it return the parent instead of the card root
        // that bind needs.
        View root = inflater.inflate(R.layout.compose_rendered_combo_card, parent, false);
        // Attaching by hand after inflation keeps root as the inflated view, and the binding is
        // built after the view is already inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated tree of this layout, but rootView must be its top view rather
     * than a child, because the root itself is cast and every id is searched beneath it.
     */
    @NonNull
    public static ComposeRenderedComboCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every failed lookup breaks out of this block and skips the return, so reaching the code
        // after it always means a required view was absent.
        missingId: {
            // Each id is stored before its lookup so that a break leaves id on the view that was
            // not found; when several are absent, only the first in this order is reported.
            id = R.id.button_view_full_receipt;
            // The lookup is generic, so the declared local type drives an unchecked cast: a view
            // with this id but of another class fails with ClassCastException here instead of
            // taking the null path.
            Button buttonViewFullReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewFullReceipt == null) {
                break missingId;
            }

            id = R.id.content_frame;
            View contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.divider_total_bottom;
            View dividerTotalBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerTotalBottom == null) {
                break missingId;
            }

            id = R.id.grid_view;
            RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.image_payment_completed;
            ImageView imagePaymentCompleted = ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentCompleted == null) {
                break missingId;
            }

            id = R.id.layout_button;
            LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.layout_station_details;
            LinearLayout layoutStationDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutStationDetails == null) {
                break missingId;
            }

            id = R.id.text_amount;
            TextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.text_mesra_reward_points;
            TextView textMesraRewardPoints = ViewBindings.findChildViewById(rootView, id);
            if (textMesraRewardPoints == null) {
                break missingId;
            }

            id = R.id.text_paid;
            TextView textPaid = ViewBindings.findChildViewById(rootView, id);
            if (textPaid == null) {
                break missingId;
            }

            id = R.id.text_receipt_date;
            TextView textReceiptDate = ViewBindings.findChildViewById(rootView, id);
            if (textReceiptDate == null) {
                break missingId;
            }

            id = R.id.text_receipt_status;
            TextView textReceiptStatus = ViewBindings.findChildViewById(rootView, id);
            if (textReceiptStatus == null) {
                break missingId;
            }

            id = R.id.text_station_address;
            TextView textStationAddress = ViewBindings.findChildViewById(rootView, id);
            if (textStationAddress == null) {
                break missingId;
            }

            id = R.id.text_station_name;
            TextView textStationName = ViewBindings.findChildViewById(rootView, id);
            if (textStationName == null) {
                break missingId;
            }

            id = R.id.text_tax_invoice_number;
            TextView textTaxInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
            if (textTaxInvoiceNumber == null) {
                break missingId;
            }

            id = R.id.text_tax_invoice_number_label;
            TextView textTaxInvoiceNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (textTaxInvoiceNumberLabel == null) {
                break missingId;
            }

            id = R.id.text_total_amount;
            TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (textTotalAmount == null) {
                break missingId;
            }

            id = R.id.text_total_amount_label;
            TextView textTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (textTotalAmountLabel == null) {
                break missingId;
            }

            // Last lookup of the nineteen; it is reported only when every earlier id was found.
            id = R.id.text_total_title;
            TextView textTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTotalTitle == null) {
                break missingId;
            }

            // The root cast runs only after all nineteen lookups succeed, so a wrong root type
            // shows up as ClassCastException, never as a missing id.
            return new ComposeRenderedComboCardBinding((ConstraintLayout) rootView, buttonViewFullReceipt, contentFrame, dividerTotalBottom, gridView, imagePaymentCompleted, layoutButton, layoutStationDetails, textAmount, textMesraRewardPoints, textPaid, textReceiptDate, textReceiptStatus, textStationAddress, textStationName, textTaxInvoiceNumber, textTaxInvoiceNumberLabel, textTotalAmount, textTotalAmountLabel, textTotalTitle);
        }
        // getResourceName gives the package:type/entry form, for example a name ending in
        // id/text_paid when that view was the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of inflate and bind need no try block; it signals a
        // layout whose ids do not match this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
