/*
 * Binds the layout for inviting members by link: three buttons, two dividers, a header, a list and
 * two texts under a ConstraintLayout root. inflate builds the tree, and bind looks up nine ids in
 * a fixed order. bind throws NullPointerException for the first id missing and otherwise returns a
 * binding with every field set. Each call to inflate or bind yields a new binding object over the
 * views under the given root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_circles_invite_non_setel_members.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCirclesInviteNonSetelMembersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final Button buttonShareInviteLink;

    @NonNull
    public final View dividerEnd;

    @NonNull
    public final View dividerStart;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final Button layoutBottomButtonDone;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView textInviteThemToSetel;

    @NonNull
    public final TextView textOr;

    /**
     * Private, so every instance comes from bind with all nine views already checked for null.
     */
    private FragmentCirclesInviteNonSetelMembersBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDone, @NonNull Button buttonShareInviteLink, @NonNull View dividerEnd, @NonNull View dividerStart, @NonNull SetelHeaderView headerView, @NonNull Button layoutBottomButtonDone, @NonNull RecyclerView listView, @NonNull TextView textInviteThemToSetel, @NonNull TextView textOr) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
        this.buttonShareInviteLink = buttonShareInviteLink;
        this.dividerEnd = dividerEnd;
        this.dividerStart = dividerStart;
        this.headerView = headerView;
        this.layoutBottomButtonDone = layoutBottomButtonDone;
        this.listView = listView;
        this.textInviteThemToSetel = textInviteThemToSetel;
        this.textOr = textOr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCirclesInviteNonSetelMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCirclesInviteNonSetelMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root rather than the parent;
        // parent still supplies the root's layout parameters and must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_circles_invite_non_setel_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCirclesInviteNonSetelMembersBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each id is stored before its lookup, so a break leaves id on the view that was missing
        // and skips every lookup after it.
        missingId: {
            id = R.id.button_done;
            Button buttonDone = ViewBindings.findChildViewById(rootView, id);
            if (buttonDone == null) {
                break missingId;
            }

            id = R.id.button_share_invite_link;
            Button buttonShareInviteLink = ViewBindings.findChildViewById(rootView, id);
            if (buttonShareInviteLink == null) {
                break missingId;
            }

            id = R.id.divider_end;
            View dividerEnd = ViewBindings.findChildViewById(rootView, id);
            if (dividerEnd == null) {
                break missingId;
            }

            id = R.id.divider_start;
            View dividerStart = ViewBindings.findChildViewById(rootView, id);
            if (dividerStart == null) {
                break missingId;
            }

            // header_view is looked up fifth. For example, if both header_view and list_view are
            // absent, only header_view is named in the exception.
            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.layout_bottom_button_done;
            Button layoutBottomButtonDone = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomButtonDone == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.text_invite_them_to_setel;
            TextView textInviteThemToSetel = ViewBindings.findChildViewById(rootView, id);
            if (textInviteThemToSetel == null) {
                break missingId;
            }

            id = R.id.text_or;
            TextView textOr = ViewBindings.findChildViewById(rootView, id);
            if (textOr == null) {
                break missingId;
            }

            // The cast needs rootView to be the layout's ConstraintLayout root, not a child view.
            return new FragmentCirclesInviteNonSetelMembersBinding((ConstraintLayout) rootView, buttonDone, buttonShareInviteLink, dividerEnd, dividerStart, headerView, layoutBottomButtonDone, listView, textInviteThemToSetel, textOr);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
