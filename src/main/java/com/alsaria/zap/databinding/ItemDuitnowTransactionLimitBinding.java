/*
 * Inflates one limit card layout, or takes an inflated view, and finds seven descendants by id
 * under a ConstraintLayout root. One of them, found under limits, is wrapped in a
 * LayoutDuitnowTransactionLimitSkeletonBinding right after its lookup. The rest are held as found:
 * a CustomAmountEditText, a SeekBar, three TextViews and a plain View. bind stops at the first id
 * not found and throws a NullPointerException naming it.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CustomAmountEditText;

/**
 * Holds the views of layout/item_duitnow_transaction_limit.xml (one limit card of the DuitNow
 * transaction limit screen: title, description, amount, slider, maximum and its skeleton) that
 * its callers read, found by id under a ConstraintLayout root.
 */
public final class ItemDuitnowTransactionLimitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomAmountEditText amountInput;

    /**
     * Kept as a plain View, so bind checks only that the id exists, not its class.
     */
    @NonNull
    public final View cardDailyLimit;

    /**
     * A nested binding rather than a View: bind finds the view under R.id.limits and passes it to
     * LayoutDuitnowTransactionLimitSkeletonBinding.bind, so callers reach the skeleton's inner
     * views through this field.
     */
    @NonNull
    public final LayoutDuitnowTransactionLimitSkeletonBinding limits;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * Argument order must match the call at the end of bind; the three TextView parameters share a
     * type, so a swap would still compile.
     */
    private ItemDuitnowTransactionLimitBinding(@NonNull ConstraintLayout rootView, @NonNull CustomAmountEditText amountInput, @NonNull View cardDailyLimit, @NonNull LayoutDuitnowTransactionLimitSkeletonBinding limits, @NonNull SeekBar seekBar, @NonNull TextView textFour, @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.cardDailyLimit = cardDailyLimit;
        this.limits = limits;
        this.seekBar = seekBar;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDuitnowTransactionLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached root with no parent, so the root's layout attributes are not applied as
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDuitnowTransactionLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done below, not by the inflater; a true flag needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.item_duitnow_transaction_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDuitnowTransactionLimitBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // This id is written in camelCase, unlike the snake_case ids after it; the field name
            // matches it either way.
            id = R.id.amountInput;
            CustomAmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.card_daily_limit;
            View cardDailyLimit = ViewBindings.findChildViewById(rootView, id);
            if (cardDailyLimit == null) {
                break missingId;
            }

            id = R.id.limits;
            // Looked up as a plain View because its type only matters to the nested binding built
            // next.
            View limits = ViewBindings.findChildViewById(rootView, id);
            if (limits == null) {
                break missingId;
            }
            // Built before seekBar and the text views are checked, so an exception from the nested
            // bind propagates out of this bind first.
            LayoutDuitnowTransactionLimitSkeletonBinding binding_limits = LayoutDuitnowTransactionLimitSkeletonBinding.bind(limits);

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws after all seven lookups
            // succeed.
            return new ItemDuitnowTransactionLimitBinding((ConstraintLayout) rootView, amountInput, cardDailyLimit, binding_limits, seekBar, textFour, textOne, textTwo);
        }
        // A missing text_one, with all ids before it found, gives a message ending in the
        // id/text_one resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
