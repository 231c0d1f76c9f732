/*
 * Inflates a support ticket list item layout, or takes an inflated view, and finds three TextViews
 * beneath it by id, holding them with the ConstraintLayout root. bind is the only path to an
 * instance and throws a NullPointerException naming the first id not found. A root of any other
 * class fails at the cast.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/item_support_ticket.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ItemSupportTicketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textSubject;

    @NonNull
    public final TextView textUnreadCount;

    @NonNull
    public final TextView textUpdatedAt;

    private ItemSupportTicketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textSubject,
            @NonNull TextView textUnreadCount, @NonNull TextView textUpdatedAt) {
        this.rootView = rootView;
        this.textSubject = textSubject;
        this.textUnreadCount = textUnreadCount;
        this.textUpdatedAt = textUpdatedAt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no layout params from a parent; pass a parent to the other
        // overload when they are needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSupportTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching applies its LayoutParams. addView below
        // attaches only on request and throws if parent is null.
        View root = inflater.inflate(R.layout.item_support_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSupportTicketBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run subject, unread count, then updated-at; with several missing, the earliest
        // in this order is the one reported.
        missingId: {
            id = R.id.text_subject;
            TextView textSubject = ViewBindings.findChildViewById(rootView, id);
            if (textSubject == null) {
                break missingId;
            }

            id = R.id.text_unread_count;
            TextView textUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (textUnreadCount == null) {
                break missingId;
            }

            id = R.id.text_updated_at;
            TextView textUpdatedAt = ViewBindings.findChildViewById(rootView, id);
            if (textUpdatedAt == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even
            // though all three views were found.
            return new ItemSupportTicketBinding((ConstraintLayout) rootView, textSubject, textUnreadCount, textUpdatedAt);
        }
        // The int id is turned back into its package:id/name string so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
