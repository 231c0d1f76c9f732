/*
 * Binds the title, description and two buttons of an update prompt sheet. inflate creates the
 * tree, adds it to a parent on request, and calls bind. bind checks four ids in order and builds
 * the binding only when all are found. Otherwise it throws with the resource name of the first
 * missing id. The final fields give callers direct access to the texts and buttons without further
 * lookups.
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
 * Holds the views of layout/bottom_sheet_update_app_prompt.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetUpdateAppPromptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The action button; together with buttonCancel, it must be a Button or a subclass for bind's
     * assignment to succeed.
     */
    @NonNull
    public final Button buttonAction;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTitle;

    private BottomSheetUpdateAppPromptBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAction, @NonNull Button buttonCancel, @NonNull TextView textDescription, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.buttonCancel = buttonCancel;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetUpdateAppPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetUpdateAppPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that root is always the layout's own top view, which bind
        // then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.bottom_sheet_update_app_prompt, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetUpdateAppPromptBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Buttons are looked up before texts, so a layout missing both button_action and
            // text_title reports button_action.
            id = R.id.button_action;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast happens only after all four lookups succeed; a non-ConstraintLayout root
            // throws ClassCastException at this point.
            return new BottomSheetUpdateAppPromptBinding((ConstraintLayout) rootView, buttonAction, buttonCancel, textDescription, textTitle);
        }
        // Only reachable through a break, so id is always the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
