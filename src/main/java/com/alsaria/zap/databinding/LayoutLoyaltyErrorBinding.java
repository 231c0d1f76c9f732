/*
 * Wraps the loyalty error layout, which exposes no child views: the binding stores just the
 * ConstraintLayout root. inflate builds the tree and bind casts it without any id lookup. The only
 * way bind fails is a ClassCastException for a root of another type.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_loyalty_error.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutLoyaltyErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutLoyaltyErrorBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoyaltyErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoyaltyErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false; a true attachToParent needs a non-null parent for the addView
        // below.
        View root = inflater.inflate(R.layout.layout_loyalty_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoyaltyErrorBinding bind(@NonNull View rootView) {
        return new LayoutLoyaltyErrorBinding((ConstraintLayout) rootView);
    }
}
