/*
 * Binds the pump selection layout to typed views. inflate inflates the layout and hands its root
 * to bind, which looks up each required child view by id and builds the binding only when all are
 * found; otherwise it throws, naming the first missing id. The public fields then hold the found
 * views, and getRoot returns the ConstraintLayout root.
 */
package com.alsaria.zap.fuel.purchase.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;

/**
 * Holds the views of layout/fragment_pump_select.xml that PumpSelectFragment reads,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPumpSelectBinding implements ViewBinding {
    /**
     * The inflated layout's root, returned by getRoot; bind casts the given view to
     * ConstraintLayout, so the layout's root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar headerView;

    @NonNull
    public final TextView textStationName;

    @NonNull
    public final RecyclerView recyclerPumps;

    @NonNull
    public final TextView textFuelType;

    @NonNull
    public final ImageView imageRightArrow;

    @NonNull
    public final TextView textLoyaltyRedemption;

    @NonNull
    public final ViewPager2 viewPagerFuelAmount;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final CurrentWalletBottomView walletBottomView;

    @NonNull
    public final MaterialButton buttonPay;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private FragmentPumpSelectBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar headerView, @NonNull TextView textStationName, @NonNull RecyclerView recyclerPumps, @NonNull TextView textFuelType, @NonNull ImageView imageRightArrow, @NonNull TextView textLoyaltyRedemption, @NonNull ViewPager2 viewPagerFuelAmount, @NonNull LinearLayout layoutBottom, @NonNull CurrentWalletBottomView walletBottomView, @NonNull MaterialButton buttonPay) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.textStationName = textStationName;
        this.recyclerPumps = recyclerPumps;
        this.textFuelType = textFuelType;
        this.imageRightArrow = imageRightArrow;
        this.textLoyaltyRedemption = textLoyaltyRedemption;
        this.viewPagerFuelAmount = viewPagerFuelAmount;
        this.layoutBottom = layoutBottom;
        this.walletBottomView = walletBottomView;
        this.buttonPay = buttonPay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPumpSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPumpSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding the root by hand keeps the return value as the
        // inflated root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_pump_select, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPumpSelectBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Labeled block: each lookup sets id before it searches, so a break leaves id holding the
        // view that was not found.
        missingId: {
            id = R.id.header_view;
            // findChildViewById searches the root's children and their descendants for this id and
            // returns null when none matches.
            MaterialToolbar headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.text_station_name;
            TextView textStationName = ViewBindings.findChildViewById(rootView, id);
            if (textStationName == null) {
                break missingId;
            }

            id = R.id.recycler_pumps;
            RecyclerView recyclerPumps = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPumps == null) {
                break missingId;
            }

            id = R.id.text_fuel_type;
            TextView textFuelType = ViewBindings.findChildViewById(rootView, id);
            if (textFuelType == null) {
                break missingId;
            }

            id = R.id.image_right_arrow;
            ImageView imageRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageRightArrow == null) {
                break missingId;
            }

            id = R.id.text_loyalty_redemption;
            TextView textLoyaltyRedemption = ViewBindings.findChildViewById(rootView, id);
            if (textLoyaltyRedemption == null) {
                break missingId;
            }

            id = R.id.view_pager_fuel_amount;
            ViewPager2 viewPagerFuelAmount = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerFuelAmount == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.wallet_bottom_view;
            CurrentWalletBottomView walletBottomView = ViewBindings.findChildViewById(rootView, id);
            if (walletBottomView == null) {
                break missingId;
            }

            id = R.id.button_pay;
            MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPay == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentPumpSelectBinding((ConstraintLayout) rootView, headerView, textStationName, recyclerPumps, textFuelType, imageRightArrow, textLoyaltyRedemption, viewPagerFuelAmount, layoutBottom, walletBottomView, buttonPay);
        }
        // getResourceName gives the id in package:type/entry form, such as
        // com.alsaria.zap:id/button_pay, so the message names the view in the layout's own terms.
        String missingId = rootView.getResources().getResourceName(id);
        // The search stops at the first missing view, so views after it are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
