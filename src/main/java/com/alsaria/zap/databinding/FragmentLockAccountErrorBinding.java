/*
 * Turns the lock-account error layout into a typed holder of a header view and two ButtonComponent
 * views. inflate builds the tree and hands its root to bind. bind checks the three ids in
 * alphabetical order and throws a NullPointerException naming the first absent one. Otherwise it
 * casts the root to ConstraintLayout and builds the binding through the private constructor.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_lock_account_error.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentLockAccountErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final ButtonComponent primaryButton;

    @NonNull
    public final ButtonComponent secondaryButton;

    private FragmentLockAccountErrorBinding(@NonNull ConstraintLayout rootView, @NonNull SetelHeaderView headerView, @NonNull ButtonComponent primaryButton, @NonNull ButtonComponent secondaryButton) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockAccountErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockAccountErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params here, and attaching is done separately below. A
        // true attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_lock_account_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockAccountErrorBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is updated before every lookup, so after a break it still names the view that came
        // back null.
        missingId: {
            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.primary_button;
            // If a view with this id exists but is not a ButtonComponent, the implicit cast of the
            // generic result throws ClassCastException instead of taking the missing-view path.
            ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new FragmentLockAccountErrorBinding((ConstraintLayout) rootView, headerView, primaryButton, secondaryButton);
        }
        // getResourceName gives the readable package:type/entry name, so the message ends with
        // something like id/primary_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
