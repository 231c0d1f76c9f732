/*
 * Binds the level-up shared sheet layout, exposing three buttons and two texts. Both inflate
 * variants pass the inflated root to bind. bind finds button_cancel, button_close, primary_button,
 * subtitle and title in that order and throws a NullPointerException naming the first missing one.
 * The resulting fields are final and fixed to that one view tree.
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
 * Holds the views of layout/bottom_sheet_level_up_setel_shared.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetLevelUpSetelSharedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * buttonCancel and buttonClose are separate Buttons found under distinct ids; bind gives
     * neither a listener.
     */
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView subtitle;

    /**
     * A TextView at the id title; bind requires that class there.
     */
    @NonNull
    public final TextView title;

    private BottomSheetLevelUpSetelSharedBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel, @NonNull Button buttonClose, @NonNull Button primaryButton, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonClose = buttonClose;
        this.primaryButton = primaryButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetLevelUpSetelSharedBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetLevelUpSetelSharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so bind gets the layout root; a given parent still shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_level_up_setel_shared, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetLevelUpSetelSharedBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step updates id before searching, so leaving early reports the exact missing view.
        // For example, if subtitle is missing, the three buttons found first are discarded and id
        // names subtitle.
        missingId: {
            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Runs only when all five lookups succeed; a root that is not a ConstraintLayout
            // throws a ClassCastException here.
            return new BottomSheetLevelUpSetelSharedBinding((ConstraintLayout) rootView, buttonCancel, buttonClose, primaryButton, subtitle, title);
        }
        // The resource name has the form "package:id/entry", turning the numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
