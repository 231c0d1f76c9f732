/*
 * Wraps the inflated fragment_vehicle_engine_capacity layout so callers reach its nine child views
 * through final fields instead of searching for them each time. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id in a fixed order and builds
 * the object only when every view is present. If a view is absent, the search stops there and a
 * NullPointerException names that id, so a returned binding never holds a null field. The layout
 * root must be a ConstraintLayout, because bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_vehicle_engine_capacity.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentVehicleEngineCapacityBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View appBarShadow;

    @NonNull
    public final Button buttonSkip;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so the only way to get an instance is through bind, after all nine views have been
     * checked for null.
     */
    private FragmentVehicleEngineCapacityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull View appBarShadow, @NonNull Button buttonSkip, @NonNull TextView firstText, @NonNull TextView fourthText, @NonNull LinearLayout layoutTop, @NonNull RecyclerView recyclerView, @NonNull TextView secondText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarShadow = appBarShadow;
        this.buttonSkip = buttonSkip;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.layoutTop = layoutTop;
        this.recyclerView = recyclerView;
        this.secondText = secondText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleEngineCapacityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root receives no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleEngineCapacityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when the caller wants attaching. The parent still
        // supplies layout params, and the call returns the layout's own root instead of the
        // parent, which is the view bind must receive. When attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_vehicle_engine_capacity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleEngineCapacityBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The labeled block gives every failed lookup the same exit. Each break skips the
        // constructor call and lands on the error path below, with id still holding the view that
        // was not found.
        missingId: {
            id = R.id.app_bar;
            // findChildViewById searches the root's descendants and returns null when nothing
            // matches. Its generic result is cast to the declared local type, so a view of another
            // class under this id throws ClassCastException here instead of returning null.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.app_bar_shadow;
            View appBarShadow = ViewBindings.findChildViewById(rootView, id);
            if (appBarShadow == null) {
                break missingId;
            }

            id = R.id.button_skip;
            Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkip == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new FragmentVehicleEngineCapacityBinding((ConstraintLayout) rootView, appBar, appBarShadow, buttonSkip, firstText, fourthText, layoutTop, recyclerView, secondText, toolbar);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        // For example, if app_bar and app_bar_shadow are found but button_skip is not, id holds
        // R.id.button_skip, that name is reported, and the ids after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
