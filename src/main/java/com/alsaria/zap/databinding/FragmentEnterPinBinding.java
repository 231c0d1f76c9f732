/*
 * Turns an inflated fragment_enter_pin tree into an object holding eight child views, so callers
 * read fields instead of repeating id lookups. Both inflate methods create the tree and hand its
 * root to bind, which can also be called on a root inflated elsewhere. bind looks the ids up in a
 * fixed order, then either builds the binding from all eight views or throws, naming the first id
 * it could not find.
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
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.alsaria.zap.ui.view.pin.PinKeypad;

/**
 * Holds the views of layout/fragment_enter_pin.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentEnterPinBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to ConstraintLayout, so the root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonForgotPin;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final TextView pinInput;

    @NonNull
    public final PinKeypad pinKeypad;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView title;

    private FragmentEnterPinBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonForgotPin, @NonNull TextView description, @NonNull TextView footerText, @NonNull SetelHeaderView headerView, @NonNull TextView pinInput, @NonNull PinKeypad pinKeypad, @NonNull TextView subtitleText, @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonForgotPin = buttonForgotPin;
        this.description = description;
        this.footerText = footerText;
        this.headerView = headerView;
        this.pinInput = pinInput;
        this.pinKeypad = pinKeypad;
        this.subtitleText = subtitleText;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no layout params from a parent and
        // is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params;
        // attachToRoot stays false so the call returns the root itself, not the parent, and that
        // root goes to bind.
        View root = inflater.inflate(R.layout.fragment_enter_pin, parent, false);
        // With attachToParent true the parent must not be null, because addView is then called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterPinBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Setting id before each search means a break leaves id on the missing view; if
        // description and title were both absent, only description would be reported, since it is
        // checked first.
        missingId: {
            id = R.id.button_forgot_pin;
            Button buttonForgotPin = ViewBindings.findChildViewById(rootView, id);
            if (buttonForgotPin == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.pin_input;
            TextView pinInput = ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingId;
            }

            id = R.id.pin_keypad;
            PinKeypad pinKeypad = ViewBindings.findChildViewById(rootView, id);
            if (pinKeypad == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FragmentEnterPinBinding((ConstraintLayout) rootView, buttonForgotPin, description, footerText, headerView, pinInput, pinKeypad, subtitleText, title);
        }
        // getResourceName yields the id in package:type/entry form, so the message names the view
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
