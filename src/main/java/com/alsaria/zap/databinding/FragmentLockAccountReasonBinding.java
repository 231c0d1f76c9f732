/*
 * Turns the lock-account reason layout into a typed holder of eight views: a free-text field, a
 * radio group with four options, a slide control from the slidetoact library and an error text.
 * inflate creates the tree and passes its root to bind. bind finds each view by id in alphabetical
 * order and throws a NullPointerException naming the first absent id. Only a complete set reaches
 * the private constructor, so every field of a returned binding points at a real view.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.ncorti.slidetoact.SlideToActView;

/**
 * Holds the views of layout/fragment_lock_account_reason.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentLockAccountReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editOtherReason;

    /**
     * Looked up from the root like the four options rather than through the group, so bind does
     * not check that the options sit inside it.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioOption1;

    @NonNull
    public final RadioButton radioOption2;

    @NonNull
    public final RadioButton radioOption3;

    @NonNull
    public final RadioButton radioOption4;

    /**
     * A third-party view type, looked up the same way as the platform widgets.
     */
    @NonNull
    public final SlideToActView slideToAct;

    @NonNull
    public final TextView textErrorDescription;

    private FragmentLockAccountReasonBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editOtherReason, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOption1, @NonNull RadioButton radioOption2, @NonNull RadioButton radioOption3, @NonNull RadioButton radioOption4, @NonNull SlideToActView slideToAct, @NonNull TextView textErrorDescription) {
        this.rootView = rootView;
        this.editOtherReason = editOtherReason;
        this.radioGroup = radioGroup;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.slideToAct = slideToAct;
        this.textErrorDescription = textErrorDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller decides where getRoot goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockAccountReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only to create layout params, and the root is added below when
        // asked. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_lock_account_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockAccountReasonBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is reassigned before each of the eight lookups, so a break leaves it naming the
        // missing view. If radio_option2 and slide_to_act were both absent, the message would name
        // radio_option2, since it is checked earlier.
        missingId: {
            id = R.id.edit_other_reason;
            EditText editOtherReason = ViewBindings.findChildViewById(rootView, id);
            if (editOtherReason == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // The four options are checked in number order, so a missing radio_option1 is reported
            // before any of the others.
            id = R.id.radio_option1;
            RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption1 == null) {
                break missingId;
            }

            id = R.id.radio_option2;
            RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption2 == null) {
                break missingId;
            }

            id = R.id.radio_option3;
            RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption3 == null) {
                break missingId;
            }

            id = R.id.radio_option4;
            RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
            if (radioOption4 == null) {
                break missingId;
            }

            id = R.id.slide_to_act;
            // A view carrying this id but of another class makes the implicit generic cast throw
            // ClassCastException here, not the missing-view exception.
            SlideToActView slideToAct = ViewBindings.findChildViewById(rootView, id);
            if (slideToAct == null) {
                break missingId;
            }

            id = R.id.text_error_description;
            TextView textErrorDescription = ViewBindings.findChildViewById(rootView, id);
            if (textErrorDescription == null) {
                break missingId;
            }

            // All eight views are non-null at this point, and the root cast can still fail with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentLockAccountReasonBinding((ConstraintLayout) rootView, editOtherReason, radioGroup, radioOption1, radioOption2, radioOption3, radioOption4, slideToAct, textErrorDescription);
        }
        // Converts the numeric id into its package:type/entry name, for example ending in
        // id/edit_other_reason, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
