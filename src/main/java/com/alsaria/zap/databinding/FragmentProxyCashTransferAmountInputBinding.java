/*
 * Binds the five views the amount-input layout exposes (name and proxy labels, an amount field, a
 * reference label and a continue button) under a LinearLayout root. The only way in is bind, which
 * takes a view tree the caller has already inflated, so inflation and attaching stay with the
 * caller. bind checks the ids in field order and either returns a complete binding or throws,
 * naming the first one missing.
 */
package com.alsaria.zap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_proxy_cash_transfer_amount_input.xml that its screen reads,
 * found by id under a LinearLayout root.
 */
public final class FragmentProxyCashTransferAmountInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textProxyValue;

    @NonNull
    public final EditText editAmount;

    @NonNull
    public final TextView textTransferReference;

    @NonNull
    public final Button buttonContinue;

    /**
     * Reached only from bind, after every view has been found non-null.
     */
    private FragmentProxyCashTransferAmountInputBinding(@NonNull LinearLayout rootView, @NonNull TextView textName,
            @NonNull TextView textProxyValue, @NonNull EditText editAmount, @NonNull TextView textTransferReference,
            @NonNull Button buttonContinue) {
        this.rootView = rootView;
        this.textName = textName;
        this.textProxyValue = textProxyValue;
        this.editAmount = editAmount;
        this.textTransferReference = textTransferReference;
        this.buttonContinue = buttonContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProxyCashTransferAmountInputBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup writes id first, so a break leaves id pointing at the missing view. If both
        // text_name and button_continue are absent, only text_name is reported.
        missingId: {
            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_proxy_value;
            TextView textProxyValue = ViewBindings.findChildViewById(rootView, id);
            if (textProxyValue == null) {
                break missingId;
            }

            id = R.id.edit_amount;
            // findChildViewById is generic, so a view of another class under edit_amount throws
            // ClassCastException on this assignment rather than yielding null.
            EditText editAmount = ViewBindings.findChildViewById(rootView, id);
            if (editAmount == null) {
                break missingId;
            }

            id = R.id.text_transfer_reference;
            TextView textTransferReference = ViewBindings.findChildViewById(rootView, id);
            if (textTransferReference == null) {
                break missingId;
            }

            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            // The root must be a LinearLayout; if the layout's root element were any other
            // ViewGroup, this cast would throw ClassCastException.
            return new FragmentProxyCashTransferAmountInputBinding((LinearLayout) rootView, textName, textProxyValue,
                    editAmount, textTransferReference, buttonContinue);
        }
        // Converts the failing int id to its package:id/entry resource name so the message shows
        // which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
