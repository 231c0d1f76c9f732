/*
 * Wraps the fee_row layout, exposing its ConstraintLayout root and ten children: one plain View,
 * three ImageViews and six TextViews. Both inflate overloads funnel into bind. bind resolves the
 * ids in declaration order inside a labelled block and either constructs the binding or throws a
 * NullPointerException that names the first missing id, so a returned instance has every field
 * set. The binding holds no state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fee_row.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FeeRowBinding implements ViewBinding {
    /**
     * bind casts the passed view to ConstraintLayout, so another root type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so whatever view carries this id is accepted without a narrower
     * type.
     */
    @NonNull
    public final View groupWalletBalance;

    @NonNull
    public final ImageView imageMask;

    @NonNull
    public final ImageView imagePaymentMethod;

    @NonNull
    public final ImageView paymentIcon;

    @NonNull
    public final TextView paymentMethodText;

    @NonNull
    public final TextView paymentSubmethodText;

    @NonNull
    public final TextView textPaymentMethod;

    @NonNull
    public final TextView textPaymentSubmethod;

    @NonNull
    public final TextView textWalletBalance;

    @NonNull
    public final TextView walletBalanceText;

    /**
     * Private, so instances exist only after bind has found all ten views. Field order here
     * matches the lookup order in bind.
     */
    private FeeRowBinding(@NonNull ConstraintLayout rootView, @NonNull View groupWalletBalance, @NonNull ImageView imageMask, @NonNull ImageView imagePaymentMethod, @NonNull ImageView paymentIcon, @NonNull TextView paymentMethodText, @NonNull TextView paymentSubmethodText, @NonNull TextView textPaymentMethod, @NonNull TextView textPaymentSubmethod, @NonNull TextView textWalletBalance, @NonNull TextView walletBalanceText) {
        this.rootView = rootView;
        this.groupWalletBalance = groupWalletBalance;
        this.imageMask = imageMask;
        this.imagePaymentMethod = imagePaymentMethod;
        this.paymentIcon = paymentIcon;
        this.paymentMethodText = paymentMethodText;
        this.paymentSubmethodText = paymentSubmethodText;
        this.textPaymentMethod = textPaymentMethod;
        this.textPaymentSubmethod = textPaymentSubmethod;
        this.textWalletBalance = textWalletBalance;
        this.walletBalanceText = walletBalanceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeeRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root that has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is always the layout root. The parent, if
        // any, only supplies layout params.
        View root = inflater.inflate(R.layout.fee_row, parent, false);
        // Passing true together with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeeRowBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Ten lookups run in sequence, and the first null breaks out with id still naming it. If
        // image_mask and payment_icon were both absent, only image_mask would be reported, because
        // it is checked earlier.
        missingId: {
            id = R.id.group_wallet_balance;
            // Assigning to View accepts any view type under this id, so this lookup can fail only
            // by returning null.
            View groupWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (groupWalletBalance == null) {
                break missingId;
            }

            id = R.id.image_mask;
            ImageView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.image_payment_method;
            ImageView imagePaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentMethod == null) {
                break missingId;
            }

            id = R.id.payment_icon;
            ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
            if (paymentIcon == null) {
                break missingId;
            }

            // This id and text_payment_method below are resolved separately, and each must be
            // present.
            id = R.id.payment_method_text;
            TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodText == null) {
                break missingId;
            }

            id = R.id.payment_submethod_text;
            TextView paymentSubmethodText = ViewBindings.findChildViewById(rootView, id);
            if (paymentSubmethodText == null) {
                break missingId;
            }

            id = R.id.text_payment_method;
            TextView textPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentMethod == null) {
                break missingId;
            }

            id = R.id.text_payment_submethod;
            TextView textPaymentSubmethod = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentSubmethod == null) {
                break missingId;
            }

            id = R.id.text_wallet_balance;
            TextView textWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (textWalletBalance == null) {
                break missingId;
            }

            id = R.id.wallet_balance_text;
            TextView walletBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (walletBalanceText == null) {
                break missingId;
            }

            // Reached only when all ten views were found. The root cast is the last step that can
            // fail.
            return new FeeRowBinding((ConstraintLayout) rootView, groupWalletBalance, imageMask, imagePaymentMethod, paymentIcon, paymentMethodText, paymentSubmethodText, textPaymentMethod, textPaymentSubmethod, textWalletBalance, walletBalanceText);
        }
        // Converts the failing id into its resource name, such as one ending in
        // id/wallet_balance_text. An id these resources do not know throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
