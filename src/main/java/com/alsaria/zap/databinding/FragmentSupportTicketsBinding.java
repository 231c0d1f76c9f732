/*
 * Gives typed access to nine views of the support-tickets screen: a swipe-refresh container, two
 * recycler views, an empty-state layout, two buttons and three text views. Both inflate forms
 * inflate the layout and hand its root to bind. bind finds each id under that root in field order,
 * stops at the first one it cannot find, and builds the binding only when all nine are present.
 * The constructor is private, so every instance comes from bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_support_tickets.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentSupportTicketsBinding implements ViewBinding {
    /**
     * Cast to ConstraintLayout in bind and handed back by getRoot; the views in the other fields
     * all sit below it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonViewHistory;

    /**
     * Required just like buttonViewHistory, so bind fails if either id is absent from the layout.
     */
    @NonNull
    public final Button buttonViewHistorySkeleton;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final RecyclerView recyclerViewArticles;

    @NonNull
    public final RecyclerView recyclerViewTickets;

    /**
     * Found by id like the others rather than taken as the root, so the refresh container sits
     * somewhere below the ConstraintLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textCommonIssue;

    /**
     * Typed TextView like textCommonIssue, and just as required; both ids must exist.
     */
    @NonNull
    public final TextView textCommonIssueSkeleton;

    @NonNull
    public final TextView textHelpCentre;

    /**
     * Holds exactly what bind found, in the same order as bind's lookups.
     */
    private FragmentSupportTicketsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonViewHistory, @NonNull Button buttonViewHistorySkeleton, @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView recyclerViewArticles, @NonNull RecyclerView recyclerViewTickets, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textCommonIssue, @NonNull TextView textCommonIssueSkeleton, @NonNull TextView textHelpCentre) {
        this.rootView = rootView;
        this.buttonViewHistory = buttonViewHistory;
        this.buttonViewHistorySkeleton = buttonViewHistorySkeleton;
        this.layoutEmpty = layoutEmpty;
        this.recyclerViewArticles = recyclerViewArticles;
        this.recyclerViewTickets = recyclerViewTickets;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textCommonIssue = textCommonIssue;
        this.textCommonIssueSkeleton = textCommonIssueSkeleton;
        this.textHelpCentre = textHelpCentre;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupportTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but without attaching keeps the layout's own root as the return
        // value while letting its layout_ attributes resolve against parent; the explicit addView
        // then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_support_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportTicketsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The lookups run in field order; for a layout lacking both layout_empty and
        // text_help_centre, the search stops at layout_empty, the third lookup, so only that name
        // appears in the message.
        missingId: {
            id = R.id.button_view_history;
            Button buttonViewHistory = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewHistory == null) {
                break missingId;
            }

            id = R.id.button_view_history_skeleton;
            Button buttonViewHistorySkeleton = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewHistorySkeleton == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            // The two RecyclerView fields come from separate ids, recycler_view_articles then
            // recycler_view_tickets, so neither can stand in for the other.
            id = R.id.recycler_view_articles;
            RecyclerView recyclerViewArticles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewArticles == null) {
                break missingId;
            }

            id = R.id.recycler_view_tickets;
            RecyclerView recyclerViewTickets = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTickets == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.text_common_issue;
            TextView textCommonIssue = ViewBindings.findChildViewById(rootView, id);
            if (textCommonIssue == null) {
                break missingId;
            }

            id = R.id.text_common_issue_skeleton;
            TextView textCommonIssueSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (textCommonIssueSkeleton == null) {
                break missingId;
            }

            id = R.id.text_help_centre;
            TextView textHelpCentre = ViewBindings.findChildViewById(rootView, id);
            if (textHelpCentre == null) {
                break missingId;
            }

            // All nine views are non-null here; a root that is not a ConstraintLayout fails this
            // cast with ClassCastException.
            return new FragmentSupportTicketsBinding((ConstraintLayout) rootView, buttonViewHistory, buttonViewHistorySkeleton, layoutEmpty, recyclerViewArticles, recyclerViewTickets, swipeRefreshLayout, textCommonIssue, textCommonIssueSkeleton, textHelpCentre);
        }
        // Builds the message from the id that triggered the break; the message carries the
        // resource name, not the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
