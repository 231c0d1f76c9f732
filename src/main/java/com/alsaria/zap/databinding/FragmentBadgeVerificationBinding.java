/*
 * Builds the badge verification screen's view tree and exposes its required views as final fields.
 * Both inflate calls create the tree and pass it to bind. bind looks up four ids in a fixed order
 * and either constructs the binding or throws, so no instance exists with a null field. getRoot
 * hands back the root that holds these views.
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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_badge_verification.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentBadgeVerificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so the only way in is bind, after all four lookups have succeeded.
     */
    private FragmentBadgeVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSubmit, @NonNull RecyclerView recyclerView, @NonNull TextView textTitle, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBadgeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBadgeVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root; a non-null parent still lends
        // its layout params to the root, and attaching happens below if asked.
        View root = inflater.inflate(R.layout.fragment_badge_verification, parent, false);
        // True with a null parent fails on addView, so a parent is required whenever
        // attachToParent is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBadgeVerificationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step sets id before its lookup and breaks out on null, so the error names the first
        // missing view: with recycler_view absent, id stays R.id.recycler_view, and text_title and
        // toolbar are never searched.
        missingId: {
            id = R.id.button_submit;
            Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentBadgeVerificationBinding((ConstraintLayout) rootView, buttonSubmit, recyclerView, textTitle, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
