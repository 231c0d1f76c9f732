/*
 * Binds fragment_guest_home: a ConstraintLayout root with a BottomNavigationView and a
 * LinearLayout container. bind finds both by id after inflate builds the tree, and throws an
 * exception naming the first missing id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of layout/fragment_guest_home.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentGuestHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    /**
     * Typed as LinearLayout, so the view at fragment_container must be one. Otherwise bind fails
     * with ClassCastException at the assignment.
     */
    @NonNull
    public final LinearLayout fragmentContainer;

    private FragmentGuestHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigation, @NonNull LinearLayout fragmentContainer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuestHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the root has no parent-derived layout params until a
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuestHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only shapes layout params. The addView below attaches
        // the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_guest_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuestHomeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // bottom_navigation is checked first, so if both children are missing, the exception names
        // bottom_navigation and fragment_container is never looked up.
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new FragmentGuestHomeBinding((ConstraintLayout) rootView, bottomNavigation, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
