/*
 * Wraps the fragment_topup_transaction_detail layout in a typed holder of ten of its views: a
 * button, an image, three linear layouts and five text views. Either inflate overload ends in
 * bind, and bind is the only path to the private constructor. bind checks the ids in alphabetical
 * order of their names and stops at the first one with no view. The outcome is either a binding
 * with all fields non-null or a NullPointerException naming the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_topup_transaction_detail.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTopupTransactionDetailBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, whose return type narrows ViewBinding's View to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonChat;

    /**
     * The four value texts, first to fourth, are separate views under separate ids, and each must
     * exist for bind to succeed.
     */
    @NonNull
    public final TextView firstValueText;

    @NonNull
    public final TextView fourthValueText;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutPaymentMethod;

    @NonNull
    public final LinearLayout layoutWalletBalance;

    @NonNull
    public final TextView secondValueText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView thirdValueText;

    /**
     * Takes the root plus all ten views in alphabetical order of field name. Adding a view means
     * changing this signature, the field list and the call in bind together.
     */
    private FragmentTopupTransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonChat, @NonNull TextView firstValueText, @NonNull TextView fourthValueText, @NonNull ImageView headerImage, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutPaymentMethod, @NonNull LinearLayout layoutWalletBalance, @NonNull TextView secondValueText, @NonNull TextView subtitleText, @NonNull TextView thirdValueText) {
        this.rootView = rootView;
        this.buttonChat = buttonChat;
        this.firstValueText = firstValueText;
        this.fourthValueText = fourthValueText;
        this.headerImage = headerImage;
        this.layoutContent = layoutContent;
        this.layoutPaymentMethod = layoutPaymentMethod;
        this.layoutWalletBalance = layoutWalletBalance;
        this.secondValueText = secondValueText;
        this.subtitleText = subtitleText;
        this.thirdValueText = thirdValueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false so the inflater never attaches the root itself; otherwise
        // it could be added twice when attachToParent is also true.
        View root = inflater.inflate(R.layout.fragment_topup_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whichever path built the root, bind checks every required view before a binding is
        // returned.
        return bind(root);
    }

    @NonNull
    public static FragmentTopupTransactionDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The labelled block lets each failed lookup leave through a single break, so all ten
        // cases share the one error path at the end.
        missingId: {
            id = R.id.button_chat;
            // Any subclass of Button found under button_chat passes, while a view that is not a
            // Button throws ClassCastException at this assignment.
            Button buttonChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonChat == null) {
                break missingId;
            }

            id = R.id.first_value_text;
            TextView firstValueText = ViewBindings.findChildViewById(rootView, id);
            if (firstValueText == null) {
                break missingId;
            }

            id = R.id.fourth_value_text;
            TextView fourthValueText = ViewBindings.findChildViewById(rootView, id);
            if (fourthValueText == null) {
                break missingId;
            }

            id = R.id.header_image;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            // layout_content, layout_payment_method and layout_wallet_balance must each be a
            // LinearLayout; other ViewGroup types fail the cast here.
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_payment_method;
            LinearLayout layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentMethod == null) {
                break missingId;
            }

            id = R.id.layout_wallet_balance;
            LinearLayout layoutWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutWalletBalance == null) {
                break missingId;
            }

            id = R.id.second_value_text;
            TextView secondValueText = ViewBindings.findChildViewById(rootView, id);
            if (secondValueText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.third_value_text;
            TextView thirdValueText = ViewBindings.findChildViewById(rootView, id);
            if (thirdValueText == null) {
                break missingId;
            }

            // The root is cast only now, so a wrongly typed root is reported only when every child
            // lookup has already passed.
            return new FragmentTopupTransactionDetailBinding((ConstraintLayout) rootView, buttonChat, firstValueText, fourthValueText, headerImage, layoutContent, layoutPaymentMethod, layoutWalletBalance, secondValueText, subtitleText, thirdValueText);
        }
        // The error names only the first missing id; other absent views further down the order go
        // unreported until this one exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
