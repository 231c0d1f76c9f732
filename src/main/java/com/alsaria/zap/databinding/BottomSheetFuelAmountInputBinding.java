/*
 * Binds the fuel amount input sheet, holding its amount text, currency, litre and hint labels, a
 * continue button and two LinearLayouts. inflate produces the view tree and hands it to bind,
 * which finds the seven ids in order. bind either builds the binding or throws a
 * NullPointerException naming the first missing id. The binding only stores references; it sets no
 * text or listeners.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_fuel_amount_input.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetFuelAmountInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonContinue;

    /**
     * Typed as TextView, unlike the EditText of the same name in the custom points binding, so
     * getText returns a CharSequence rather than an Editable unless the caller casts.
     */
    @NonNull
    public final TextView editAmount;

    /**
     * Declared as LinearLayout, so the view with id flexbox_layout must be a LinearLayout or a
     * subclass; any other type fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final LinearLayout flexboxLayout;

    /**
     * Separate from flexboxLayout; each LinearLayout is found by its own id.
     */
    @NonNull
    public final LinearLayout layoutHistoryAmount;

    @NonNull
    public final TextView textCurrency;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final TextView textLitre;

    /**
     * Arguments follow the order in which bind finds the views.
     */
    private BottomSheetFuelAmountInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue, @NonNull TextView editAmount, @NonNull LinearLayout flexboxLayout, @NonNull LinearLayout layoutHistoryAmount, @NonNull TextView textCurrency, @NonNull TextView textHint, @NonNull TextView textLitre) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.editAmount = editAmount;
        this.flexboxLayout = flexboxLayout;
        this.layoutHistoryAmount = layoutHistoryAmount;
        this.textCurrency = textCurrency;
        this.textHint = textHint;
        this.textLitre = textLitre;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFuelAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFuelAmountInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the sheet root itself, which bind expects.
        View root = inflater.inflate(R.layout.bottom_sheet_fuel_amount_input, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps the returned root as the sheet's own view; parent
            // must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFuelAmountInputBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // button_continue is checked first and text_litre last; with text_hint and text_litre both
        // missing, only text_hint is reported.
        missingId: {
            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.edit_amount;
            TextView editAmount = ViewBindings.findChildViewById(rootView, id);
            if (editAmount == null) {
                break missingId;
            }

            id = R.id.flexbox_layout;
            LinearLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = R.id.layout_history_amount;
            LinearLayout layoutHistoryAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutHistoryAmount == null) {
                break missingId;
            }

            id = R.id.text_currency;
            TextView textCurrency = ViewBindings.findChildViewById(rootView, id);
            if (textCurrency == null) {
                break missingId;
            }

            id = R.id.text_hint;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            id = R.id.text_litre;
            TextView textLitre = ViewBindings.findChildViewById(rootView, id);
            if (textLitre == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new BottomSheetFuelAmountInputBinding((ConstraintLayout) rootView, buttonContinue, editAmount, flexboxLayout, layoutHistoryAmount, textCurrency, textHint, textLitre);
        }
        // Turns the numeric id into package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
