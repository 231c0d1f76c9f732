package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/icon_text_item.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class IconTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonTopup;

    @NonNull
    public final View cardUpgradeWallet;

    @NonNull
    public final ButtonComponent checkBox;

    @NonNull
    public final ImageView imageMask;

    @NonNull
    public final ImageView imagePaymentMethod;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout layoutBanner;

    @NonNull
    public final LinearLayout layoutPayment;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textSetelWalletAmount;

    @NonNull
    public final TextView textUpdateRequired;

    private IconTextItemBinding(@NonNull LinearLayout rootView, @NonNull Button buttonTopup, @NonNull View cardUpgradeWallet, @NonNull ButtonComponent checkBox, @NonNull ImageView imageMask, @NonNull ImageView imagePaymentMethod, @NonNull TextView label, @NonNull LinearLayout layoutBanner, @NonNull LinearLayout layoutPayment, @NonNull Button rightButton, @NonNull TextView textAmount, @NonNull TextView textMessage, @NonNull TextView textName, @NonNull TextView textSetelWalletAmount, @NonNull TextView textUpdateRequired) {
        this.rootView = rootView;
        this.buttonTopup = buttonTopup;
        this.cardUpgradeWallet = cardUpgradeWallet;
        this.checkBox = checkBox;
        this.imageMask = imageMask;
        this.imagePaymentMethod = imagePaymentMethod;
        this.label = label;
        this.layoutBanner = layoutBanner;
        this.layoutPayment = layoutPayment;
        this.rightButton = rightButton;
        this.textAmount = textAmount;
        this.textMessage = textMessage;
        this.textName = textName;
        this.textSetelWalletAmount = textSetelWalletAmount;
        this.textUpdateRequired = textUpdateRequired;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_topup;
            Button buttonTopup = ViewBindings.findChildViewById(rootView, id);
            if (buttonTopup == null) {
                break missingId;
            }

            id = R.id.card_upgrade_wallet;
            View cardUpgradeWallet = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeWallet == null) {
                break missingId;
            }

            id = R.id.check_box;
            ButtonComponent checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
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

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.layout_banner;
            LinearLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.layout_payment;
            LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayment == null) {
                break missingId;
            }

            id = R.id.right_button;
            Button rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.text_amount;
            TextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_setel_wallet_amount;
            TextView textSetelWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (textSetelWalletAmount == null) {
                break missingId;
            }

            id = R.id.text_update_required;
            TextView textUpdateRequired = ViewBindings.findChildViewById(rootView, id);
            if (textUpdateRequired == null) {
                break missingId;
            }

            return new IconTextItemBinding((LinearLayout) rootView, buttonTopup, cardUpgradeWallet, checkBox, imageMask, imagePaymentMethod, label, layoutBanner, layoutPayment, rightButton, textAmount, textMessage, textName, textSetelWalletAmount, textUpdateRequired);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
