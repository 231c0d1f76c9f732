/*
 * Binds the seven child views of a pay_tab_wallet layout, whose root is a LinearLayout, to final
 * fields. Callers get an instance from inflate, which inflates the layout and then calls bind, or
 * by calling bind directly on a tree they already have. bind looks the ids up in order and
 * constructs the binding only when every one is present; otherwise it throws, naming the missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MiniButtonComponent;

/**
 * Holds the views of layout/pay_tab_wallet.xml that its callers read,
 * found by id under a LinearLayout root (the selected wallet row of the pay tab).
 */
public final class PayTabWalletBinding implements ViewBinding {
    /**
     * Holds the same object bind received, typed as LinearLayout, and returned unchanged by
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view under button_topup must be a MiniButtonComponent or a subclass of it, or bind fails
     * with a ClassCastException when it assigns the result.
     */
    @NonNull
    public final MiniButtonComponent buttonTopup;

    @NonNull
    public final ImageView imageMask;

    @NonNull
    public final ImageView imageWallet;

    @NonNull
    public final TextView textBalance;

    @NonNull
    public final TextView textCardExpired;

    @NonNull
    public final TextView textWalletName;

    @NonNull
    public final TextView textWalletStatus;

    /**
     * Only bind calls this constructor, and only once all seven views have been found.
     */
    private PayTabWalletBinding(@NonNull LinearLayout rootView, @NonNull MiniButtonComponent buttonTopup, @NonNull ImageView imageMask, @NonNull ImageView imageWallet, @NonNull TextView textBalance, @NonNull TextView textCardExpired, @NonNull TextView textWalletName, @NonNull TextView textWalletStatus) {
        this.rootView = rootView;
        this.buttonTopup = buttonTopup;
        this.imageMask = imageMask;
        this.imageWallet = imageWallet;
        this.textBalance = textBalance;
        this.textCardExpired = textCardExpired;
        this.textWalletName = textWalletName;
        this.textWalletStatus = textWalletStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so adding the root to a container is left to the
     * caller.
     */
    @NonNull
    public static PayTabWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayTabWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so a null parent
        // with attachToParent set to true makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.pay_tab_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout for the cast at the end to succeed, and each listed id must
     * sit somewhere below it.
     */
    @NonNull
    public static PayTabWalletBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The first null lookup jumps past the return to the exception code, so later ids are not
        // tried.
        missingId: {
            id = R.id.button_topup;
            MiniButtonComponent buttonTopup = ViewBindings.findChildViewById(rootView, id);
            if (buttonTopup == null) {
                break missingId;
            }

            id = R.id.image_mask;
            ImageView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.image_wallet;
            ImageView imageWallet = ViewBindings.findChildViewById(rootView, id);
            if (imageWallet == null) {
                break missingId;
            }

            id = R.id.text_balance;
            TextView textBalance = ViewBindings.findChildViewById(rootView, id);
            if (textBalance == null) {
                break missingId;
            }

            id = R.id.text_card_expired;
            TextView textCardExpired = ViewBindings.findChildViewById(rootView, id);
            if (textCardExpired == null) {
                break missingId;
            }

            id = R.id.text_wallet_name;
            TextView textWalletName = ViewBindings.findChildViewById(rootView, id);
            if (textWalletName == null) {
                break missingId;
            }

            id = R.id.text_wallet_status;
            TextView textWalletStatus = ViewBindings.findChildViewById(rootView, id);
            if (textWalletStatus == null) {
                break missingId;
            }

            // Runs only after all seven lookups returned non-null views.
            return new PayTabWalletBinding((LinearLayout) rootView, buttonTopup, imageMask, imageWallet, textBalance, textCardExpired, textWalletName, textWalletStatus);
        }
        // Names the id of the failed lookup in full resource form, e.g. ending in id/text_balance
        // if that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
