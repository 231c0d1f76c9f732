/*
 * Binds the OTP login confirmation layout, whose ConstraintLayout root carries thirteen views:
 * three buttons, PIN and status texts, a nested keypad layout, a resend-timer row, a notification
 * view, a scroll container and a toolbar. The two inflate overloads produce the tree and route it
 * through bind, which resolves each view by id in a fixed order and stops at the first one absent.
 * Callers then read the views from the public final fields, which keep pointing at the same
 * objects for the holder's life.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_otp_login_confirm.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentOtpLoginConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonCallMe;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final Button buttonResendSms;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView editPin;

    @NonNull
    public final ConstraintLayout keypadLayout;

    @NonNull
    public final LinearLayout layoutResendNewCodeTimer;

    @NonNull
    public final NotificationComponentView notificationView;

    @NonNull
    public final TextView referenceText;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView textPinTrouble;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, after thirteen successful lookups, so no argument is null.
     */
    private FragmentOtpLoginConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCallMe, @NonNull Button buttonHelp, @NonNull Button buttonResendSms, @NonNull View divider, @NonNull TextView editPin, @NonNull ConstraintLayout keypadLayout, @NonNull LinearLayout layoutResendNewCodeTimer, @NonNull NotificationComponentView notificationView, @NonNull TextView referenceText, @NonNull NestedScrollView scrollContainer, @NonNull TextView statusText, @NonNull TextView textPinTrouble, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonCallMe = buttonCallMe;
        this.buttonHelp = buttonHelp;
        this.buttonResendSms = buttonResendSms;
        this.divider = divider;
        this.editPin = editPin;
        this.keypadLayout = keypadLayout;
        this.layoutResendNewCodeTimer = layoutResendNewCodeTimer;
        this.notificationView = notificationView;
        this.referenceText = referenceText;
        this.scrollContainer = scrollContainer;
        this.statusText = statusText;
        this.textPinTrouble = textPinTrouble;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtpLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the tree stands alone until the caller adds
        // getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtpLoginConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If true were passed to the inflater it would return the parent instead of the layout
        // root and bind would search the wrong tree, so attaching is done separately with addView.
        View root = inflater.inflate(R.layout.fragment_otp_login_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtpLoginConfirmBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Holds the lookup sequence; each null result leaves the block with id naming that view,
        // and only a full run reaches the constructor call.
        missingId: {
            id = R.id.button_call_me;
            Button buttonCallMe = ViewBindings.findChildViewById(rootView, id);
            if (buttonCallMe == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.button_resend_sms;
            Button buttonResendSms = ViewBindings.findChildViewById(rootView, id);
            if (buttonResendSms == null) {
                break missingId;
            }

            // Kept as a plain View, so a view of any class with this id satisfies the lookup.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The local's type drives the cast of findChildViewById's result: a view with id
            // edit_pin that is not a TextView throws ClassCastException here rather than being
            // reported as absent.
            id = R.id.edit_pin;
            TextView editPin = ViewBindings.findChildViewById(rootView, id);
            if (editPin == null) {
                break missingId;
            }

            // A ConstraintLayout below the root, distinct from rootView itself; lookups search the
            // whole tree under the root, so later ids may sit inside it.
            id = R.id.keypadLayout;
            ConstraintLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
            if (keypadLayout == null) {
                break missingId;
            }

            id = R.id.layout_resend_new_code_timer;
            LinearLayout layoutResendNewCodeTimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutResendNewCodeTimer == null) {
                break missingId;
            }

            id = R.id.notificationView;
            NotificationComponentView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.reference_text;
            TextView referenceText = ViewBindings.findChildViewById(rootView, id);
            if (referenceText == null) {
                break missingId;
            }

            id = R.id.scrollContainer;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.text_pin_trouble;
            TextView textPinTrouble = ViewBindings.findChildViewById(rootView, id);
            if (textPinTrouble == null) {
                break missingId;
            }

            // Order only affects the message: when several views are absent, the one earliest in
            // this sequence is the one reported.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The same rootView is both cast and stored, so getRoot returns the object that was
            // passed to bind.
            return new FragmentOtpLoginConfirmBinding((ConstraintLayout) rootView, buttonCallMe, buttonHelp, buttonResendSms, divider, editPin, keypadLayout, layoutResendNewCodeTimer, notificationView, referenceText, scrollContainer, statusText, textPinTrouble, toolbar);
        }
        // getResourceName maps the int id back to its full resource name, for example one ending
        // in id/toolbar, which goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
