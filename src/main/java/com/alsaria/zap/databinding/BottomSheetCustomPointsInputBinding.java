/*
 * Inflates or wraps the custom points input sheet and checks that its continue button, amount
 * field, hint and points label are all present before handing them out as final fields. inflate
 * builds the view tree and passes it to bind. bind looks each id up in a fixed order and either
 * returns a complete binding or throws, naming the first id it could not find, so a caller never
 * gets a binding with a missing view.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_custom_points_input.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetCustomPointsInputBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the view it was given, cast to ConstraintLayout, so the
     * layout's root must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final EditText editAmount;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final TextView textPts;

    /**
     * Private so that every instance comes from bind, after each view has been found non-null.
     */
    private BottomSheetCustomPointsInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue, @NonNull EditText editAmount, @NonNull TextView textHint, @NonNull TextView textPts) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.editAmount = editAmount;
        this.textHint = textHint;
        this.textPts = textPts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCustomPointsInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCustomPointsInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which is what bind needs; parent still supplies layout params, and the view is attached
        // by hand below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_custom_points_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCustomPointsInputBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks out of this block with id left on the missing view, so the
        // code after the block runs only on failure.
        missingId: {
            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.edit_amount;
            EditText editAmount = ViewBindings.findChildViewById(rootView, id);
            if (editAmount == null) {
                break missingId;
            }

            id = R.id.text_hint;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            id = R.id.text_pts;
            TextView textPts = ViewBindings.findChildViewById(rootView, id);
            if (textPts == null) {
                break missingId;
            }

            return new BottomSheetCustomPointsInputBinding((ConstraintLayout) rootView, buttonContinue, editAmount, textHint, textPts);
        }
        // For a missing text_pts, the message ends with the resource name in package:id/text_pts
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
