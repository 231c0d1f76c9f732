/*
 * Looks up fifteen views of the register layout by id and keeps them in fields on one object, so
 * callers reach each view through a field instead of searching for it. Both inflate overloads
 * inflate R.layout.fragment_register and then go through bind, which does every lookup. bind can
 * also be called directly on a hierarchy inflated elsewhere. The constructor is private, so an
 * instance exists only once every lookup has found its view and the root has been cast to
 * ConstraintLayout.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_register.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentRegisterBinding implements ViewBinding {
    /**
     * The top view of the layout, returned by getRoot; every other field is a view found beneath
     * it, so all fields belong to this one hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final EditText editDob;

    @NonNull
    public final EditText editEmail;

    @NonNull
    public final EditText editIcNumber;

    /**
     * A TextView rather than an EditText, unlike the other edit fields, so EditText-specific
     * methods are not available on it without a cast.
     */
    @NonNull
    public final TextView editIcType;

    @NonNull
    public final EditText editName;

    @NonNull
    public final LinearLayout layoutCheckbox;

    @NonNull
    public final TextInputLayout tilDob;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilIcNumber;

    /**
     * Held as a plain View, unlike the other til fields, so only View methods are reachable on it
     * without a cast.
     */
    @NonNull
    public final View tilIcType;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, after every lookup returned non-null, so no field is ever null. The
     * fields are final and never reassigned, so they keep pointing at the views found at bind time
     * and keep those views reachable while the binding is held.
     */
    private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue, @NonNull Button buttonHelp, @NonNull CheckBox checkbox, @NonNull EditText editDob, @NonNull EditText editEmail, @NonNull EditText editIcNumber, @NonNull TextView editIcType, @NonNull EditText editName, @NonNull LinearLayout layoutCheckbox, @NonNull TextInputLayout tilDob, @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilIcNumber, @NonNull View tilIcType, @NonNull TextInputLayout tilName, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.buttonHelp = buttonHelp;
        this.checkbox = checkbox;
        this.editDob = editDob;
        this.editEmail = editEmail;
        this.editIcNumber = editIcNumber;
        this.editIcType = editIcType;
        this.editName = editName;
        this.layoutCheckbox = layoutCheckbox;
        this.tilDob = tilDob;
        this.tilEmail = tilEmail;
        this.tilIcNumber = tilIcNumber;
        this.tilIcType = tilIcType;
        this.tilName = tilName;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance that was passed to bind; the cast there does not copy it.
        return rootView;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout_ attributes have no parent
        // to build LayoutParams from; use the three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams of the
        // parent's type for the root while returning the layout root itself. Attaching is left to
        // the addView below, so the root is added only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup happens in bind, so the inflate paths and a direct bind call fail the same
        // way for a missing view.
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup sets id first and breaks out of this block on null, so after the block id
        // names the first missing view in the order below. For example, if both edit_email and
        // toolbar were absent, the exception names edit_email, and toolbar is never searched.
        missingId: {
            id = R.id.button_continue;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when nothing matches.
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.edit_dob;
            EditText editDob = ViewBindings.findChildViewById(rootView, id);
            if (editDob == null) {
                break missingId;
            }

            id = R.id.edit_email;
            EditText editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.edit_ic_number;
            EditText editIcNumber = ViewBindings.findChildViewById(rootView, id);
            if (editIcNumber == null) {
                break missingId;
            }

            id = R.id.edit_ic_type;
            TextView editIcType = ViewBindings.findChildViewById(rootView, id);
            if (editIcType == null) {
                break missingId;
            }

            id = R.id.edit_name;
            EditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.layout_checkbox;
            LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckbox == null) {
                break missingId;
            }

            id = R.id.til_dob;
            TextInputLayout tilDob = ViewBindings.findChildViewById(rootView, id);
            if (tilDob == null) {
                break missingId;
            }

            id = R.id.til_email;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.til_ic_number;
            TextInputLayout tilIcNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilIcNumber == null) {
                break missingId;
            }

            id = R.id.til_ic_type;
            View tilIcType = ViewBindings.findChildViewById(rootView, id);
            if (tilIcType == null) {
                break missingId;
            }

            id = R.id.til_name;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new FragmentRegisterBinding((ConstraintLayout) rootView, buttonContinue, buttonHelp, checkbox, editDob, editEmail, editIcNumber, editIcType, editName, layoutCheckbox, tilDob, tilEmail, tilIcNumber, tilIcType, tilName, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
