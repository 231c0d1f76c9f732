/*
 * Builds a typed holder for fragment_ev_charging_session. inflate creates the view tree and passes
 * it to bind. bind looks up fifteen child views by id in a fixed order and creates the holder only
 * when all of them are found. The first view that is missing ends bind with a NullPointerException
 * naming its id, so the layout and this class must keep the same ids and view types.
 */
package com.alsaria.zap.ev.session.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_ev_charging_session.xml that EvChargingDetailsFragment reads,
 * found by id under a LinearLayout root.
 */
public final class FragmentEvChargingSessionBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView titleText;
    /**
     * Must be a LottieAnimationView in the layout, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * The value_* TextViews are bound under these names as they stand. Each must be a TextView in
     * the layout.
     */
    @NonNull
    public final TextView valueSix;
    @NonNull
    public final TextView valueNine;
    @NonNull
    public final TextView valueEleven;
    @NonNull
    public final TextView valueEight;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final TextView valueFour;
    @NonNull
    public final TextView valueThirteen;
    @NonNull
    public final LinearLayout layoutBottom;
    /**
     * The custom view classes in the layout must match these field types for bind to succeed.
     */
    @NonNull
    public final CurrentWalletBottomView walletBottomView;
    @NonNull
    public final ButtonComponent buttonStopCharging;
    /**
     * Private and called only from bind after every lookup has returned a view, so no field is
     * ever null.
     */
    private FragmentEvChargingSessionBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull LottieAnimationView animationView, @NonNull TextView valueSix, @NonNull TextView valueNine, @NonNull TextView valueEleven, @NonNull TextView valueEight, @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueFour, @NonNull TextView valueThirteen, @NonNull LinearLayout layoutBottom, @NonNull CurrentWalletBottomView walletBottomView, @NonNull ButtonComponent buttonStopCharging) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.animationView = animationView;
        this.valueSix = valueSix;
        this.valueNine = valueNine;
        this.valueEleven = valueEleven;
        this.valueEight = valueEight;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueFour = valueFour;
        this.valueThirteen = valueThirteen;
        this.layoutBottom = layoutBottom;
        this.walletBottomView = walletBottomView;
        this.buttonStopCharging = buttonStopCharging;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must not be null, because it receives the new root
     * through addView.
     */
    @NonNull
    public static FragmentEvChargingSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the root get layout parameters from it. Passing false keeps it
        // unattached, so bind sees the layout's own root.
        View root = inflater.inflate(R.layout.fragment_ev_charging_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing or mistyped view surfaces here as an exception from bind, after inflation.
        return bind(root);
    }

    /**
     * Searches below rootView for each id in field order. When several views are missing, only the
     * first one in that order is named.
     */
    @NonNull
    public static FragmentEvChargingSessionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A break jumps past the rest of the block to the exception, with id still set to the view
        // that was not found.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.value_six;
            TextView valueSix = ViewBindings.findChildViewById(rootView, id);
            if (valueSix == null) {
                break missingId;
            }

            id = R.id.value_nine;
            TextView valueNine = ViewBindings.findChildViewById(rootView, id);
            if (valueNine == null) {
                break missingId;
            }

            id = R.id.value_eleven;
            TextView valueEleven = ViewBindings.findChildViewById(rootView, id);
            if (valueEleven == null) {
                break missingId;
            }

            id = R.id.value_eight;
            TextView valueEight = ViewBindings.findChildViewById(rootView, id);
            if (valueEight == null) {
                break missingId;
            }

            id = R.id.value_one;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.value_two;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.value_four;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.value_thirteen;
            TextView valueThirteen = ViewBindings.findChildViewById(rootView, id);
            if (valueThirteen == null) {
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

            id = R.id.button_stop_charging;
            ButtonComponent buttonStopCharging = ViewBindings.findChildViewById(rootView, id);
            if (buttonStopCharging == null) {
                break missingId;
            }

            // If the layout's root is not a LinearLayout, this cast throws a ClassCastException.
            return new FragmentEvChargingSessionBinding((LinearLayout) rootView, appBar, toolbar, titleText, animationView, valueSix, valueNine, valueEleven, valueEight, valueOne, valueTwo, valueFour, valueThirteen, layoutBottom, walletBottomView, buttonStopCharging);
        }
        // getResourceName gives the full resource name. For example, if app_bar is found but
        // toolbar is not, the message ends in the resource package followed by ":id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
