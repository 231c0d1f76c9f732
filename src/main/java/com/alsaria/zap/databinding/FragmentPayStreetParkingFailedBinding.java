/*
 * Wraps the inflated fragment_pay_street_parking_failed layout together with seven child views
 * found by id, so callers use final fields instead of repeated lookups. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor, so every instance holds a
 * non-null view in each field. bind searches for the ids in a fixed order and stops at the first
 * one that is absent, throwing instead of returning a partial binding.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_pay_street_parking_failed.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPayStreetParkingFailedBinding implements ViewBinding {
    /**
     * The layout's top view, stored already cast to ConstraintLayout by bind; getRoot returns it,
     * and it is the view a caller places on screen.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent buttonSecondary;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ButtonComponent primaryButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has found every view before this runs.
     */
    private FragmentPayStreetParkingFailedBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent buttonSecondary, @NonNull SetelHeaderView headerView, @NonNull ImageView imageView, @NonNull ButtonComponent primaryButton, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonSecondary = buttonSecondary;
        this.headerView = headerView;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayStreetParkingFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is left
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayStreetParkingFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when a parent is given: the parent only supplies layout
        // params, and attaching is done by addView below so that bind still receives the inflated
        // root rather than the parent. When attachToParent is true, parent must not be null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_pay_street_parking_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayStreetParkingFailedBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step sets id before searching, so a break leaves id naming the view that failed.
        // For example, if header_view is absent, the search stops there and the later ids are
        // never tried.
        missingId: {
            id = R.id.button_secondary;
            ButtonComponent buttonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondary == null) {
                break missingId;
            }

            id = R.id.header_view;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.primary_button;
            ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new FragmentPayStreetParkingFailedBinding((ConstraintLayout) rootView, buttonSecondary, headerView, imageView, primaryButton, subtitleText, titleText, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the missing view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
