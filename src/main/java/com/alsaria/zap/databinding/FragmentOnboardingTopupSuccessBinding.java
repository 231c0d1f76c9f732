/*
 * Wraps the onboarding top-up success layout: a ConstraintLayout root holding two buttons and an
 * amount TextView. inflate builds the tree from the layout resource and defers to bind, which
 * finds the three views by id and stores them, or throws when one is absent, so a holder never
 * exists with a view absent.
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

/**
 * Holds the views of layout/fragment_onboarding_topup_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentOnboardingTopupSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonGetStarted;

    @NonNull
    public final Button buttonNeedHelp;

    @NonNull
    public final TextView textAmount;

    private FragmentOnboardingTopupSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGetStarted, @NonNull Button buttonNeedHelp, @NonNull TextView textAmount) {
        this.rootView = rootView;
        this.buttonGetStarted = buttonGetStarted;
        this.buttonNeedHelp = buttonNeedHelp;
        this.textAmount = textAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingTopupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout parameters from the XML are not applied, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingTopupSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps root pointing at the layout's own root
        // view, which bind needs; with attachToParent true and parent null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_onboarding_topup_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingTopupSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_get_started;
            Button buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (buttonGetStarted == null) {
                break missingId;
            }

            // Example: if button_get_started is found but button_need_help is not, id already
            // holds button_need_help when the break runs, so the message names need_help.
            id = R.id.button_need_help;
            Button buttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonNeedHelp == null) {
                break missingId;
            }

            id = R.id.text_amount;
            TextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            // rootView must really be a ConstraintLayout; anything else fails this cast with
            // ClassCastException.
            return new FragmentOnboardingTopupSuccessBinding((ConstraintLayout) rootView, buttonGetStarted, buttonNeedHelp, textAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
