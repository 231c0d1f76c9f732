/*
 * Binds the update-app screen, whose only looked-up view is one button, found by bind under the
 * root that inflate builds from the layout.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_update_app.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentUpdateAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonUpdate;

    /**
     * Private so bind is the only way in, and bind calls it only once buttonUpdate is found.
     */
    private FragmentUpdateAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonUpdate) {
        this.rootView = rootView;
        this.buttonUpdate = buttonUpdate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater returning the layout's root; a non-null parent is then needed
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_update_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpdateAppBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With a single lookup, the only failure is a missing button_update, which breaks out with
        // id set to R.id.button_update.
        missingId: {
            id = R.id.button_update;
            Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdate == null) {
                break missingId;
            }

            return new FragmentUpdateAppBinding((ConstraintLayout) rootView, buttonUpdate);
        }
        // The resource name of the absent id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
