/*
 * Turns an inflated fragment_ev_charging tree into an object holding thirteen child views, among
 * them a progress bar and a LottieAnimationView. The two inflate methods build the tree and pass
 * its root to bind. bind walks the ids in alphabetical order, from button_primary to text_title.
 * It then either constructs the binding or throws with the resource name of the first id it could
 * not find. The binding keeps no state beyond these final references.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_ev_charging.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentEvChargingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonPrimary;

    @NonNull
    public final Button buttonSecondary;

    /**
     * Declared as plain View, so any view class may carry this id, and callers get only View
     * methods on it without a cast.
     */
    @NonNull
    public final View groupOneTapCancel;

    @NonNull
    public final ImageView imageCloseError;

    @NonNull
    public final ImageView imageProgress;

    @NonNull
    public final ProgressBar progressBarCancelOneTap;

    @NonNull
    public final LottieAnimationView purchaseAnimationView;

    @NonNull
    public final TextView textCancelFuelling;

    @NonNull
    public final TextView textCancelOneTap;

    @NonNull
    public final TextView textChargingPoint;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView textTitle;

    /**
     * Several parameters share the type TextView or ImageView, so a swapped argument would still
     * compile; bind is the only caller and must keep this exact order.
     */
    private FragmentEvChargingBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonPrimary, @NonNull Button buttonSecondary, @NonNull View groupOneTapCancel, @NonNull ImageView imageCloseError, @NonNull ImageView imageProgress, @NonNull ProgressBar progressBarCancelOneTap, @NonNull LottieAnimationView purchaseAnimationView, @NonNull TextView textCancelFuelling, @NonNull TextView textCancelOneTap, @NonNull TextView textChargingPoint, @NonNull TextView textDescription, @NonNull TextView textHelp, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.groupOneTapCancel = groupOneTapCancel;
        this.imageCloseError = imageCloseError;
        this.imageProgress = imageProgress;
        this.progressBarCancelOneTap = progressBarCancelOneTap;
        this.purchaseAnimationView = purchaseAnimationView;
        this.textCancelFuelling = textCancelFuelling;
        this.textCancelOneTap = textCancelOneTap;
        this.textChargingPoint = textChargingPoint;
        this.textDescription = textDescription;
        this.textHelp = textHelp;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvChargingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching; the returned root has no layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root; attachToRoot is false so the root
        // itself comes back and can be bound.
        View root = inflater.inflate(R.layout.fragment_ev_charging, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvChargingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each id is assigned before its search, so after a break the variable holds the id that
        // failed, and the throw after the block names it.
        missingId: {
            id = R.id.button_primary;
            // findChildViewById is generic, so this assignment casts the found view to Button; a
            // view of another class under this id throws ClassCastException here and never reaches
            // the missing-view path.
            Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimary == null) {
                break missingId;
            }

            id = R.id.button_secondary;
            Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondary == null) {
                break missingId;
            }

            id = R.id.group_one_tap_cancel;
            View groupOneTapCancel = ViewBindings.findChildViewById(rootView, id);
            if (groupOneTapCancel == null) {
                break missingId;
            }

            id = R.id.image_close_error;
            ImageView imageCloseError = ViewBindings.findChildViewById(rootView, id);
            if (imageCloseError == null) {
                break missingId;
            }

            id = R.id.image_progress;
            ImageView imageProgress = ViewBindings.findChildViewById(rootView, id);
            if (imageProgress == null) {
                break missingId;
            }

            id = R.id.progress_bar_cancel_one_tap;
            ProgressBar progressBarCancelOneTap = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCancelOneTap == null) {
                break missingId;
            }

            // The Lottie view is checked like any other; if it is absent, bind stops here and the
            // later text views are never looked up.
            id = R.id.purchase_animation_view;
            LottieAnimationView purchaseAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (purchaseAnimationView == null) {
                break missingId;
            }

            id = R.id.text_cancel_fuelling;
            TextView textCancelFuelling = ViewBindings.findChildViewById(rootView, id);
            if (textCancelFuelling == null) {
                break missingId;
            }

            id = R.id.text_cancel_one_tap;
            TextView textCancelOneTap = ViewBindings.findChildViewById(rootView, id);
            if (textCancelOneTap == null) {
                break missingId;
            }

            id = R.id.text_charging_point;
            TextView textChargingPoint = ViewBindings.findChildViewById(rootView, id);
            if (textChargingPoint == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed, so every field of a returned binding
            // refers to a real view.
            return new FragmentEvChargingBinding((ConstraintLayout) rootView, buttonPrimary, buttonSecondary, groupOneTapCancel, imageCloseError, imageProgress, progressBarCancelOneTap, purchaseAnimationView, textCancelFuelling, textCancelOneTap, textChargingPoint, textDescription, textHelp, textTitle);
        }
        // If text_help and text_title were both absent, id would still hold text_help here,
        // because the walk stops at the first failure; only that one is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
