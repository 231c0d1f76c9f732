/*
 * Wraps the support-ticket user-details layout: three TextView inputs, three TextInputLayout
 * containers, a header and a title text, each held in a final field. inflate creates the view tree
 * and delegates to bind. bind runs eight id lookups in alphabetical field order and returns a
 * filled binding when all succeed, otherwise it throws for the first id that is missing. Every
 * call to bind builds a new instance, and its fields never change afterwards.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.bottomsheetbehavior.ToolbarAppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/fragment_support_ticket_user_details.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentSupportTicketUserDetailsBinding implements ViewBinding {
    /**
     * The tree bind was given, returned unchanged by getRoot and never reassigned.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstInput;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final ToolbarAppBarLayout headerView;

    @NonNull
    public final TextView phoneInput;

    @NonNull
    public final TextView secondInput;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order matches the order bind looks the views up in; two TextView or two
     * TextInputLayout arguments could trade places and still compile, so this order must stay in
     * step with the call in bind.
     */
    private FragmentSupportTicketUserDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstInput, @NonNull TextInputLayout firstInputLayout, @NonNull ToolbarAppBarLayout headerView, @NonNull TextView phoneInput, @NonNull TextView secondInput, @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.headerView = headerView;
        this.phoneInput = phoneInput;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportTicketUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupportTicketUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent only for layout params and attaches in a separate step, so the
        // value handed to bind is always the layout root; with attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_support_ticket_user_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportTicketUserDetailsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If the first seven ids resolve and title_text is absent, id ends at R.id.title_text and
        // that name is thrown; a view found by id but of another class fails earlier, with
        // ClassCastException at its assignment.
        missingId: {
            id = R.id.first_input;
            TextView firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.first_input_layout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = R.id.header_view;
            ToolbarAppBarLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.phone_input;
            TextView phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.second_input;
            TextView secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.second_input_layout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = R.id.third_input_layout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all eight checks pass; the root must be a ConstraintLayout or the
            // cast throws.
            return new FragmentSupportTicketUserDetailsBinding((ConstraintLayout) rootView, firstInput, firstInputLayout, headerView, phoneInput, secondInput, secondInputLayout, thirdInputLayout, titleText);
        }
        // Looked up only on the failure path, so a successful bind does no resource-name work.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
