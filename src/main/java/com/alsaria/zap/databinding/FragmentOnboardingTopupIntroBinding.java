/*
 * Turns the onboarding top-up intro layout into a holder for its ConstraintLayout root and three
 * buttons. Both inflate overloads create the view tree and pass its root to bind, which can also
 * be called on a tree inflated elsewhere. bind looks up each button by id below the root and
 * either builds the holder or throws, naming the first id it could not find; the stored references
 * are final.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_onboarding_topup_intro.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentOnboardingTopupIntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAddCard;

    @NonNull
    public final Button buttonNeedHelp;

    @NonNull
    public final Button buttonSkip;

    /**
     * Private, so bind is the only way to build one, and bind calls it only after every lookup
     * succeeded; that is what lets each field be non-null.
     */
    private FragmentOnboardingTopupIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAddCard, @NonNull Button buttonNeedHelp, @NonNull Button buttonSkip) {
        this.rootView = rootView;
        this.buttonAddCard = buttonAddCard;
        this.buttonNeedHelp = buttonNeedHelp;
        this.buttonSkip = buttonSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingTopupIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingTopupIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so the returned view is the layout root, not the
        // parent; parent only lends its LayoutParams. Attaching is done by hand below, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_onboarding_topup_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingTopupIntroBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A failed lookup breaks out to the throw with id still set to that lookup's id; falling
        // through to the return means all three were found.
        missingId: {
            id = R.id.button_add_card;
            Button buttonAddCard = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddCard == null) {
                break missingId;
            }

            id = R.id.button_need_help;
            Button buttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonNeedHelp == null) {
                break missingId;
            }

            id = R.id.button_skip;
            Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkip == null) {
                break missingId;
            }

            return new FragmentOnboardingTopupIntroBinding((ConstraintLayout) rootView, buttonAddCard, buttonNeedHelp, buttonSkip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
