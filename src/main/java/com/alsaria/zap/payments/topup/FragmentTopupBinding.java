/*
 * View binding for the top-up fragment layout, whose root is a FrameLayout. Each inflate overload
 * ends in bind, which wraps the root.
 */
package com.alsaria.zap.payments.topup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;

/**
 * Holds the root of layout/fragment_topup.xml; the top-up screens' nav host inside it is found by
 * its fragment tag, not through this binding.
 */
public final class FragmentTopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentTopupBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false and added by hand, so the returned view is always the layout
        // root, never the parent.
        View root = inflater.inflate(R.layout.fragment_topup, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTopupBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null argument, so this check does.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout throws a ClassCastException.
        return new FragmentTopupBinding((FrameLayout) rootView);
    }
}
