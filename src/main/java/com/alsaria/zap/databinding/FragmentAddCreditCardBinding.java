/*
 * Binds the add credit card screen layout to twelve typed child views under a ConstraintLayout
 * root: four entry fields each paired with a TextInputLayout, a submit button, two text views and
 * a toolbar. The inflate overloads create the tree and pass its root to bind. bind looks up the
 * twelve ids in alphabetical order of their names and hands the views to the private constructor.
 * The first id not found is reported in a NullPointerException.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CreditCardEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_add_credit_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentAddCreditCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared with the app's CreditCardEditText type, so callers reach its own methods directly;
     * any other class at this id fails the lookup's cast with ClassCastException.
     */
    @NonNull
    public final CreditCardEditText cardNumberInput;

    /**
     * Held separately from cardNumberInput, so callers reach the wrapping TextInputLayout, for
     * hints or error text, without walking the parent chain.
     */
    @NonNull
    public final TextInputLayout cardNumberLayout;

    /**
     * Typed as TextView, unlike nameInput, so callers get TextView methods only; an EditText at
     * this id still passes because EditText extends TextView.
     */
    @NonNull
    public final TextView cvvInput;

    @NonNull
    public final TextInputLayout cvvLayout;

    @NonNull
    public final EditText editExpirationDate;

    @NonNull
    public final TextInputLayout expiryLayout;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textHelp;

    /**
     * MaterialToolbar comes from the Material Components library; it is looked up last, so it is
     * reported only when all eleven earlier ids exist.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so a binding can only come out of bind after every view has been found.
     */
    private FragmentAddCreditCardBinding(@NonNull ConstraintLayout rootView, @NonNull CreditCardEditText cardNumberInput, @NonNull TextInputLayout cardNumberLayout, @NonNull TextView cvvInput, @NonNull TextInputLayout cvvLayout, @NonNull EditText editExpirationDate, @NonNull TextInputLayout expiryLayout, @NonNull EditText nameInput, @NonNull TextInputLayout nameLayout, @NonNull Button submitButton, @NonNull TextView subtitleText, @NonNull TextView textHelp, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.cardNumberInput = cardNumberInput;
        this.cardNumberLayout = cardNumberLayout;
        this.cvvInput = cvvInput;
        this.cvvLayout = cvvLayout;
        this.editExpirationDate = editExpirationDate;
        this.expiryLayout = expiryLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same ConstraintLayout that bind was given, typed more narrowly than ViewBinding
     * requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // and its ConstraintLayout cast depend on.
        View root = inflater.inflate(R.layout.fragment_add_credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Must be given the layout's top view, since that view is cast to ConstraintLayout and every
     * id is searched beneath it.
     */
    @NonNull
    public static FragmentAddCreditCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // id is assigned before each lookup so a break leaves it on the missing view; for
            // example, if only cvv_layout is absent, the first three lookups pass and the
            // exception names cvv_layout.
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
            TextView cvvInput = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.name_input;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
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

            // Reached only when all twelve lookups returned a view, so no field of the new binding
            // is null.
            return new FragmentAddCreditCardBinding((ConstraintLayout) rootView, cardNumberInput, cardNumberLayout, cvvInput, cvvLayout, editExpirationDate, expiryLayout, nameInput, nameLayout, submitButton, subtitleText, textHelp, toolbar);
        }
        // getResourceName can itself throw Resources.NotFoundException if id does not belong to
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
