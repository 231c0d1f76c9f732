/*
 * Gives typed access to seven child views of one layout. inflate creates the tree and calls bind,
 * which finds each child by id in alphabetical order from amount_text to toolbar. The private
 * constructor stores the results in final fields. A missing child stops bind at that id and raises
 * an exception naming it, so a partly filled holder is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_qr_parking_receipt.xml that the QR parking receipt screen
 * reads, found by id under a LinearLayout root.
 */
public final class FragmentQrParkingReceiptBinding implements ViewBinding {
    /**
     * Narrowed to LinearLayout by the cast in bind; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Button buttonResendTransactionDetail;

    @NonNull
    public final Button buttonViewReceipt;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textReferenceId;

    /**
     * Looked up under the toolbar id like the other children; a plain platform Toolbar under that
     * id would fail the assignment in bind with ClassCastException.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentQrParkingReceiptBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull Button buttonResendTransactionDetail, @NonNull Button buttonViewReceipt, @NonNull Button primaryButton, @NonNull TextView textDate, @NonNull TextView textReferenceId, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.buttonResendTransactionDetail = buttonResendTransactionDetail;
        this.buttonViewReceipt = buttonViewReceipt;
        this.primaryButton = primaryButton;
        this.textDate = textDate;
        this.textReferenceId = textReferenceId;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached root with no parent layout params; the same as calling the three-argument
     * form with null and false.
     */
    @NonNull
    public static FragmentQrParkingReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always told not to attach, so it returns the new root rather than the
     * parent. When attachToParent is true the root is added by hand, which requires a non-null
     * parent.
     */
    @NonNull
    public static FragmentQrParkingReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qr_parking_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven lookups run in a fixed order and the first null wins. With text_date and toolbar both
     * absent, the exception names text_date and toolbar is never looked up.
     */
    @NonNull
    public static FragmentQrParkingReceiptBinding bind(@NonNull View rootView) {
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

            id = R.id.button_view_receipt;
            Button buttonViewReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewReceipt == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_reference_id;
            TextView textReferenceId = ViewBindings.findChildViewById(rootView, id);
            if (textReferenceId == null) {
                break missingId;
            }

            // toolbar is checked last, so its absence is reported only after the six earlier ids
            // were all found.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout; this check comes only
            // after every child lookup has succeeded.
            return new FragmentQrParkingReceiptBinding((LinearLayout) rootView, amountText, buttonResendTransactionDetail, buttonViewReceipt, primaryButton, textDate, textReferenceId, toolbar);
        }
        // getResourceName returns the package:type/entry form, so the message ends in id/ followed
        // by the missing entry name, for example id/text_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
