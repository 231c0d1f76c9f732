/*
 * Turns the support-ticket issue-description layout into one object whose final fields point at
 * its submit button, description field, empty-state text, header and list. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up five ids in a fixed order and either
 * builds the instance or throws, naming the first id it could not find. Callers then read the
 * fields and getRoot without doing any lookups of their own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.bottomsheetbehavior.ToolbarAppBarLayout;

/**
 * Holds the views of layout/fragment_support_ticket_describe_issue.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentSupportTicketDescribeIssueBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the same view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final EditText editIssueDescription;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ToolbarAppBarLayout headerView;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentSupportTicketDescribeIssueBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSubmit, @NonNull EditText editIssueDescription, @NonNull TextView emptyText, @NonNull ToolbarAppBarLayout headerView, @NonNull RecyclerView itemList) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.editIssueDescription = editIssueDescription;
        this.emptyText = emptyText;
        this.headerView = headerView;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportTicketDescribeIssueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupportTicketDescribeIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the parent's type
        // while still returning the layout's own root, which is then added by hand; parent must be
        // non-null whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_support_ticket_describe_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportTicketDescribeIssueBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each null lookup breaks out of this block, skipping the constructor and falling through
        // to the throw; if button_submit is found but edit_issue_description is not, id still
        // holds R.id.edit_issue_description at the break.
        missingId: {
            id = R.id.button_submit;
            Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.edit_issue_description;
            EditText editIssueDescription = ViewBindings.findChildViewById(rootView, id);
            if (editIssueDescription == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.header_view;
            ToolbarAppBarLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentSupportTicketDescribeIssueBinding((ConstraintLayout) rootView, buttonSubmit, editIssueDescription, emptyText, headerView, itemList);
        }
        // Gives a name of the form package:id/entry for the message; an id unknown to these
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
