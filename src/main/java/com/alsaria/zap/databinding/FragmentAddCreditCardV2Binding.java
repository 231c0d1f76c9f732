/*
 * Binds the fragment_add_credit_card_v2 layout to ten child views under a ConstraintLayout root:
 * four entry fields, their four TextInputLayouts, a header view and a submit button. The inflate
 * overloads hand the inflated root to bind. bind looks up the ten ids one by one and builds the
 * holder only when every one is found. Otherwise it throws a NullPointerException naming the first
 * absent id. Each entry field is typed EditText or a subclass, so callers can read and edit its
 * text without casting.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.CreditCardEditText;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_add_credit_card_v2.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentAddCreditCardV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText cardName;

    /**
     * The only input declared with the app's CreditCardEditText type; a plain EditText at
     * card_number fails the typed lookup with ClassCastException.
     */
    @NonNull
    public final CreditCardEditText cardNumber;

    @NonNull
    public final EditText cvv;

    @NonNull
    public final TextInputLayout cvvLayout;

    @NonNull
    public final EditText expiry;

    @NonNull
    public final TextInputLayout expiryLayout;

    /**
     * A custom header view of the app found by the id header; bind only locates it and does not
     * configure it.
     */
    @NonNull
    public final SetelHeaderView header;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout numberLayout;

    @NonNull
    public final Button submitButton;

    /**
     * Private, so a binding exists only after bind has found all ten views.
     */
    private FragmentAddCreditCardV2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText cardName, @NonNull CreditCardEditText cardNumber, @NonNull EditText cvv, @NonNull TextInputLayout cvvLayout, @NonNull EditText expiry, @NonNull TextInputLayout expiryLayout, @NonNull SetelHeaderView header, @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout numberLayout, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.cvvLayout = cvvLayout;
        this.expiry = expiry;
        this.expiryLayout = expiryLayout;
        this.header = header;
        this.nameLayout = nameLayout;
        this.numberLayout = numberLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddCreditCardV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no layout params from its XML until a
        // container supplies defaults on addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddCreditCardV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; the inflater is never asked to attach, so the
        // returned view is the layout root rather than parent.
        View root = inflater.inflate(R.layout.fragment_add_credit_card_v2, parent, false);
        // Requires parent to be non-null when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddCreditCardV2Binding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A break from any lookup jumps past the return to the exception below, with id still set
        // to the view just searched.
        missingId: {
            id = R.id.card_name;
            EditText cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.card_number;
            CreditCardEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.cvv;
            EditText cvv = ViewBindings.findChildViewById(rootView, id);
            if (cvv == null) {
                break missingId;
            }

            // cvv_layout is searched after cvv, so a layout missing both reports cvv.
            id = R.id.cvv_layout;
            TextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvvLayout == null) {
                break missingId;
            }

            id = R.id.expiry;
            EditText expiry = ViewBindings.findChildViewById(rootView, id);
            if (expiry == null) {
                break missingId;
            }

            id = R.id.expiry_layout;
            TextInputLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
            if (expiryLayout == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.number_layout;
            TextInputLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
            if (numberLayout == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups succeed, so a non-ConstraintLayout root
            // fails with ClassCastException rather than a missing-id message.
            return new FragmentAddCreditCardV2Binding((ConstraintLayout) rootView, cardName, cardNumber, cvv, cvvLayout, expiry, expiryLayout, header, nameLayout, numberLayout, submitButton);
        }
        // The message gives the full resource name, for example one ending in id/number_layout
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
