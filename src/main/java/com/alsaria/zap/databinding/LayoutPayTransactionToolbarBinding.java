/*
 * Builds an object that holds references to seventeen views of the toolbar layout, so callers
 * reach them without doing their own lookups. Both inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind looks up every required id in a fixed order and
 * calls the private constructor only when all of them are found. The first id with no matching
 * descendant ends the search, and its resource name goes into the thrown exception. An instance
 * holds nothing but these references, each set once in the constructor.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_pay_transaction_toolbar.xml that its callers read, found by id
 * under a LinearLayout root (the detailed DuitNow transfer receipt of the pay-with-QR transaction detail).
 */
public final class LayoutPayTransactionToolbarBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a LinearLayout rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutCreditedTo;

    @NonNull
    public final LinearLayout layoutDetails;

    @NonNull
    public final LinearLayout layoutDuitNowId;

    @NonNull
    public final LinearLayout layoutWalletBalance;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textDuitNowId;

    @NonNull
    public final TextView textProxyValue;

    @NonNull
    public final TextView textReceiptStatus;

    @NonNull
    public final TextView textRecipientLabel;

    @NonNull
    public final TextView textRecipientName;

    @NonNull
    public final TextView textReferenceId;

    @NonNull
    public final TextView textTransactionTypeLabel;

    @NonNull
    public final TextView textTransactionTypeValue;

    @NonNull
    public final TextView textTransferReference;

    @NonNull
    public final TextView textWalletBalance;

    /**
     * Typed as a plain View, so bind accepts any view class for this id; only the id has to match.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Only bind calls this, after every lookup returned a view, so no argument is null and each is
     * stored as given.
     */
    private LayoutPayTransactionToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCreditedTo, @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutDuitNowId, @NonNull LinearLayout layoutWalletBalance, @NonNull TextView textAmount, @NonNull TextView textDate, @NonNull TextView textDuitNowId, @NonNull TextView textProxyValue, @NonNull TextView textReceiptStatus, @NonNull TextView textRecipientLabel, @NonNull TextView textRecipientName, @NonNull TextView textReferenceId, @NonNull TextView textTransactionTypeLabel, @NonNull TextView textTransactionTypeValue, @NonNull TextView textTransferReference, @NonNull TextView textWalletBalance, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.layoutCreditedTo = layoutCreditedTo;
        this.layoutDetails = layoutDetails;
        this.layoutDuitNowId = layoutDuitNowId;
        this.layoutWalletBalance = layoutWalletBalance;
        this.textAmount = textAmount;
        this.textDate = textDate;
        this.textDuitNowId = textDuitNowId;
        this.textProxyValue = textProxyValue;
        this.textReceiptStatus = textReceiptStatus;
        this.textRecipientLabel = textRecipientLabel;
        this.textRecipientName = textRecipientName;
        this.textReferenceId = textReferenceId;
        this.textTransactionTypeLabel = textTransactionTypeLabel;
        this.textTransactionTypeValue = textTransactionTypeValue;
        this.textTransferReference = textTransferReference;
        this.textWalletBalance = textWalletBalance;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent builds the root's layout
     * params; the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static LayoutPayTransactionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the parent is then used without a
     * null check.
     */
    @NonNull
    public static LayoutPayTransactionToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root; with true the inflater
        // would return the parent, and bind would search the wrong view. A non-null parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.layout_pay_transaction_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws while the new view is already inside
        // the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry all seventeen ids, not only one from inflate; the
     * root itself must be a LinearLayout, or the cast in the final return throws
     * ClassCastException.
     */
    @NonNull
    public static LayoutPayTransactionToolbarBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The labeled block is left by break at the first null lookup, which skips the return;
        // control then falls through to the exception with id still holding that lookup's id.
        missingId: {
            // Each id is stored before its lookup, so a break leaves it naming the view that was
            // not found. findChildViewById searches the root's descendants, not the root itself,
            // and returns null when none matches.
            id = R.id.layout_credited_to;
            // The result is cast to the variable's type on assignment, so a view with this id but
            // a different class throws ClassCastException here rather than reaching the null
            // check.
            LinearLayout layoutCreditedTo = ViewBindings.findChildViewById(rootView, id);
            if (layoutCreditedTo == null) {
                break missingId;
            }

            id = R.id.layout_details;
            LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetails == null) {
                break missingId;
            }

            id = R.id.layout_duit_now_id;
            LinearLayout layoutDuitNowId = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuitNowId == null) {
                break missingId;
            }

            id = R.id.layout_wallet_balance;
            LinearLayout layoutWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutWalletBalance == null) {
                break missingId;
            }

            id = R.id.text_amount;
            TextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_duit_now_id;
            TextView textDuitNowId = ViewBindings.findChildViewById(rootView, id);
            if (textDuitNowId == null) {
                break missingId;
            }

            id = R.id.text_proxy_value;
            TextView textProxyValue = ViewBindings.findChildViewById(rootView, id);
            if (textProxyValue == null) {
                break missingId;
            }

            id = R.id.text_receipt_status;
            TextView textReceiptStatus = ViewBindings.findChildViewById(rootView, id);
            if (textReceiptStatus == null) {
                break missingId;
            }

            id = R.id.text_recipient_label;
            TextView textRecipientLabel = ViewBindings.findChildViewById(rootView, id);
            if (textRecipientLabel == null) {
                break missingId;
            }

            id = R.id.text_recipient_name;
            TextView textRecipientName = ViewBindings.findChildViewById(rootView, id);
            if (textRecipientName == null) {
                break missingId;
            }

            id = R.id.text_reference_id;
            TextView textReferenceId = ViewBindings.findChildViewById(rootView, id);
            if (textReferenceId == null) {
                break missingId;
            }

            id = R.id.text_transaction_type_label;
            TextView textTransactionTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textTransactionTypeLabel == null) {
                break missingId;
            }

            id = R.id.text_transaction_type_value;
            TextView textTransactionTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (textTransactionTypeValue == null) {
                break missingId;
            }

            id = R.id.text_transfer_reference;
            TextView textTransferReference = ViewBindings.findChildViewById(rootView, id);
            if (textTransferReference == null) {
                break missingId;
            }

            id = R.id.text_wallet_balance;
            TextView textWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (textWalletBalance == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned views.
            return new LayoutPayTransactionToolbarBinding((LinearLayout) rootView, layoutCreditedTo, layoutDetails, layoutDuitNowId, layoutWalletBalance, textAmount, textDate, textDuitNowId, textProxyValue, textReceiptStatus, textRecipientLabel, textRecipientName, textReferenceId, textTransactionTypeLabel, textTransactionTypeValue, textTransferReference, textWalletBalance, viewDivider);
        }
        // getResourceName gives the full "package:type/entry" form; an id unknown to these
        // resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing date view the message reads "Missing required view with ID: " followed by
        // a name ending in ":id/text_date".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
