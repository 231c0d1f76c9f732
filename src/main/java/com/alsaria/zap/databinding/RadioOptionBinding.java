/*
 * Gives typed access to a RadioButton and a title TextView under the ConstraintLayout root of
 * radio_option. inflate builds the tree and hands it to bind. bind finds the radio button first
 * and then the title, and either returns a binding or throws a NullPointerException naming the
 * first child not found. The binding holds only these views and the root.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/radio_option.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class RadioOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so only bind creates instances, after both children were found non-null.
     */
    private RadioOptionBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radioButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and the root is attached to
        // nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false applies its layout params without adding the
        // root. The add below happens only on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.radio_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioOptionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // If both views are absent, the message names radio_button, because its lookup runs
            // first and exits the block.
            id = R.id.radio_button;
            // The generic lookup casts to RadioButton, so a view of another class under this id
            // throws ClassCastException instead of being reported missing.
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws after both lookups
            // succeeded.
            return new RadioOptionBinding((ConstraintLayout) rootView, radioButton, titleText);
        }
        // id holds the failed lookup's id, since each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
