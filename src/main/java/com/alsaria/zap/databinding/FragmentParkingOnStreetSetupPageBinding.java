/*
 * Wraps an inflated on-street set-up layout so callers reach its recycler view, tab layout and
 * toolbar through typed final fields instead of repeated id lookups. Either inflate overload
 * builds the view tree and hands it to bind, or a caller passes an already inflated tree straight
 * to bind. bind looks up each required child in a fixed order and builds the instance through the
 * private constructor. A missing child stops the lookup and throws a NullPointerException naming
 * that id, so a returned instance never holds a null view.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of layout/fragment_parking_on_street_setup_page.xml that the on-street set-up
 * screen reads, found by id under a LinearLayout root.
 */
public final class FragmentParkingOnStreetSetupPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentParkingOnStreetSetupPageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast from its argument, so a fragment can hand
        // it back as its content view.
        return rootView;
    }

    @NonNull
    public static FragmentParkingOnStreetSetupPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParkingOnStreetSetupPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than parent, while a non-null parent still supplies layout params; adding it by hand
        // afterwards keeps that root for bind.
        View root = inflater.inflate(R.layout.fragment_parking_on_street_setup_page, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParkingOnStreetSetupPageBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentParkingOnStreetSetupPageBinding((LinearLayout) rootView, recyclerView, tabLayout, toolbar);
        }
        // Reached only through a break, since a full match returns inside the block; for example,
        // if recycler_view is found but tab_layout is not, id still holds R.id.tab_layout and the
        // message names that resource in its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
