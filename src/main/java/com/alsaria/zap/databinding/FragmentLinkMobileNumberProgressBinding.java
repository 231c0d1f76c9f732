/*
 * Turns the link-in-progress layout into a typed holder of six views. Either inflate overload
 * creates the tree and passes its root to bind, which checks the ids in alphabetical order and
 * gives up at the first absent one with a NullPointerException naming it. After all six are found,
 * the root is cast to ConstraintLayout and handed with the views to the private constructor. The
 * fields are final and set once, so a binding keeps pointing at the views of the tree it was built
 * from.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_link_mobile_number_progress.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentLinkMobileNumberProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final Button buttonHelp;

    @NonNull
    public final LinearLayout layoutStillProcessing;

    /**
     * Exposed only as View, so callers reach just the base View methods unless they cast it
     * themselves.
     */
    @NonNull
    public final View progressCircular;

    @NonNull
    public final TextView textTitle;

    private FragmentLinkMobileNumberProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull Button buttonClose, @NonNull Button buttonHelp, @NonNull LinearLayout layoutStillProcessing, @NonNull View progressCircular, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.button = button;
        this.buttonClose = buttonClose;
        this.buttonHelp = buttonHelp;
        this.layoutStillProcessing = layoutStillProcessing;
        this.progressCircular = progressCircular;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLinkMobileNumberProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, leaving the caller
        // to add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLinkMobileNumberProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it, while attaching is done
        // by hand below. With attachToParent true and parent null, addView throws before bind is
        // reached.
        View root = inflater.inflate(R.layout.fragment_link_mobile_number_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLinkMobileNumberProgressBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The block exits by return on success or by break on the first null, so the code after it
        // runs only for a missing view, with id still holding that view's id.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_help;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) {
                break missingId;
            }

            id = R.id.layout_still_processing;
            LinearLayout layoutStillProcessing = ViewBindings.findChildViewById(rootView, id);
            if (layoutStillProcessing == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            // The variable is plain View, so any view class carrying this id is accepted.
            View progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed, so a root of another class throws
            // ClassCastException here rather than the missing-view exception.
            return new FragmentLinkMobileNumberProgressBinding((ConstraintLayout) rootView, button, buttonClose, buttonHelp, layoutStillProcessing, progressCircular, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
