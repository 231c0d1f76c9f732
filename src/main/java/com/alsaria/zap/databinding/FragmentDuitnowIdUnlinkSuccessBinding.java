/*
 * Binds the unlink-success layout to its ConstraintLayout root and three child views: two buttons
 * and a title text. inflate builds the view tree and passes it to bind. bind alone calls the
 * private constructor, and only when all three ids are found.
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
 * Holds the views of layout/fragment_duitnow_id_unlink_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentDuitnowIdUnlinkSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * actionButton and buttonClose come from separate ids, so each field holds a distinct Button.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final TextView titleText;

    private FragmentDuitnowIdUnlinkSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull Button buttonClose, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.buttonClose = buttonClose;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so no container supplies the root's layout
     * parameters.
     */
    @NonNull
    public static FragmentDuitnowIdUnlinkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling with attachToParent true and a null parent fails at addView, which is called on
     * parent without a check.
     */
    @NonNull
    public static FragmentDuitnowIdUnlinkSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_duitnow_id_unlink_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three ids are checked in the order action_button, button_close, title_text, and the
     * first missing one is reported. A layout lacking both button_close and title_text yields a
     * message naming button_close.
     */
    @NonNull
    public static FragmentDuitnowIdUnlinkSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root of a different class throws
            // ClassCastException instead of the missing-view error.
            return new FragmentDuitnowIdUnlinkSuccessBinding((ConstraintLayout) rootView, actionButton, buttonClose, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
