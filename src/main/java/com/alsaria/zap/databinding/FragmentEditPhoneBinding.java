/*
 * Binds the edit-phone layout to sixteen child views under a ConstraintLayout root: four buttons,
 * two text inputs with their containers, four plain section views, three message texts and a
 * toolbar. Creation runs through inflate, which builds the view tree and passes it on, or through
 * bind directly. bind looks the ids up one by one in written order and calls the private
 * constructor only when all sixteen are present. A missing id ends bind with a
 * NullPointerException naming the first absent one, so callers never get a partly filled binding.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_edit_phone.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentEditPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four buttons come from four distinct ids, so each field is its own Button.
     */
    @NonNull
    public final Button buttonBack;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final Button buttonNext;

    @NonNull
    public final Button buttonUpdate;

    @NonNull
    public final EditText editNric;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final LinearLayout layoutInputNric;

    @NonNull
    public final LinearLayout layoutInputPhone;

    /**
     * The four section fields are typed as View, so only base View calls are available on them.
     */
    @NonNull
    public final View sectionFour;

    @NonNull
    public final View sectionOne;

    @NonNull
    public final View sectionThree;

    @NonNull
    public final View sectionTwo;

    @NonNull
    public final TextView textNricErrorMessage;

    @NonNull
    public final TextView textPhoneNumberErrorMessage;

    @NonNull
    public final TextView textSecurityDisclaimer;

    /**
     * Found by R.id.toolbar, an id the drive-main binding also uses. Each bind searches only under
     * its own root, so neither picks up the other's toolbar.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private and assignment-only; bind is its sole caller and has already made sure every
     * argument was found.
     */
    private FragmentEditPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBack, @NonNull Button buttonHelp, @NonNull Button buttonNext, @NonNull Button buttonUpdate, @NonNull EditText editNric, @NonNull EditText editPhone, @NonNull LinearLayout layoutInputNric, @NonNull LinearLayout layoutInputPhone, @NonNull View sectionFour, @NonNull View sectionOne, @NonNull View sectionThree, @NonNull View sectionTwo, @NonNull TextView textNricErrorMessage, @NonNull TextView textPhoneNumberErrorMessage, @NonNull TextView textSecurityDisclaimer, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonHelp = buttonHelp;
        this.buttonNext = buttonNext;
        this.buttonUpdate = buttonUpdate;
        this.editNric = editNric;
        this.editPhone = editPhone;
        this.layoutInputNric = layoutInputNric;
        this.layoutInputPhone = layoutInputPhone;
        this.sectionFour = sectionFour;
        this.sectionOne = sectionOne;
        this.sectionThree = sectionThree;
        this.sectionTwo = sectionTwo;
        this.textNricErrorMessage = textNricErrorMessage;
        this.textPhoneNumberErrorMessage = textPhoneNumberErrorMessage;
        this.textSecurityDisclaimer = textSecurityDisclaimer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root comes back detached and the caller must add it to a
     * hierarchy.
     */
    @NonNull
    public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater with a non-null parent still lets parent supply layout
     * parameters for the root. Attaching is then done by addView, which needs a non-null parent
     * when attachToParent is true.
     */
    @NonNull
    public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the written order, alphabetical by id name. If edit_phone and toolbar were
     * both missing, the message would name edit_phone, the first one reached.
     */
    @NonNull
    public static FragmentEditPhoneBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Leaving this block by break skips the constructor call and falls through to the error
        // lines; the return inside is the only normal exit.
        missingId: {
            id = R.id.button_back;
            Button buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.button_next;
            Button buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.button_update;
            Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdate == null) {
                break missingId;
            }

            id = R.id.edit_nric;
            EditText editNric = ViewBindings.findChildViewById(rootView, id);
            if (editNric == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            EditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.layout_input_nric;
            LinearLayout layoutInputNric = ViewBindings.findChildViewById(rootView, id);
            if (layoutInputNric == null) {
                break missingId;
            }

            id = R.id.layout_input_phone;
            LinearLayout layoutInputPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutInputPhone == null) {
                break missingId;
            }

            id = R.id.section_four;
            View sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }

            id = R.id.section_one;
            View sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.section_three;
            View sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.section_two;
            View sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.text_nric_error_message;
            TextView textNricErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (textNricErrorMessage == null) {
                break missingId;
            }

            id = R.id.text_phone_number_error_message;
            TextView textPhoneNumberErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (textPhoneNumberErrorMessage == null) {
                break missingId;
            }

            id = R.id.text_security_disclaimer;
            TextView textSecurityDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (textSecurityDisclaimer == null) {
                break missingId;
            }

            // The last lookup; control reaches the constructor only after it succeeds.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after all sixteen views are found. A root of another class
            // throws ClassCastException here, not the missing-view error.
            return new FragmentEditPhoneBinding((ConstraintLayout) rootView, buttonBack, buttonHelp, buttonNext, buttonUpdate, editNric, editPhone, layoutInputNric, layoutInputPhone, sectionFour, sectionOne, sectionThree, sectionTwo, textNricErrorMessage, textPhoneNumberErrorMessage, textSecurityDisclaimer, toolbar);
        }
        // Maps the numeric id to its package:id/name form, ending in id/text_security_disclaimer
        // when that view is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
