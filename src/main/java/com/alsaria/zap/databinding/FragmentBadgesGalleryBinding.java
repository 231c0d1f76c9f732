/*
 * Builds the badges gallery screen's view tree and exposes five required views as final fields,
 * among them a swipe-to-refresh container and two toolbars. inflate creates the tree without
 * attaching it, adds it to the parent if asked and passes it to bind. bind checks each id in order
 * and either returns a complete binding or throws, naming the first id it could not find.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Holds the views of layout/fragment_badges_gallery.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentBadgesGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget with this id is accepted.
     */
    @NonNull
    public final View emptyMessage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Typed as MaterialToolbar, so a view of another class under toolbar_shadow fails the lookup's
     * cast.
     */
    @NonNull
    public final MaterialToolbar toolbarShadow;

    private FragmentBadgesGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyMessage, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar, @NonNull MaterialToolbar toolbarShadow) {
        this.rootView = rootView;
        this.emptyMessage = emptyMessage;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBadgesGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBadgesGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is left to the check
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_badges_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBadgesGalleryBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // findChildViewById is generic, so a view with the right id but the wrong class raises
        // ClassCastException at the assignment and does not take this null path; only an absent id
        // breaks out.
        missingId: {
            id = R.id.empty_message;
            View emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Looked up last, so if both toolbars were missing, the message would name toolbar,
            // not toolbar_shadow.
            id = R.id.toolbar_shadow;
            MaterialToolbar toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            return new FragmentBadgesGalleryBinding((ConstraintLayout) rootView, emptyMessage, recyclerView, swipeRefresh, toolbar, toolbarShadow);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
