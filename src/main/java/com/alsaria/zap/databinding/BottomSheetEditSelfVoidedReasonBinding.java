/*
 * Binds the self-voided reason sheet, made up of a Material TextInputLayout, a TextInputEditText
 * and an app ButtonComponent. Both inflate overloads go through bind, which requires
 * action_button, input_edit and input_layout in that order. If one cannot be found, bind throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of layout/bottom_sheet_edit_self_voided_reason.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetEditSelfVoidedReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An app view type; the lookup's result is cast to ButtonComponent on assignment, so a
     * different view class under action_button fails at runtime with ClassCastException.
     */
    @NonNull
    public final ButtonComponent actionButton;

    /**
     * inputEdit and inputLayout are separate views with their own ids; text methods belong to
     * inputEdit, while the TextInputLayout holds hint and error state.
     */
    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Private; bind is the only caller, after all three lookups succeed.
     */
    private BottomSheetEditSelfVoidedReasonBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent actionButton, @NonNull TextInputEditText inputEdit, @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetEditSelfVoidedReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetEditSelfVoidedReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false argument makes inflate return the sheet root itself rather than parent;
        // attaching, if asked, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_edit_self_voided_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetEditSelfVoidedReasonBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With action_button present but input_edit missing, the block breaks with id equal to
        // R.id.input_edit and input_layout is never checked.
        missingId: {
            id = R.id.action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.input_edit;
            TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            return new BottomSheetEditSelfVoidedReasonBinding((ConstraintLayout) rootView, actionButton, inputEdit, inputLayout);
        }
        // Converts the stored id to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
