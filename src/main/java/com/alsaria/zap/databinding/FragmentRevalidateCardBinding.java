/*
 * Finds the ten card-revalidation views and keeps them in fields on one object: the card brand
 * icon, the last-four text, the card number, expiry and CVV inputs each with its TextInputLayout,
 * the SetelHeaderView header and a ButtonComponent submit button. Both inflate overloads inflate
 * R.layout.fragment_revalidate_card and then call bind, which looks up every view under the root
 * in a fixed order. An instance is made only when all ten lookups succeed, so callers can use
 * every field without null checks.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CreditCardEditText;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_revalidate_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentRevalidateCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardBrandIcon;

    @NonNull
    public final TextView cardLastFourText;

    /**
     * Declared as CreditCardEditText, so the generic lookup in bind is cast to that type; a view
     * with this id of another class would fail with ClassCastException at that assignment.
     */
    @NonNull
    public final CreditCardEditText cardNumberInput;

    @NonNull
    public final TextInputLayout cardNumberLayout;

    @NonNull
    public final EditText cvvInput;

    @NonNull
    public final TextInputLayout cvvLayout;

    @NonNull
    public final EditText editExpirationDate;

    @NonNull
    public final TextInputLayout expiryLayout;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final ButtonComponent submitButton;

    /**
     * Assigns each argument to its final field. bind is the only caller, so the arguments are
     * exactly the views found there, in the order of the parameter list.
     */
    private FragmentRevalidateCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardBrandIcon, @NonNull TextView cardLastFourText, @NonNull CreditCardEditText cardNumberInput, @NonNull TextInputLayout cardNumberLayout, @NonNull EditText cvvInput, @NonNull TextInputLayout cvvLayout, @NonNull EditText editExpirationDate, @NonNull TextInputLayout expiryLayout, @NonNull SetelHeaderView headerView, @NonNull ButtonComponent submitButton) {
        this.rootView = rootView;
        this.cardBrandIcon = cardBrandIcon;
        this.cardLastFourText = cardLastFourText;
        this.cardNumberInput = cardNumberInput;
        this.cardNumberLayout = cardNumberLayout;
        this.cvvInput = cvvInput;
        this.cvvLayout = cvvLayout;
        this.editExpirationDate = editExpirationDate;
        this.expiryLayout = expiryLayout;
        this.headerView = headerView;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, so it and the fields share one
        // hierarchy.
        return rootView;
    }

    @NonNull
    public static FragmentRevalidateCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach; the root then gets no LayoutParams
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRevalidateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // parent, which is what bind needs. Attaching is done by the addView below when asked.
        View root = inflater.inflate(R.layout.fragment_revalidate_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRevalidateCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in this order and stop at the first null, with id set before each. For
        // example, a layout missing cvv_layout reports cvv_layout and never searches
        // edit_expiration_date, expiry_layout, header_view or submit_button.
        missingId: {
            id = R.id.card_brand_icon;
            ImageView cardBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardBrandIcon == null) {
                break missingId;
            }

            id = R.id.card_last_four_text;
            TextView cardLastFourText = ViewBindings.findChildViewById(rootView, id);
            if (cardLastFourText == null) {
                break missingId;
            }

            id = R.id.card_number_input;
            CreditCardEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInput == null) {
                break missingId;
            }

            id = R.id.card_number_layout;
            TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberLayout == null) {
                break missingId;
            }

            id = R.id.cvv_input;
            EditText cvvInput = ViewBindings.findChildViewById(rootView, id);
            if (cvvInput == null) {
                break missingId;
            }

            id = R.id.cvv_layout;
            TextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvvLayout == null) {
                break missingId;
            }

            id = R.id.edit_expiration_date;
            EditText editExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (editExpirationDate == null) {
                break missingId;
            }

            id = R.id.expiry_layout;
            TextInputLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
            if (expiryLayout == null) {
                break missingId;
            }

            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.submit_button;
            ButtonComponent submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // All ten views were found. Only now is the root cast, so a missing view is reported
            // before any mismatch in the root's type.
            return new FragmentRevalidateCardBinding((ConstraintLayout) rootView, cardBrandIcon, cardLastFourText, cardNumberInput, cardNumberLayout, cvvInput, cvvLayout, editExpirationDate, expiryLayout, headerView, submitButton);
        }
        // Resolves the stored id to its resource name for the message, which is thrown as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
