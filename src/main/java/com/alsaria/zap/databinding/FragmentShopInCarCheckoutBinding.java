/*
 * Exposes the thirty-one child views of a checkout screen, including custom components from the
 * com.alsaria.zap.ui.view package, as final fields that bind has checked to be present. Either
 * inflate overload produces the layout root and delegates to bind. bind walks the ids in a fixed
 * order and hands all results, plus the root cast to ConstraintLayout, to the private constructor.
 * The constructor's parameter order differs from the order the fields are declared in, with
 * layoutMain and shadowContainer last, so the positional call in bind must stay in step with the
 * constructor. A single absent id stops the walk and throws.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_shop_in_car_checkout.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentShopInCarCheckoutBinding implements ViewBinding {
    /**
     * The root kept for getRoot; it is never one of the views bind finds, because the lookups only
     * search beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The typed assignment in bind fails with ClassCastException if the view with this id is not a
     * ButtonComponent.
     */
    @NonNull
    public final ButtonComponent buttonPay;

    @NonNull
    public final Button buttonVehicleAction;

    @NonNull
    public final CurrentWalletBottomView currentWalletBottomView;

    @NonNull
    public final ImageView imageVehicle;

    /**
     * labelPlasticBagCost and textPlasticBagCost are two distinct TextViews found under different
     * ids.
     */
    @NonNull
    public final TextView labelPlasticBagCost;

    @NonNull
    public final LinearLayout layoutAppbar;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final Button layoutPayButton;

    @NonNull
    public final LinearLayout layoutPaymentMethod;

    @NonNull
    public final LinearLayout layoutPlasticBagOption;

    /**
     * A second RecyclerView, separate from recyclerViewCart; the two are found by different ids,
     * and because they share a type, swapping them in the constructor call would still compile.
     */
    @NonNull
    public final RecyclerView layoutRecyclerSeparator;

    @NonNull
    public final LinearLayout layoutSelectVehicle;

    @NonNull
    public final LinearLayout layoutVehicleDetails;

    @NonNull
    public final NotificationComponentView notificationCardWalletError;

    /**
     * Declared among the layout fields, but passed to the constructor second to last and looked up
     * second to last in bind.
     */
    @NonNull
    public final LinearLayout layoutMain;

    /**
     * Held as a plain View, the least specific type of any field here.
     */
    @NonNull
    public final View shadowContainer;

    @NonNull
    public final RecyclerView recyclerViewCart;

    /**
     * A SwitchCompat, not the framework Switch; the typed lookup in bind enforces this.
     */
    @NonNull
    public final SwitchCompat switchPlasticBag;

    @NonNull
    public final TextView textDiscount;

    @NonNull
    public final TextView textDiscountLabel;

    @NonNull
    public final TextView textFuelAmountInfo;

    @NonNull
    public final TextView textFuelAmountMinimumInfo;

    @NonNull
    public final TextView textPlasticBagCost;

    @NonNull
    public final TextView textPlasticBagOption;

    @NonNull
    public final TextView textPlasticBagOptionCost;

    @NonNull
    public final TextView textSubtotal;

    @NonNull
    public final TextView textTotal;

    @NonNull
    public final TextView textVehicleInfo;

    @NonNull
    public final TextView textVehicleNumber;

    @NonNull
    public final TextView textVehicleSelectInfo;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Takes the root and thirty-one views in an order that is not the field order, since
     * layoutMain and shadowContainer come after toolbar. Thirteen parameters are TextView and
     * seven are LinearLayout, so a misordered argument in bind still compiles and binds a field to
     * another field's view.
     */
    private FragmentShopInCarCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent buttonPay, @NonNull Button buttonVehicleAction, @NonNull CurrentWalletBottomView currentWalletBottomView, @NonNull ImageView imageVehicle, @NonNull TextView labelPlasticBagCost, @NonNull LinearLayout layoutAppbar, @NonNull LinearLayout layoutBottom, @NonNull Button layoutPayButton, @NonNull LinearLayout layoutPaymentMethod, @NonNull LinearLayout layoutPlasticBagOption, @NonNull RecyclerView layoutRecyclerSeparator, @NonNull LinearLayout layoutSelectVehicle, @NonNull LinearLayout layoutVehicleDetails, @NonNull NotificationComponentView notificationCardWalletError, @NonNull RecyclerView recyclerViewCart, @NonNull SwitchCompat switchPlasticBag, @NonNull TextView textDiscount, @NonNull TextView textDiscountLabel, @NonNull TextView textFuelAmountInfo, @NonNull TextView textFuelAmountMinimumInfo, @NonNull TextView textPlasticBagCost, @NonNull TextView textPlasticBagOption, @NonNull TextView textPlasticBagOptionCost, @NonNull TextView textSubtotal, @NonNull TextView textTotal, @NonNull TextView textVehicleInfo, @NonNull TextView textVehicleNumber, @NonNull TextView textVehicleSelectInfo, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout layoutMain, @NonNull View shadowContainer) {
        this.rootView = rootView;
        this.buttonPay = buttonPay;
        this.buttonVehicleAction = buttonVehicleAction;
        this.currentWalletBottomView = currentWalletBottomView;
        this.imageVehicle = imageVehicle;
        this.labelPlasticBagCost = labelPlasticBagCost;
        this.layoutAppbar = layoutAppbar;
        this.layoutBottom = layoutBottom;
        this.layoutPayButton = layoutPayButton;
        this.layoutPaymentMethod = layoutPaymentMethod;
        this.layoutPlasticBagOption = layoutPlasticBagOption;
        this.layoutRecyclerSeparator = layoutRecyclerSeparator;
        this.layoutSelectVehicle = layoutSelectVehicle;
        this.layoutVehicleDetails = layoutVehicleDetails;
        this.notificationCardWalletError = notificationCardWalletError;
        this.recyclerViewCart = recyclerViewCart;
        this.switchPlasticBag = switchPlasticBag;
        this.textDiscount = textDiscount;
        this.textDiscountLabel = textDiscountLabel;
        this.textFuelAmountInfo = textFuelAmountInfo;
        this.textFuelAmountMinimumInfo = textFuelAmountMinimumInfo;
        this.textPlasticBagCost = textPlasticBagCost;
        this.textPlasticBagOption = textPlasticBagOption;
        this.textPlasticBagOptionCost = textPlasticBagOptionCost;
        this.textSubtotal = textSubtotal;
        this.textTotal = textTotal;
        this.textVehicleInfo = textVehicleInfo;
        this.textVehicleNumber = textVehicleNumber;
        this.textVehicleSelectInfo = textVehicleSelectInfo;
        this.toolbar = toolbar;
        this.layoutMain = layoutMain;
        this.shadowContainer = shadowContainer;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, which holds because bind cast the
     * root before construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the layout's root are not applied
     * until the view is added to a container.
     */
    @NonNull
    public static FragmentShopInCarCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_shop_in_car_checkout, using parent only for layout parameters, then
     * attaches the root only when asked; in that case parent must be non-null or addView fails.
     */
    @NonNull
    public static FragmentShopInCarCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shop_in_car_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs thirty-one lookups in sequence, and each one starts a fresh search under rootView.
     */
    @NonNull
    public static FragmentShopInCarCheckoutBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // After a break, control leaves this block with id set to the failed lookup and reaches
        // the throw; on success, the return inside the block ends the method.
        missingId: {
            // buttonPay is the first check, so a layout missing every id is reported by this one.
            id = R.id.button_pay;
            ButtonComponent buttonPay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPay == null) {
                break missingId;
            }

            id = R.id.button_vehicle_action;
            Button buttonVehicleAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonVehicleAction == null) {
                break missingId;
            }

            id = R.id.current_wallet_bottom_view;
            CurrentWalletBottomView currentWalletBottomView = ViewBindings.findChildViewById(rootView, id);
            if (currentWalletBottomView == null) {
                break missingId;
            }

            id = R.id.image_vehicle;
            ImageView imageVehicle = ViewBindings.findChildViewById(rootView, id);
            if (imageVehicle == null) {
                break missingId;
            }

            id = R.id.label_plastic_bag_cost;
            TextView labelPlasticBagCost = ViewBindings.findChildViewById(rootView, id);
            if (labelPlasticBagCost == null) {
                break missingId;
            }

            id = R.id.layout_appbar;
            LinearLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppbar == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            // Example: a layout that lacks layout_pay_button passes the first seven lookups and
            // breaks here, and the exception names layout_pay_button even if later ids are missing
            // too.
            id = R.id.layout_pay_button;
            Button layoutPayButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayButton == null) {
                break missingId;
            }

            id = R.id.layout_payment_method;
            LinearLayout layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentMethod == null) {
                break missingId;
            }

            id = R.id.layout_plastic_bag_option;
            LinearLayout layoutPlasticBagOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlasticBagOption == null) {
                break missingId;
            }

            id = R.id.layout_recycler_separator;
            RecyclerView layoutRecyclerSeparator = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecyclerSeparator == null) {
                break missingId;
            }

            id = R.id.layout_select_vehicle;
            LinearLayout layoutSelectVehicle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectVehicle == null) {
                break missingId;
            }

            id = R.id.layout_vehicle_details;
            LinearLayout layoutVehicleDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutVehicleDetails == null) {
                break missingId;
            }

            // A custom notification component; this step checks only that it is present and of
            // this type, nothing about its state.
            id = R.id.notification_card_wallet_error;
            NotificationComponentView notificationCardWalletError = ViewBindings.findChildViewById(rootView, id);
            if (notificationCardWalletError == null) {
                break missingId;
            }

            id = R.id.recycler_view_cart;
            RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCart == null) {
                break missingId;
            }

            id = R.id.switch_plastic_bag;
            SwitchCompat switchPlasticBag = ViewBindings.findChildViewById(rootView, id);
            if (switchPlasticBag == null) {
                break missingId;
            }

            // textDiscount and textDiscountLabel are looked up one after the other, and their
            // constructor slots are adjacent too; each slot accepts the other's value without a
            // compile error.
            id = R.id.text_discount;
            TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textDiscount == null) {
                break missingId;
            }

            id = R.id.text_discount_label;
            TextView textDiscountLabel = ViewBindings.findChildViewById(rootView, id);
            if (textDiscountLabel == null) {
                break missingId;
            }

            id = R.id.text_fuel_amount_info;
            TextView textFuelAmountInfo = ViewBindings.findChildViewById(rootView, id);
            if (textFuelAmountInfo == null) {
                break missingId;
            }

            id = R.id.text_fuel_amount_minimum_info;
            TextView textFuelAmountMinimumInfo = ViewBindings.findChildViewById(rootView, id);
            if (textFuelAmountMinimumInfo == null) {
                break missingId;
            }

            id = R.id.text_plastic_bag_cost;
            TextView textPlasticBagCost = ViewBindings.findChildViewById(rootView, id);
            if (textPlasticBagCost == null) {
                break missingId;
            }

            id = R.id.text_plastic_bag_option;
            TextView textPlasticBagOption = ViewBindings.findChildViewById(rootView, id);
            if (textPlasticBagOption == null) {
                break missingId;
            }

            id = R.id.text_plastic_bag_option_cost;
            TextView textPlasticBagOptionCost = ViewBindings.findChildViewById(rootView, id);
            if (textPlasticBagOptionCost == null) {
                break missingId;
            }

            id = R.id.text_subtotal;
            TextView textSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (textSubtotal == null) {
                break missingId;
            }

            id = R.id.text_total;
            TextView textTotal = ViewBindings.findChildViewById(rootView, id);
            if (textTotal == null) {
                break missingId;
            }

            id = R.id.text_vehicle_info;
            TextView textVehicleInfo = ViewBindings.findChildViewById(rootView, id);
            if (textVehicleInfo == null) {
                break missingId;
            }

            id = R.id.text_vehicle_number;
            TextView textVehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (textVehicleNumber == null) {
                break missingId;
            }

            id = R.id.text_vehicle_select_info;
            TextView textVehicleSelectInfo = ViewBindings.findChildViewById(rootView, id);
            if (textVehicleSelectInfo == null) {
                break missingId;
            }

            // toolbar is the last id before the two trailing ones, so in the constructor call it
            // sits just before layoutMain.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // layoutMain and shadowContainer are checked last, matching their position at the end
            // of the constructor call.
            id = R.id.layout_main;
            LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            // Any View subclass passes this lookup because the local is typed View; only absence
            // triggers the break.
            id = R.id.shadow_container;
            View shadowContainer = ViewBindings.findChildViewById(rootView, id);
            if (shadowContainer == null) {
                break missingId;
            }

            // The argument list follows the constructor's order, not the field declaration order;
            // adding a view means editing the field, the constructor parameter, its assignment, a
            // lookup step and this call together.
            return new FragmentShopInCarCheckoutBinding((ConstraintLayout) rootView, buttonPay, buttonVehicleAction, currentWalletBottomView, imageVehicle, labelPlasticBagCost, layoutAppbar, layoutBottom, layoutPayButton, layoutPaymentMethod, layoutPlasticBagOption, layoutRecyclerSeparator, layoutSelectVehicle, layoutVehicleDetails, notificationCardWalletError, recyclerViewCart, switchPlasticBag, textDiscount, textDiscountLabel, textFuelAmountInfo, textFuelAmountMinimumInfo, textPlasticBagCost, textPlasticBagOption, textPlasticBagOptionCost, textSubtotal, textTotal, textVehicleInfo, textVehicleNumber, textVehicleSelectInfo, toolbar, layoutMain, shadowContainer);
        }
        // getResourceName resolves the int id back to a name, so the message names the view, for
        // example a name ending in id/shadow_container when that is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a missing view as a NullPointerException whose text starts with the fixed
        // prefix and ends with the resolved name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
