/*
 * Inflates layout bottom_sheet_pass_through_intro, or wraps a root inflated elsewhere, and exposes
 * a button and a text view from it. The inflate overloads hand the root to bind. bind checks
 * button_understand before text_learn_more and builds the binding only when both exist.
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
 * Holds the views of layout/bottom_sheet_pass_through_intro.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetPassThroughIntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonUnderstand;

    @NonNull
    public final TextView textLearnMore;

    /**
     * Private, so every instance comes from bind after both children were found.
     */
    private BottomSheetPassThroughIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonUnderstand, @NonNull TextView textLearnMore) {
        this.rootView = rootView;
        this.buttonUnderstand = buttonUnderstand;
        this.textLearnMore = textLearnMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root is not attached and gets no
     * parent-built layout params.
     */
    @NonNull
    public static BottomSheetPassThroughIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPassThroughIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_pass_through_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPassThroughIntroBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_understand;
            Button buttonUnderstand = ViewBindings.findChildViewById(rootView, id);
            if (buttonUnderstand == null) {
                // Leaving here keeps id at button_understand, so text_learn_more is never looked
                // up and the exception names the button.
                break missingId;
            }

            id = R.id.text_learn_more;
            TextView textLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (textLearnMore == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if
            // both children were found.
            return new BottomSheetPassThroughIntroBinding((ConstraintLayout) rootView, buttonUnderstand, textLearnMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The name from getResourceName has the form package:id/name, so a missing text view gives
        // the prefix followed by com.alsaria.zap:id/text_learn_more.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
