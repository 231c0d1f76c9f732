/*
 * Wraps the edit-reference sheet, whose two bound views are an input field typed only as TextView
 * and a submit button. inflate produces the view tree and hands it to bind. bind finds input_field
 * and then submit_button, and throws a NullPointerException naming whichever is absent first.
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

/**
 * Holds the views of layout/bottom_sheet_edit_reference.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetEditReferenceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as TextView, so callers reading or setting text through it get only TextView methods,
     * even if the layout uses an editable subclass.
     */
    @NonNull
    public final TextView inputField;

    @NonNull
    public final Button submitButton;

    /**
     * Reached only from bind, once both lookups have returned non-null views.
     */
    private BottomSheetEditReferenceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inputField, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetEditReferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetEditReferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the sheet's root, which bind expects;
        // parent, when given, supplies layout params and must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.bottom_sheet_edit_reference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetEditReferenceBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If input_field is missing, id still holds R.id.input_field when the block is left, so
        // the message names input_field and submit_button is never looked up.
        missingId: {
            id = R.id.input_field;
            TextView inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout.
            return new BottomSheetEditReferenceBinding((ConstraintLayout) rootView, inputField, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
