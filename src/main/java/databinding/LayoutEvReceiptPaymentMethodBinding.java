/*
 * Binds the EV receipt payment-method layout under a LinearLayout root: a divider View, a
 * wallet-balance LinearLayout group, two ImageViews, a RecyclerView and four TextViews. Both
 * inflate overloads produce the root and pass it to bind, which searches for the nine children by
 * id in a fixed order. It constructs the binding only when all are present. The first absent child
 * aborts with a NullPointerException naming its id, so a returned binding never holds a null
 * field.
 */
package databinding;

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
 * Holds the views of layout/layout_ev_receipt_payment_method.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutEvReceiptPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dividerTransaction;

    @NonNull
    public final LinearLayout groupWalletBalance;

    @NonNull
    public final ImageView imageMask;

    @NonNull
    public final ImageView imagePaymentMethod;

    @NonNull
    public final RecyclerView rcvTransactions;

    @NonNull
    public final TextView textMoreDetail;

    @NonNull
    public final TextView textPaymentDate;

    @NonNull
    public final TextView textPaymentMethod;

    @NonNull
    public final TextView textWalletBalance;

    private LayoutEvReceiptPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull View dividerTransaction, @NonNull LinearLayout groupWalletBalance, @NonNull ImageView imageMask, @NonNull ImageView imagePaymentMethod, @NonNull RecyclerView rcvTransactions, @NonNull TextView textMoreDetail, @NonNull TextView textPaymentDate, @NonNull TextView textPaymentMethod, @NonNull TextView textWalletBalance) {
        this.rootView = rootView;
        this.dividerTransaction = dividerTransaction;
        this.groupWalletBalance = groupWalletBalance;
        this.imageMask = imageMask;
        this.imagePaymentMethod = imagePaymentMethod;
        this.rcvTransactions = rcvTransactions;
        this.textMoreDetail = textMoreDetail;
        this.textPaymentDate = textPaymentDate;
        this.textPaymentMethod = textPaymentMethod;
        this.textWalletBalance = textWalletBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received.
        return rootView;
    }

    @NonNull
    public static LayoutEvReceiptPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEvReceiptPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, since it would then return parent instead of the new
        // root; the addView below attaches by hand and needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_ev_receipt_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEvReceiptPaymentMethodBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // id is set before each search so that a break leaves it naming the view not found;
            // for example, with image_mask absent the two checks before it pass and the third
            // breaks.
            id = R.id.divider_transaction;
            View dividerTransaction = ViewBindings.findChildViewById(rootView, id);
            if (dividerTransaction == null) {
                break missingId;
            }

            id = R.id.group_wallet_balance;
            // The generic lookup casts to LinearLayout here, so a view with this id of another
            // type throws ClassCastException rather than the missing-view message.
            LinearLayout groupWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (groupWalletBalance == null) {
                break missingId;
            }

            id = R.id.image_mask;
            ImageView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.image_payment_method;
            // Both ImageViews must exist; finding image_mask does not excuse this one.
            ImageView imagePaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentMethod == null) {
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

            id = R.id.text_payment_date;
            TextView textPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentDate == null) {
                break missingId;
            }

            id = R.id.text_payment_method;
            TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentMethod == null) {
                break missingId;
            }

            id = R.id.text_wallet_balance;
            // Ninth and last check; passing it is the only path to the constructor below.
            TextView textWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (textWalletBalance == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException after all nine lookups have already succeeded.
            return new LayoutEvReceiptPaymentMethodBinding((LinearLayout) rootView, dividerTransaction, groupWalletBalance, imageMask, imagePaymentMethod, rcvTransactions, textMoreDetail, textPaymentDate, textPaymentMethod, textWalletBalance);
        }
        // Reached only through a break; the message ends with the full resource name of id, of the
        // form package:id/image_mask in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
