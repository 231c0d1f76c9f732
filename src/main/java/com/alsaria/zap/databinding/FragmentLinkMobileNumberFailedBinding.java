/*
 * Turns the failed-link screen layout into a typed holder of five views. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required id in alphabetical
 * order and stops at the first one that is absent. Only when all five are found does it cast the
 * root to ConstraintLayout and call the private constructor, so a returned binding never holds a
 * null view.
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
 * Holds the views of layout/fragment_link_mobile_number_failed.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentLinkMobileNumberFailedBinding implements ViewBinding {
    /**
     * The same object bind received, kept as the narrower ConstraintLayout type so getRoot can
     * return it without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView secondText;

    private FragmentLinkMobileNumberFailedBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel, @NonNull Button buttonClose, @NonNull TextView firstText, @NonNull Button secondButton, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonClose = buttonClose;
        this.firstText = firstText;
        this.secondButton = secondButton;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until the caller
     * adds it somewhere.
     */
    @NonNull
    public static FragmentLinkMobileNumberFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLinkMobileNumberFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, and
        // attaching is always left to the next step. A true attachToParent therefore needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_link_mobile_number_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLinkMobileNumberFailedBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup stores its id before checking the result, so a break leaves id naming
        // exactly the view that was missing. For example, with both button_close and second_text
        // absent, the message names button_close because it is checked first.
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

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new FragmentLinkMobileNumberFailedBinding((ConstraintLayout) rootView, buttonCancel, buttonClose, firstText, secondButton, secondText);
        }
        // getResourceName turns the int into package:type/entry form, for example ending in
        // id/first_text, which reads better in a crash log than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
