/*
 * Binds the add-card success onboarding layout, giving typed final access to two buttons, four
 * text views and a payment card view. Either inflate overload creates the tree and defers to bind.
 * bind finds all seven views by id in declaration order before calling the private constructor. A
 * missing view stops binding with a NullPointerException carrying that view's resource name.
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
import com.alsaria.zap.ui.view.PaymentCardView;

/**
 * Holds the views of layout/fragment_onboarding_add_card_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentOnboardingAddCardSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * buttonContinue and buttonNeedHelp are only located here. The binding attaches no listeners
     * to them.
     */
    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final Button buttonNeedHelp;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView labelText;

    /**
     * PaymentCardView is a custom view. If the layout gives payment_card some other type, bind
     * throws ClassCastException on assignment rather than the missing-view error.
     */
    @NonNull
    public final PaymentCardView paymentCard;

    @NonNull
    public final TextView valueText;

    /**
     * Each argument is stored without checks. bind guarantees none is null before calling this.
     */
    private FragmentOnboardingAddCardSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue, @NonNull Button buttonNeedHelp, @NonNull TextView descriptionText, @NonNull TextView footerText, @NonNull TextView labelText, @NonNull PaymentCardView paymentCard, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.buttonNeedHelp = buttonNeedHelp;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.paymentCard = paymentCard;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingAddCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so nothing is attached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingAddCardSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only for layout params. With attachToRoot true, inflate would return
        // parent, not this layout's root.
        View root = inflater.inflate(R.layout.fragment_onboarding_add_card_success, parent, false);
        // Calling this with attachToParent true and a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingAddCardSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The first lookup that returns null leaves the block with id unchanged. Only that id is
        // reported, and the lookups after it are skipped.
        missingId: {
            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.button_need_help;
            Button buttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonNeedHelp == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // label_text and value_text are separate required TextViews. Losing either one fails
            // the whole binding.
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.payment_card;
            PaymentCardView paymentCard = ViewBindings.findChildViewById(rootView, id);
            if (paymentCard == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The ConstraintLayout cast assumes the layout's root type. Any other root throws
            // ClassCastException here, after all lookups have passed.
            return new FragmentOnboardingAddCardSuccessBinding((ConstraintLayout) rootView, buttonContinue, buttonNeedHelp, descriptionText, footerText, labelText, paymentCard, valueText);
        }
        // A missing description_text, for example, yields a message ending in a name of the form
        // package:id/description_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
