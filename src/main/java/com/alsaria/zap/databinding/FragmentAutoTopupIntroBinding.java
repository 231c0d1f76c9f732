/*
 * Wraps the fragment_auto_topup_intro layout and exposes a Button and a MaterialToolbar. inflate
 * builds the view tree and hands its root to bind, which looks up button and then toolbar and
 * returns a binding only when both exist. bind can also be called on a root inflated elsewhere, as
 * long as that root is a ConstraintLayout with both ids among its descendants.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_auto_topup_intro.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentAutoTopupIntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * R.id.button is the same id that the gift card landing binding reads as a ButtonComponent.
     * Here it is typed as Button, so the field type comes from each layout, not from the id.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentAutoTopupIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutoTopupIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutoTopupIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params; attaching is done separately below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_auto_topup_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutoTopupIntroBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button;
            // If button is missing, toolbar is never looked up and the exception names the button
            // id.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after both lookups succeed.
            return new FragmentAutoTopupIntroBinding((ConstraintLayout) rootView, button, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
