/*
 * Binds the five required views of a screen's layout to public fields after checking that each one
 * exists. The inflate overloads inflate the layout resource and pass its root to bind; bind can
 * also be called directly on a root that was inflated elsewhere. The lookups run in the order body
 * text, positive button, verified button, help text, toolbar. The first one that comes back null
 * ends the search with an exception naming that id.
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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_send_email_validate_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentSendEmailValidateSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final Button buttonPositive;

    @NonNull
    public final Button buttonVerified;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, and it passes the views by position; the two Button parameters share a
     * type, as do the two TextView parameters, so swapping their order here or at the call still
     * compiles and silently crosses the fields.
     */
    private FragmentSendEmailValidateSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText, @NonNull Button buttonPositive, @NonNull Button buttonVerified, @NonNull TextView textHelp, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.buttonPositive = buttonPositive;
        this.buttonVerified = buttonVerified;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the layout's root gets no
     * layout parameters from a container.
     */
    @NonNull
    public static FragmentSendEmailValidateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendEmailValidateSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_send_email_validate_success, parent, false);
        // When attachToParent is true, a null parent makes addView fail, so callers that attach
        // must supply the container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendEmailValidateSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.body_text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // Example: if button_positive and toolbar are both absent, the break here fires first,
            // so the message names button_positive and toolbar is never checked.
            id = R.id.button_positive;
            Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
            if (buttonPositive == null) {
                break missingId;
            }

            id = R.id.button_verified;
            Button buttonVerified = ViewBindings.findChildViewById(rootView, id);
            if (buttonVerified == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentSendEmailValidateSuccessBinding((ConstraintLayout) rootView, bodyText, buttonPositive, buttonVerified, textHelp, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // reads "Missing required view with ID: " followed by a name ending in id/button_verified,
        // for instance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
