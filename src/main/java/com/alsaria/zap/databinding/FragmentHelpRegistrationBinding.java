/*
 * Binds one inflated layout to a ToolbarAppBarLayout header, a RecyclerView and a TextView under a
 * ConstraintLayout root. Callers either call inflate, which builds the tree and passes its root
 * on, or call bind directly on a root they already have. bind checks header, list and
 * text_send_message in that order and throws at the first one missing.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.bottomsheetbehavior.ToolbarAppBarLayout;

/**
 * Holds the views of layout/fragment_help_registration.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentHelpRegistrationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarAppBarLayout header;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView textSendMessage;

    private FragmentHelpRegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarAppBarLayout header, @NonNull RecyclerView list, @NonNull TextView textSendMessage) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
        this.textSendMessage = textSendMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor sized by a container; the caller
        // places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the layout's own root is what reaches bind; any attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.fragment_help_registration, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpRegistrationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.header;
            // The result is assigned to a ToolbarAppBarLayout variable, so a view with this id of
            // another class fails with ClassCastException instead of the missing-view message.
            ToolbarAppBarLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.text_send_message;
            TextView textSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (textSendMessage == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast fails with
            // ClassCastException for a non-ConstraintLayout root.
            return new FragmentHelpRegistrationBinding((ConstraintLayout) rootView, header, list, textSendMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
