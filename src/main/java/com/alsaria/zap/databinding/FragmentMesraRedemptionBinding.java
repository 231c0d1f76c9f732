/*
 * Binds R.layout.fragment_mesra_redemption, holding its balance view, seekbar, buttons,
 * notification, progress include and value texts in final fields. inflate builds the tree and
 * calls bind, which looks up 14 ids in a fixed order beneath the ConstraintLayout root.
 * layout_progress becomes a nested ProgressBinding rather than a view. The first id with no view
 * ends bind with a NullPointerException naming it, and the private constructor runs only once all
 * 14 lookups succeed.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.NavigationBalanceView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.RedemptionSeekBar;
import app.ui.binding.ProgressBinding;

/**
 * Holds the views of layout/fragment_mesra_redemption.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraRedemptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as NavigationBalanceView, just as seekbar and notificationLocked use RedemptionSeekBar
     * and NotificationComponentView. A view not of that class under these ids fails bind with
     * ClassCastException at its assignment.
     */
    @NonNull
    public final NavigationBalanceView balanceView;

    @NonNull
    public final Button buttonManualInput;

    @NonNull
    public final Button buttonRedeem;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutOutage;

    /**
     * A binding over the progress include, not a view. Its inner views are reached through it, and
     * bind builds it right after the view under layout_progress is found.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final LinearLayout layoutSeekbar;

    @NonNull
    public final NotificationComponentView notificationLocked;

    @NonNull
    public final RedemptionSeekBar seekbar;

    @NonNull
    public final TextView textConversionRate;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView valueFive;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final TextView valueThree;

    /**
     * Called only from bind, with every lookup already non-null. It stores the 14 results plus the
     * root without further checks.
     */
    private FragmentMesraRedemptionBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationBalanceView balanceView, @NonNull Button buttonManualInput, @NonNull Button buttonRedeem, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutOutage, @NonNull ProgressBinding layoutProgress, @NonNull LinearLayout layoutSeekbar, @NonNull NotificationComponentView notificationLocked, @NonNull RedemptionSeekBar seekbar, @NonNull TextView textConversionRate, @NonNull MaterialToolbar toolbar, @NonNull TextView valueFive, @NonNull TextView valueFour, @NonNull TextView valueThree) {
        this.rootView = rootView;
        this.balanceView = balanceView;
        this.buttonManualInput = buttonManualInput;
        this.buttonRedeem = buttonRedeem;
        this.layoutContent = layoutContent;
        this.layoutOutage = layoutOutage;
        this.layoutProgress = layoutProgress;
        this.layoutSeekbar = layoutSeekbar;
        this.notificationLocked = notificationLocked;
        this.seekbar = seekbar;
        this.textConversionRate = textConversionRate;
        this.toolbar = toolbar;
        this.valueFive = valueFive;
        this.valueFour = valueFour;
        this.valueThree = valueThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraRedemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root. With
        // attachToParent true, the caller must pass a non-null parent for the addView below. That
        // add happens before bind, so a bind failure leaves the root attached.
        View root = inflater.inflate(R.layout.fragment_mesra_redemption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraRedemptionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every step sets id before its lookup and breaks out on null, leaving id on the first
        // missing view. For example, with balance_view, button_manual_input and button_redeem
        // present but layout_content absent, the fourth break leaves id equal to
        // R.id.layout_content.
        missingId: {
            id = R.id.balance_view;
            NavigationBalanceView balanceView = ViewBindings.findChildViewById(rootView, id);
            if (balanceView == null) {
                break missingId;
            }

            id = R.id.button_manual_input;
            Button buttonManualInput = ViewBindings.findChildViewById(rootView, id);
            if (buttonManualInput == null) {
                break missingId;
            }

            id = R.id.button_redeem;
            Button buttonRedeem = ViewBindings.findChildViewById(rootView, id);
            if (buttonRedeem == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_outage;
            LinearLayout layoutOutage = ViewBindings.findChildViewById(rootView, id);
            if (layoutOutage == null) {
                break missingId;
            }

            id = R.id.layout_progress;
            View layoutProgressView = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressView == null) {
                break missingId;
            }
            // ProgressBinding.bind runs before layout_seekbar and the later ids are looked up, so
            // an exception from it ends bind with those never checked.
            ProgressBinding layoutProgress = ProgressBinding.bind(layoutProgressView);

            id = R.id.layout_seekbar;
            LinearLayout layoutSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutSeekbar == null) {
                break missingId;
            }

            id = R.id.notification_locked;
            NotificationComponentView notificationLocked = ViewBindings.findChildViewById(rootView, id);
            if (notificationLocked == null) {
                break missingId;
            }

            id = R.id.seekbar;
            RedemptionSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.text_conversion_rate;
            TextView textConversionRate = ViewBindings.findChildViewById(rootView, id);
            if (textConversionRate == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The value texts are looked up five, four, three, so when value_five and value_four
            // are both missing, the message names value_five.
            id = R.id.value_five;
            TextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            id = R.id.value_four;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.value_three;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            // Only here is the root cast to ConstraintLayout, so a root of another class fails
            // with ClassCastException after all 14 lookups pass.
            return new FragmentMesraRedemptionBinding((ConstraintLayout) rootView, balanceView, buttonManualInput, buttonRedeem, layoutContent, layoutOutage, layoutProgress, layoutSeekbar, notificationLocked, seekbar, textConversionRate, toolbar, valueFive, valueFour, valueThree);
        }
        // Reached only by a break. getResourceName turns id into its package:type/entry name for
        // the message. The NullPointerException is thrown instead of returning null, so no binding
        // is built with a view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
