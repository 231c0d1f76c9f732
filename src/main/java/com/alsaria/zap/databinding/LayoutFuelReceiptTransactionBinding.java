/*
 * Binds the fuel receipt transaction layout under a LinearLayout root. The inflate overloads build
 * the tree and pass its root to bind. bind looks up nine views by id in field order, from
 * divider_transaction to transaction_wallet_payment. It either returns an instance holding all of
 * them or throws a NullPointerException naming the first id it could not find, and the instance
 * holds no state beyond these final fields.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_fuel_receipt_transaction.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutFuelReceiptTransactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain View type: bind accepts whatever view carries divider_transaction, and callers get
     * only View methods without a cast.
     */
    @NonNull
    public final View dividerTransaction;

    @NonNull
    public final LinearLayout groupWalletBalance;

    @NonNull
    public final ImageView imageMask;

    /**
     * Found under rcv_transactions; the binding only holds it, and no adapter or layout manager is
     * set here.
     */
    @NonNull
    public final RecyclerView rcvTransactions;

    @NonNull
    public final TextView textMoreDetail;

    @NonNull
    public final TextView transactionCardDetail;

    @NonNull
    public final TextView transactionSubMethodDetail;

    @NonNull
    public final TextView transactionWalletBalanceDetail;

    @NonNull
    public final ImageView transactionWalletPayment;

    /**
     * Private; bind is the only caller, so every field is non-null as its annotation states.
     */
    private LayoutFuelReceiptTransactionBinding(@NonNull LinearLayout rootView, @NonNull View dividerTransaction, @NonNull LinearLayout groupWalletBalance, @NonNull ImageView imageMask, @NonNull RecyclerView rcvTransactions, @NonNull TextView textMoreDetail, @NonNull TextView transactionCardDetail, @NonNull TextView transactionSubMethodDetail, @NonNull TextView transactionWalletBalanceDetail, @NonNull ImageView transactionWalletPayment) {
        this.rootView = rootView;
        this.dividerTransaction = dividerTransaction;
        this.groupWalletBalance = groupWalletBalance;
        this.imageMask = imageMask;
        this.rcvTransactions = rcvTransactions;
        this.textMoreDetail = textMoreDetail;
        this.transactionCardDetail = transactionCardDetail;
        this.transactionSubMethodDetail = transactionSubMethodDetail;
        this.transactionWalletBalanceDetail = transactionWalletBalanceDetail;
        this.transactionWalletPayment = transactionWalletPayment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuelReceiptTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuelReceiptTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here because attachToRoot is false;
        // attaching happens on the next lines, which require a non-null parent if attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_fuel_receipt_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuelReceiptTransactionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A break from this block skips the constructor call and falls to the throw below, with id
        // naming the lookup that failed.
        missingId: {
            id = R.id.divider_transaction;
            View dividerTransaction = ViewBindings.findChildViewById(rootView, id);
            if (dividerTransaction == null) {
                break missingId;
            }

            id = R.id.group_wallet_balance;
            LinearLayout groupWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (groupWalletBalance == null) {
                break missingId;
            }

            id = R.id.image_mask;
            // The lookup's result is cast to the declared type: a view of a different class under
            // image_mask makes this assignment throw ClassCastException rather than the
            // missing-view error.
            ImageView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.rcv_transactions;
            RecyclerView rcvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rcvTransactions == null) {
                break missingId;
            }

            id = R.id.text_more_detail;
            TextView textMoreDetail = ViewBindings.findChildViewById(rootView, id);
            if (textMoreDetail == null) {
                break missingId;
            }

            id = R.id.transaction_card_detail;
            TextView transactionCardDetail = ViewBindings.findChildViewById(rootView, id);
            if (transactionCardDetail == null) {
                break missingId;
            }

            id = R.id.transaction_sub_method_detail;
            TextView transactionSubMethodDetail = ViewBindings.findChildViewById(rootView, id);
            if (transactionSubMethodDetail == null) {
                break missingId;
            }

            id = R.id.transaction_wallet_balance_detail;
            TextView transactionWalletBalanceDetail = ViewBindings.findChildViewById(rootView, id);
            if (transactionWalletBalanceDetail == null) {
                break missingId;
            }

            id = R.id.transaction_wallet_payment;
            ImageView transactionWalletPayment = ViewBindings.findChildViewById(rootView, id);
            if (transactionWalletPayment == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null; the cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new LayoutFuelReceiptTransactionBinding((LinearLayout) rootView, dividerTransaction, groupWalletBalance, imageMask, rcvTransactions, textMoreDetail, transactionCardDetail, transactionSubMethodDetail, transactionWalletBalanceDetail, transactionWalletPayment);
        }
        // Example: with rcv_transactions missing, the first three lookups succeed, id is
        // R.id.rcv_transactions at the break, and the exception message names it by its resource
        // name, such as package:id/rcv_transactions.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
