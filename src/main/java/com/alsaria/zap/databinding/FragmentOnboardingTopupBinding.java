/*
 * Binds the top-up onboarding layout and exposes its custom action button, help and skip buttons,
 * payment card, date text and item list as typed fields. inflate turns fragment_onboarding_topup
 * into a view tree and passes its root to bind. bind must resolve all six ids, in declaration
 * order, before it constructs the binding. The first id that fails is reported in a
 * NullPointerException.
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
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.PaymentCardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of layout/fragment_onboarding_topup.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentOnboardingTopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ButtonComponent is a custom view type, unlike the two plain Button fields that follow it.
     */
    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final Button buttonNeedHelp;

    @NonNull
    public final Button buttonSkip;

    @NonNull
    public final PaymentCardView cardView;

    @NonNull
    public final TextView dateText;

    /**
     * The binding only locates this list. No adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView itemsList;

    /**
     * The parameter order mirrors both the fields and bind's argument list, so all three must
     * change together when a view is added.
     */
    private FragmentOnboardingTopupBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent actionButton, @NonNull Button buttonNeedHelp, @NonNull Button buttonSkip, @NonNull PaymentCardView cardView, @NonNull TextView dateText, @NonNull RecyclerView itemsList) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.buttonNeedHelp = buttonNeedHelp;
        this.buttonSkip = buttonSkip;
        this.cardView = cardView;
        this.dateText = dateText;
        this.itemsList = itemsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingTopupBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent and false, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root. Passing true would
        // return parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_onboarding_topup, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingTopupBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each null lookup breaks out with id still set. If card_view and items_list were both
        // absent, card_view would be named because it is checked first.
        missingId: {
            id = R.id.action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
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

            id = R.id.card_view;
            PaymentCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            // Reached only when all six views exist. The root must be a ConstraintLayout, or the
            // cast throws ClassCastException.
            return new FragmentOnboardingTopupBinding((ConstraintLayout) rootView, actionButton, buttonNeedHelp, buttonSkip, cardView, dateText, itemsList);
        }
        // getResourceName gives the form package:id/items_list, so the message names the layout
        // entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
