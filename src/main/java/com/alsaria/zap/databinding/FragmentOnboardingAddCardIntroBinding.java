/*
 * Binds the add-card onboarding intro layout, exposing its four buttons and three text views as
 * typed final fields. inflate builds the tree from fragment_onboarding_add_card_intro and passes
 * the root to bind. bind requires all seven ids to resolve before it constructs the binding. The
 * first id that does not resolve aborts with a NullPointerException that names it, so a partially
 * bound object is never returned.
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
 * Holds the views of layout/fragment_onboarding_add_card_intro.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentOnboardingAddCardIntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * buttonNeedHelp, buttonSetupLater, buttonViewQualifiedCards and firstButton are all plain
     * Button lookups. The binding wires no click handlers, so behavior is left to the caller.
     */
    @NonNull
    public final Button buttonNeedHelp;

    @NonNull
    public final Button buttonSetupLater;

    @NonNull
    public final Button buttonViewQualifiedCards;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The parameters arrive in the same order as bind's lookups, and each is stored as is.
     */
    private FragmentOnboardingAddCardIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNeedHelp, @NonNull Button buttonSetupLater, @NonNull Button buttonViewQualifiedCards, @NonNull TextView detailText, @NonNull Button firstButton, @NonNull TextView footerText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.buttonNeedHelp = buttonNeedHelp;
        this.buttonSetupLater = buttonSetupLater;
        this.buttonViewQualifiedCards = buttonViewQualifiedCards;
        this.detailText = detailText;
        this.firstButton = firstButton;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingAddCardIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingAddCardIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflated root itself comes back for bind.
        // Attaching is handled separately below.
        View root = inflater.inflate(R.layout.fragment_onboarding_add_card_intro, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingAddCardIntroBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run from button_need_help to subtitle_text. A missing id breaks out immediately,
        // so later views are never searched.
        missingId: {
            id = R.id.button_need_help;
            Button buttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonNeedHelp == null) {
                break missingId;
            }

            id = R.id.button_setup_later;
            Button buttonSetupLater = ViewBindings.findChildViewById(rootView, id);
            if (buttonSetupLater == null) {
                break missingId;
            }

            id = R.id.button_view_qualified_cards;
            Button buttonViewQualifiedCards = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewQualifiedCards == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // first_button is checked after detail_text. If both are missing, detail_text is the
            // one reported.
            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout assumes that type is the layout's root. Any
            // other root throws ClassCastException here.
            return new FragmentOnboardingAddCardIntroBinding((ConstraintLayout) rootView, buttonNeedHelp, buttonSetupLater, buttonViewQualifiedCards, detailText, firstButton, footerText, subtitleText);
        }
        // Turns the failing id into a resource name such as package:id/footer_text for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
