/*
 * Binds the EV refund detail layout: two LinearLayout groups and three TextViews under a
 * LinearLayout root. The inflate overloads create the layout and pass its root to bind. bind looks
 * up layout_transaction_id, layout_wallet_balance, text_amount, text_date and text_total_amount in
 * that order. A binding is built only when all five are found; otherwise the first missing id is
 * named in a NullPointerException.
 */
package databinding;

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
 * Holds the views of layout/layout_ev_refund_detail.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutEvRefundDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutTransactionId;

    @NonNull
    public final LinearLayout layoutWalletBalance;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textTotalAmount;

    private LayoutEvRefundDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTransactionId, @NonNull LinearLayout layoutWalletBalance, @NonNull TextView textAmount, @NonNull TextView textDate, @NonNull TextView textTotalAmount) {
        this.rootView = rootView;
        this.layoutTransactionId = layoutTransactionId;
        this.layoutWalletBalance = layoutWalletBalance;
        this.textAmount = textAmount;
        this.textDate = textDate;
        this.textTotalAmount = textTotalAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEvRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is left detached and its XML layout
        // params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEvRefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached by the inflater, which would then return parent rather than this root; the
        // addView below attaches instead and requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_ev_refund_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEvRefundDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Each check records its id before searching; if both text_date and text_total_amount
            // were missing, the message would name text_date, the earlier check.
            id = R.id.layout_transaction_id;
            LinearLayout layoutTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransactionId == null) {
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
            // The generic lookup casts the result to TextView, so a differently typed view with
            // this id throws ClassCastException here.
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_total_amount;
            TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (textTotalAmount == null) {
                break missingId;
            }

            return new LayoutEvRefundDetailBinding((LinearLayout) rootView, layoutTransactionId, layoutWalletBalance, textAmount, textDate, textTotalAmount);
        }
        // getResourceName turns the int id back into its full name, such as package:id/text_date,
        // for the message thrown below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
