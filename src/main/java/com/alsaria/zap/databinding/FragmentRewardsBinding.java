/*
 * Finds the rewards screen's views: a chat button, a RecyclerView, its SwipeRefreshLayout, a
 * toolbar and two included sub-layouts, each wrapped in its own binding. Both inflate overloads
 * inflate R.layout.fragment_rewards and then call bind. For each include, bind finds the include's
 * root view by id and passes it to that sub-layout's own bind. The nested bindings are therefore
 * built inside this one, and their failures surface through it.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_rewards.xml that its callers read,
 * found by id under a ConstraintLayout root; the empty state and the error header are included layouts.
 */
public final class FragmentRewardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonChat;

    /**
     * A nested binding, not a view; the included layout's views are reached through this object.
     */
    @NonNull
    public final LayoutRewardsEmptyBinding emptyBinding;

    @NonNull
    public final LayoutRewardsErrorHeaderBinding headerBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonChat, @NonNull LayoutRewardsEmptyBinding emptyBinding, @NonNull LayoutRewardsErrorHeaderBinding headerBinding, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonChat = buttonChat;
        this.emptyBinding = emptyBinding;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root given to bind, the ancestor of every view held in the fields.
        return rootView;
    }

    @NonNull
    public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's LayoutParams; attachToParent decides whether the
        // addView below runs.
        View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRewardsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is updated before every lookup, so the message names the first missing id. For
        // example, with empty_binding absent the exception names empty_binding, and recycler_view
        // is never searched.
        missingId: {
            id = R.id.button_chat;
            Button buttonChat = ViewBindings.findChildViewById(rootView, id);
            if (buttonChat == null) {
                break missingId;
            }

            id = R.id.empty_binding;
            View emptyBinding = ViewBindings.findChildViewById(rootView, id);
            if (emptyBinding == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, and nothing here catches what it
            // throws. A failure inside the included layout therefore escapes this method, and the
            // views after it are never searched.
            LayoutRewardsEmptyBinding binding_emptyBinding = LayoutRewardsEmptyBinding.bind(emptyBinding);

            id = R.id.header_binding;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // As with the empty layout, the header include's root is handed on, and the nested
            // binding is kept rather than the raw view.
            LayoutRewardsErrorHeaderBinding binding_headerBinding = LayoutRewardsErrorHeaderBinding.bind(headerBinding);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The constructor receives the nested bindings, not the include root views.
            return new FragmentRewardsBinding((ConstraintLayout) rootView, buttonChat, binding_emptyBinding, binding_headerBinding, recyclerView, swipeRefreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
