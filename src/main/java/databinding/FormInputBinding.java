/*
 * Lets callers reach the form_input layout's toolbar, input layout, three text inputs and submit
 * button as typed fields, so they need no repeated id lookups. Both inflate overloads end in bind.
 * bind looks up each view once, in a fixed order, and either builds the instance or throws an
 * exception that names the first id it could not find. An instance holds only references into the
 * view tree it was built from and keeps no other state.
 */
package databinding;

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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/form_input.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FormInputBinding implements ViewBinding {
    /**
     * This is the root passed to bind, and getRoot returns it unchanged. Its declared type is why
     * bind casts the root before constructing.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final MaterialToolbar header;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText thirdInput;

    /**
     * The constructor is private, so instances come only from bind, and only after all six lookups
     * have returned non-null views.
     */
    private FormInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstLayout, @NonNull MaterialToolbar header, @NonNull TextInputEditText secondInput, @NonNull Button submitButton, @NonNull TextInputEditText thirdInput) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.header = header;
        this.secondInput = secondInput;
        this.submitButton = submitButton;
        this.thirdInput = thirdInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // the parent while leaving the add to the next step. Passing attachToParent true requires
        // a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.form_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormInputBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step sets id before it searches, so a break leaves id holding the id of the view
        // that was missing. The first null stops all later lookups. For example, if only header is
        // absent, first_input and first_layout are found, and id is R.id.header when control
        // leaves the block.
        missingId: {
            id = R.id.first_input;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.first_layout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.header;
            MaterialToolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.second_input;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.third_input;
            TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all six views were found.
            return new FormInputBinding((ConstraintLayout) rootView, firstInput, firstLayout, header, secondInput, submitButton, thirdInput);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
