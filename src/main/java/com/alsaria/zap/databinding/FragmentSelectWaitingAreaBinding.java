/*
 * Wraps the views of one inflated screen layout in final fields so callers can reach them without
 * doing their own id lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up four required children in a fixed order and returns a binding only when all
 * of them exist; otherwise it throws an exception naming the first id it could not find. The
 * binding keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_select_waiting_area.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentSelectWaitingAreaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final MaterialToolbar headerView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null; the order of the assignments has no effect.
     */
    private FragmentSelectWaitingAreaBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull MaterialToolbar headerView, @NonNull TextView messageView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectWaitingAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation receives parent only so the root gets layout parameters that suit it, and it never
     * attaches the root; attaching happens afterwards through addView, so a true attachToParent
     * needs a non-null parent.
     */
    @NonNull
    public static FragmentSelectWaitingAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_waiting_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectWaitingAreaBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.action_button;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, and returns null on a miss.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // If header_view is missing, the search stops here: list_view is never checked and the
            // message names header_view.
            id = R.id.header_view;
            MaterialToolbar headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root fails here
            // with a ClassCastException, after all four lookups have succeeded.
            return new FragmentSelectWaitingAreaBinding((ConstraintLayout) rootView, actionButton, headerView, messageView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
