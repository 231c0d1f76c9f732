/*
 * Binds the credit transaction detail section: two ConstraintLayout Groups and five value
 * TextViews found under a ConstraintLayout root. inflate creates the tree and hands it to bind,
 * which resolves seven ids in order, so callers get either a complete binding or an exception
 * naming the first missing id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_credit_transaction_detail_section.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutCreditTransactionDetailSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so callers can
     * show or hide a set of views through this one field.
     */
    @NonNull
    public final Group groupViewExpiry;

    @NonNull
    public final Group groupWalletBalance;

    /**
     * The five value fields share the TextView type, so only the argument order in bind keeps each
     * field tied to its own id.
     */
    @NonNull
    public final TextView value1;

    @NonNull
    public final TextView value3;

    @NonNull
    public final TextView value5;

    @NonNull
    public final TextView value6;

    @NonNull
    public final TextView value8;

    /**
     * Called only from bind, with arguments in the same order as the lookups there.
     */
    private LayoutCreditTransactionDetailSectionBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupViewExpiry,
            @NonNull Group groupWalletBalance, @NonNull TextView value1, @NonNull TextView value3, @NonNull TextView value5,
            @NonNull TextView value6, @NonNull TextView value8) {
        this.rootView = rootView;
        this.groupViewExpiry = groupViewExpiry;
        this.groupWalletBalance = groupWalletBalance;
        this.value1 = value1;
        this.value3 = value3;
        this.value5 = value5;
        this.value6 = value6;
        this.value8 = value8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCreditTransactionDetailSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCreditTransactionDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the section root rather than parent, which is what bind
        // must receive; the optional attach follows.
        View root = inflater.inflate(R.layout.layout_credit_transaction_detail_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCreditTransactionDetailSectionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The two Groups are looked up before the value texts, and whichever id fails first is
        // named in the exception.
        missingId: {
            id = R.id.group_view_expiry;
            Group groupViewExpiry = ViewBindings.findChildViewById(rootView, id);
            if (groupViewExpiry == null) {
                break missingId;
            }

            id = R.id.group_wallet_balance;
            Group groupWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (groupWalletBalance == null) {
                break missingId;
            }

            id = R.id.value1;
            TextView value1 = ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            id = R.id.value3;
            TextView value3 = ViewBindings.findChildViewById(rootView, id);
            if (value3 == null) {
                break missingId;
            }

            id = R.id.value5;
            TextView value5 = ViewBindings.findChildViewById(rootView, id);
            if (value5 == null) {
                break missingId;
            }

            id = R.id.value6;
            TextView value6 = ViewBindings.findChildViewById(rootView, id);
            if (value6 == null) {
                break missingId;
            }

            id = R.id.value8;
            TextView value8 = ViewBindings.findChildViewById(rootView, id);
            if (value8 == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException if bind was handed a root of
            // another type, even after all seven ids were found.
            return new LayoutCreditTransactionDetailSectionBinding((ConstraintLayout) rootView, groupViewExpiry,
                    groupWalletBalance, value1, value3, value5, value6, value8);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing value6 yields a message ending in :id/value6.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
