/*
 * Inflates the checkable_item layout, or takes a view already inflated from it, and resolves
 * twenty-two required descendants into public final fields. Both inflate overloads hand the view
 * tree to bind. bind looks each id up in turn under the root, stops at the first one that is not
 * found, and throws a NullPointerException naming it. Only when every lookup succeeds does bind
 * pass all the views to the private constructor. Each field is therefore non-null for the life of
 * the binding. The binding holds references only; it keeps no other state and calls no view
 * methods beyond the lookups and, when asked, addView.
 */
package databinding;

import com.alsaria.zap.ui.view.CheckableFrameLayout;
import com.alsaria.zap.ui.view.MiniButtonComponent;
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
import android.widget.CheckBox;

/**
 * Holds the views of layout/checkable_item.xml that its callers read,
 * found by id under a CheckableFrameLayout root.
 */
public final class CheckableItemBinding implements ViewBinding {
    /**
     * Filled from the view handed to bind, cast to CheckableFrameLayout, so any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final CheckableFrameLayout rootView;

    /**
     * buttonTopup and rightButton share the MiniButtonComponent type, so only their ids in bind
     * keep them apart.
     */
    @NonNull
    public final MiniButtonComponent buttonTopup;

    /**
     * Typed as plain View, so a view of any class carrying this id passes the lookup, and callers
     * get only View methods from it.
     */
    @NonNull
    public final View cardUpgradeWallet;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout checkableLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView iconNewLocationsDot;

    @NonNull
    public final ImageView imageMask;

    @NonNull
    public final ImageView imagePaymentMethod;

    /**
     * The eleven TextView fields share one type, so the compiler cannot catch a mix-up between
     * them; each is kept apart only by its own id lookup in bind.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final TextView labelCurrency;

    @NonNull
    public final TextView labelLitres;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout layoutBanner;

    @NonNull
    public final LinearLayout layoutPayment;

    @NonNull
    public final MiniButtonComponent rightButton;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textOther;

    @NonNull
    public final TextView textSetelWalletAmount;

    @NonNull
    public final TextView textUpdateRequired;

    @NonNull
    public final TextView textView;

    /**
     * Assigns purely by position; with many parameters of the same type, swapping two arguments in
     * the call from bind still compiles but binds the wrong views.
     */
    private CheckableItemBinding(@NonNull CheckableFrameLayout rootView, @NonNull MiniButtonComponent buttonTopup, @NonNull View cardUpgradeWallet, @NonNull CheckBox checkBox, @NonNull LinearLayout checkableLayout, @NonNull ImageView iconImage, @NonNull ImageView iconNewLocationsDot, @NonNull ImageView imageMask, @NonNull ImageView imagePaymentMethod, @NonNull TextView label, @NonNull TextView labelCurrency, @NonNull TextView labelLitres, @NonNull TextView labelText, @NonNull LinearLayout layoutBanner, @NonNull LinearLayout layoutPayment, @NonNull MiniButtonComponent rightButton, @NonNull TextView textAmount, @NonNull TextView textMessage, @NonNull TextView textName, @NonNull TextView textOther, @NonNull TextView textSetelWalletAmount, @NonNull TextView textUpdateRequired, @NonNull TextView textView) {
        this.rootView = rootView;
        this.buttonTopup = buttonTopup;
        this.cardUpgradeWallet = cardUpgradeWallet;
        this.checkBox = checkBox;
        this.checkableLayout = checkableLayout;
        this.iconImage = iconImage;
        this.iconNewLocationsDot = iconNewLocationsDot;
        this.imageMask = imageMask;
        this.imagePaymentMethod = imagePaymentMethod;
        this.label = label;
        this.labelCurrency = labelCurrency;
        this.labelLitres = labelLitres;
        this.labelText = labelText;
        this.layoutBanner = layoutBanner;
        this.layoutPayment = layoutPayment;
        this.rightButton = rightButton;
        this.textAmount = textAmount;
        this.textMessage = textMessage;
        this.textName = textName;
        this.textOther = textOther;
        this.textSetelWalletAmount = textSetelWalletAmount;
        this.textUpdateRequired = textUpdateRequired;
        this.textView = textView;
    }

    @Override
    @NonNull
    public CheckableFrameLayout getRoot() {
        // Returns the root bind received, typed as the layout's own CheckableFrameLayout rather
        // than a plain View.
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and the XML root's layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the call return the inflated top view itself, which bind needs
        // as its root, while parent still shapes the layout params.
        View root = inflater.inflate(R.layout.checkable_item, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from checkable_item, including one inflated elsewhere, and
     * performs the lookups without inflating anything.
     */
    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every failed lookup breaks out of this block, skipping the return, so all failures share
        // the single throw after it.
        missingId: {
            // Ids are checked in alphabetical order; when several are missing, only the first in
            // this order is reported.
            id = R.id.button_topup;
            // The result type comes from the variable, so a view with this id of another class
            // throws ClassCastException on assignment.
            MiniButtonComponent buttonTopup = ViewBindings.findChildViewById(rootView, id);
            if (buttonTopup == null) {
                break missingId;
            }

            id = R.id.card_upgrade_wallet;
            View cardUpgradeWallet = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeWallet == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkable_layout;
            LinearLayout checkableLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkableLayout == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.icon_new_locations_dot;
            ImageView iconNewLocationsDot = ViewBindings.findChildViewById(rootView, id);
            if (iconNewLocationsDot == null) {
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

            id = R.id.label_currency;
            TextView labelCurrency = ViewBindings.findChildViewById(rootView, id);
            if (labelCurrency == null) {
                break missingId;
            }

            id = R.id.label_litres;
            TextView labelLitres = ViewBindings.findChildViewById(rootView, id);
            if (labelLitres == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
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
            MiniButtonComponent rightButton = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.text_other;
            TextView textOther = ViewBindings.findChildViewById(rootView, id);
            if (textOther == null) {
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

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned a view; the argument order must
            // match the constructor's parameter order.
            return new CheckableItemBinding((CheckableFrameLayout) rootView, buttonTopup, cardUpgradeWallet, checkBox, checkableLayout, iconImage, iconNewLocationsDot, imageMask, imagePaymentMethod, label, labelCurrency, labelLitres, labelText, layoutBanner, layoutPayment, rightButton, textAmount, textMessage, textName, textOther, textSetelWalletAmount, textUpdateRequired, textView);
        }
        // For example, with label_currency missing the message ends in id/label_currency.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
