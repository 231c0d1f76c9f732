/*
 * Turns the lock-account landing layout into a typed holder of an action button, a header view and
 * a list. inflate builds the tree and passes its root to bind. bind checks the three ids in
 * alphabetical order and throws a NullPointerException naming the first one it cannot find. When
 * all are present, it casts the root to ConstraintLayout and returns a binding whose fields are
 * fixed for its lifetime.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_lock_account_landing_page.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentLockAccountLandingPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final SetelHeaderView headerView;

    /**
     * bind sets no adapter or layout manager on this list, so whoever uses the binding has to
     * supply both before it shows items.
     */
    @NonNull
    public final RecyclerView itemsList;

    private FragmentLockAccountLandingPageBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent actionButton, @NonNull SetelHeaderView headerView, @NonNull RecyclerView itemsList) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.itemsList = itemsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockAccountLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root has no layout params from a
        // container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockAccountLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. Passing parent just lets the inflater derive layout params,
        // and the view is added only when attachToParent is true, which then requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_lock_account_landing_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockAccountLandingPageBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The labelled block is left by return when all three views exist, or by break at the
        // first null, leaving id on that view's id.
        missingId: {
            id = R.id.action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.items_list;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeded, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentLockAccountLandingPageBinding((ConstraintLayout) rootView, actionButton, headerView, itemsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
