/*
 * Binds one inflated layout under a CoordinatorLayout root to seven typed children: a Button, a
 * LinearLayout, two SwipeRefreshLayouts, a RecyclerView, a TextView and a plain View. inflate
 * builds the tree and hands its root to bind. bind resolves the ids in a fixed order from
 * button_menu to view_counter_background and stops at the first one absent. The binding keeps
 * references only and sets no listeners or state on any view.
 */
package com.alsaria.zap.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_inbox_list.xml that its callers read,
 * found by id under a CoordinatorLayout root.
 */
public final class FragmentInboxListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button buttonMenu;

    @NonNull
    public final LinearLayout layoutInbox;

    /**
     * One of two SwipeRefreshLayout fields. bind fills it from layout_swipe_refresh_empty, a
     * different id from the one used for topRefreshLayout, so the two fields come from separate
     * lookups.
     */
    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefreshEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textCounterUnread;

    @NonNull
    public final SwipeRefreshLayout topRefreshLayout;

    @NonNull
    public final View viewCounterBackground;

    /**
     * Arguments are positional and two share the SwipeRefreshLayout type, so swapping them in the
     * call from bind would still compile but cross the fields.
     */
    private FragmentInboxListBinding(@NonNull CoordinatorLayout rootView, @NonNull Button buttonMenu, @NonNull LinearLayout layoutInbox, @NonNull SwipeRefreshLayout layoutSwipeRefreshEmpty, @NonNull RecyclerView recyclerView, @NonNull TextView textCounterUnread, @NonNull SwipeRefreshLayout topRefreshLayout, @NonNull View viewCounterBackground) {
        this.rootView = rootView;
        this.buttonMenu = buttonMenu;
        this.layoutInbox = layoutInbox;
        this.layoutSwipeRefreshEmpty = layoutSwipeRefreshEmpty;
        this.recyclerView = recyclerView;
        this.textCounterUnread = textCounterUnread;
        this.topRefreshLayout = topRefreshLayout;
        this.viewCounterBackground = viewCounterBackground;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInboxListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached with no container-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInboxListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than parent; bind
        // needs that root to cast it.
        View root = inflater.inflate(R.layout.fragment_inbox_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInboxListBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is set before each search, so after a break it names the failing view. For example,
        // if the first four ids resolve but text_counter_unread does not, the message names
        // text_counter_unread and the last two lookups are skipped.
        missingId: {
            id = R.id.button_menu;
            Button buttonMenu = ViewBindings.findChildViewById(rootView, id);
            if (buttonMenu == null) {
                break missingId;
            }

            id = R.id.layout_inbox;
            LinearLayout layoutInbox = ViewBindings.findChildViewById(rootView, id);
            if (layoutInbox == null) {
                break missingId;
            }

            id = R.id.layout_swipe_refresh_empty;
            SwipeRefreshLayout layoutSwipeRefreshEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwipeRefreshEmpty == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_counter_unread;
            TextView textCounterUnread = ViewBindings.findChildViewById(rootView, id);
            if (textCounterUnread == null) {
                break missingId;
            }

            id = R.id.top_refresh_layout;
            SwipeRefreshLayout topRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (topRefreshLayout == null) {
                break missingId;
            }

            id = R.id.view_counter_background;
            View viewCounterBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewCounterBackground == null) {
                break missingId;
            }

            // Cast to CoordinatorLayout. A root of another container type throws
            // ClassCastException, even though all seven lookups already succeeded.
            return new FragmentInboxListBinding((CoordinatorLayout) rootView, buttonMenu, layoutInbox, layoutSwipeRefreshEmpty, recyclerView, textCounterUnread, topRefreshLayout, viewCounterBackground);
        }
        // Only a break reaches here; the resource name makes the message readable instead of a raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
