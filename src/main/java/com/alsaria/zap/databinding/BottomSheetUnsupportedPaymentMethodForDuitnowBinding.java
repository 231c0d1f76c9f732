/*
 * Binds the two buttons of a payment-method sheet so callers can set their listeners. inflate
 * builds the view tree and delegates to bind, which finds button_cancel, then
 * button_switch_wallet. It builds the binding only when both are present and otherwise throws,
 * naming the missing id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_unsupported_payment_method_for_duitnow.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetUnsupportedPaymentMethodForDuitnowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonSwitchWallet;

    /**
     * Private; the only caller is bind, after both lookups have returned non-null views.
     */
    private BottomSheetUnsupportedPaymentMethodForDuitnowBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel, @NonNull Button buttonSwitchWallet) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSwitchWallet = buttonSwitchWallet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetUnsupportedPaymentMethodForDuitnowBinding inflate(@NonNull LayoutInflater inflater) {
        // The detached form: no parent, so no layout params are derived and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetUnsupportedPaymentMethodForDuitnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent, when given, only shapes layout params; attaching happens in the next step.
        View root = inflater.inflate(R.layout.bottom_sheet_unsupported_payment_method_for_duitnow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetUnsupportedPaymentMethodForDuitnowBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // If neither button exists, id still holds button_cancel when the break runs, so the
            // message names that id and not button_switch_wallet.
            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_switch_wallet;
            Button buttonSwitchWallet = ViewBindings.findChildViewById(rootView, id);
            if (buttonSwitchWallet == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; a root of another class throws ClassCastException
            // here.
            return new BottomSheetUnsupportedPaymentMethodForDuitnowBinding((ConstraintLayout) rootView, buttonCancel, buttonSwitchWallet);
        }
        // Converts the failing int id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
