/*
 * Binds the top-up amount-selection layout to eight views: two SingleChoiceView choices, a
 * notification component, a recycler view, two text views and two fields typed only as View. Both
 * inflate forms feed bind. bind checks the ids in field order and throws for the first missing
 * one, so every field of a returned binding is non-null. Callers keep the binding and reach each
 * view through its field, with getRoot giving the ConstraintLayout for display.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SingleChoiceView;

/**
 * Holds the views of layout/fragment_topup_select_amount.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTopupSelectAmountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so this field places no class requirement on the view at
     * card_upgrade_wallet, and callers needing more than View methods must cast.
     */
    @NonNull
    public final View cardUpgradeWallet;

    @NonNull
    public final SingleChoiceView choiceRedemption;

    @NonNull
    public final SingleChoiceView choiceTopupAuto;

    /**
     * A plain View while the other two choice fields are SingleChoiceView, so SingleChoiceView
     * methods are not available here without a cast.
     */
    @NonNull
    public final View choiceTopupVoucher;

    @NonNull
    public final NotificationComponentView notificationView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textAmountFuel;

    @NonNull
    public final TextView textPersonalisedTopupPresetDescription;

    /**
     * Stores the eight views bind found, next to the root cast to ConstraintLayout.
     */
    private FragmentTopupSelectAmountBinding(@NonNull ConstraintLayout rootView, @NonNull View cardUpgradeWallet, @NonNull SingleChoiceView choiceRedemption, @NonNull SingleChoiceView choiceTopupAuto, @NonNull View choiceTopupVoucher, @NonNull NotificationComponentView notificationView, @NonNull RecyclerView recyclerView, @NonNull TextView textAmountFuel, @NonNull TextView textPersonalisedTopupPresetDescription) {
        this.rootView = rootView;
        this.cardUpgradeWallet = cardUpgradeWallet;
        this.choiceRedemption = choiceRedemption;
        this.choiceTopupAuto = choiceTopupAuto;
        this.choiceTopupVoucher = choiceTopupVoucher;
        this.notificationView = notificationView;
        this.recyclerView = recyclerView;
        this.textAmountFuel = textAmountFuel;
        this.textPersonalisedTopupPresetDescription = textPersonalisedTopupPresetDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupSelectAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but without attaching keeps the returned view the layout root
        // while giving it params suited to parent; with attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_topup_select_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopupSelectAmountBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // findChildViewById's result is cast to each variable's type at assignment, so a view
        // whose id matches but whose class does not, such as a plain TextView at
        // choice_redemption, throws ClassCastException there instead of reaching the missing-id
        // path.
        missingId: {
            id = R.id.card_upgrade_wallet;
            // Any view class satisfies this lookup, so only the absence of card_upgrade_wallet can
            // fail it.
            View cardUpgradeWallet = ViewBindings.findChildViewById(rootView, id);
            if (cardUpgradeWallet == null) {
                break missingId;
            }

            id = R.id.choice_redemption;
            SingleChoiceView choiceRedemption = ViewBindings.findChildViewById(rootView, id);
            if (choiceRedemption == null) {
                break missingId;
            }

            id = R.id.choice_topup_auto;
            SingleChoiceView choiceTopupAuto = ViewBindings.findChildViewById(rootView, id);
            if (choiceTopupAuto == null) {
                break missingId;
            }

            id = R.id.choice_topup_voucher;
            View choiceTopupVoucher = ViewBindings.findChildViewById(rootView, id);
            if (choiceTopupVoucher == null) {
                break missingId;
            }

            id = R.id.notification_view;
            // Requires the view at notification_view to be a NotificationComponentView, otherwise
            // this assignment throws.
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_amount_fuel;
            TextView textAmountFuel = ViewBindings.findChildViewById(rootView, id);
            if (textAmountFuel == null) {
                break missingId;
            }

            id = R.id.text_personalised_topup_preset_description;
            TextView textPersonalisedTopupPresetDescription = ViewBindings.findChildViewById(rootView, id);
            if (textPersonalisedTopupPresetDescription == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the root must also be a
            // ConstraintLayout.
            return new FragmentTopupSelectAmountBinding((ConstraintLayout) rootView, cardUpgradeWallet, choiceRedemption, choiceTopupAuto, choiceTopupVoucher, notificationView, recyclerView, textAmountFuel, textPersonalisedTopupPresetDescription);
        }
        // If, say, text_amount_fuel is the first absent id, id holds R.id.text_amount_fuel here
        // and the message names text_amount_fuel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
