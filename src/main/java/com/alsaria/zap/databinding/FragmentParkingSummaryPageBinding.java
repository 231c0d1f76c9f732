/*
 * Wraps the parking summary page layout: bind finds eleven children by id under a ConstraintLayout
 * root and stores them in final fields, mixing plain text views and a button with the app's own
 * wallet, notification and header views. Callers either inflate through an overload that ends in
 * bind, or pass an existing tree to bind. Lookups run in a fixed order, and the first absent view
 * stops the process with a NullPointerException naming its id. A field name does not always match
 * its id: labelFour is read from the subtitle id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_parking_summary_page.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentParkingSummaryPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonViewRate;

    @NonNull
    public final CurrentWalletBottomView currentWalletBottomView;

    /**
     * Holds the view found under R.id.subtitle, not under any id matching the field name, so code
     * that reads labelFour is working with that subtitle view.
     */
    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final NotificationComponentView notification;

    @NonNull
    public final SetelHeaderView setelHeaderView;

    @NonNull
    public final TextView textFooter;

    /**
     * Filled from the text_parking_duration id, like the other text fields whose names match their
     * ids.
     */
    @NonNull
    public final TextView textParkingDuration;

    @NonNull
    public final TextView textParkingFeeLabel;

    private FragmentParkingSummaryPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonViewRate, @NonNull CurrentWalletBottomView currentWalletBottomView, @NonNull TextView labelFour, @NonNull TextView labelNine, @NonNull TextView labelOne, @NonNull TextView labelSix, @NonNull NotificationComponentView notification, @NonNull SetelHeaderView setelHeaderView, @NonNull TextView textFooter, @NonNull TextView textParkingDuration, @NonNull TextView textParkingFeeLabel) {
        this.rootView = rootView;
        this.buttonViewRate = buttonViewRate;
        this.currentWalletBottomView = currentWalletBottomView;
        this.labelFour = labelFour;
        this.labelNine = labelNine;
        this.labelOne = labelOne;
        this.labelSix = labelSix;
        this.notification = notification;
        this.setelHeaderView = setelHeaderView;
        this.textFooter = textFooter;
        this.textParkingDuration = textParkingDuration;
        this.textParkingFeeLabel = textParkingFeeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParkingSummaryPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParkingSummaryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root that bind needs, while a
        // non-null parent still supplies layout params; manual attachment follows.
        View root = inflater.inflate(R.layout.fragment_parking_summary_page, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise a
            // NullPointerException is thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParkingSummaryPageBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each null result breaks out of this labelled block with id holding the missing view's
        // id; the return at the end of the block is reached only when all eleven were found.
        missingId: {
            id = R.id.button_view_rate;
            Button buttonViewRate = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewRate == null) {
                break missingId;
            }

            id = R.id.current_wallet_bottom_view;
            CurrentWalletBottomView currentWalletBottomView = ViewBindings.findChildViewById(rootView, id);
            if (currentWalletBottomView == null) {
                break missingId;
            }

            // A missing subtitle view is reported under the subtitle name, not under the labelFour
            // field name.
            id = R.id.subtitle;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_nine;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.notification;
            NotificationComponentView notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.setel_header_view;
            SetelHeaderView setelHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (setelHeaderView == null) {
                break missingId;
            }

            id = R.id.text_footer;
            TextView textFooter = ViewBindings.findChildViewById(rootView, id);
            if (textFooter == null) {
                break missingId;
            }

            id = R.id.text_parking_duration;
            TextView textParkingDuration = ViewBindings.findChildViewById(rootView, id);
            if (textParkingDuration == null) {
                break missingId;
            }

            id = R.id.text_parking_fee_label;
            TextView textParkingFeeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textParkingFeeLabel == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root, so a different root type fails with
            // ClassCastException at this point.
            return new FragmentParkingSummaryPageBinding((ConstraintLayout) rootView, buttonViewRate, currentWalletBottomView, labelFour, labelNine, labelOne, labelSix, notification, setelHeaderView, textFooter, textParkingDuration, textParkingFeeLabel);
        }
        // For example, if button_view_rate and current_wallet_bottom_view are found but subtitle
        // is absent, id is R.id.subtitle and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
