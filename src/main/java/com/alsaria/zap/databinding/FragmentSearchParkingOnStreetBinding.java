/*
 * Inflates or wraps the on-street parking search layout and exposes a banner text, a list, a
 * search field and the toolbar. Both inflate overloads end in bind, which looks up the four ids
 * below the root in order and throws a NullPointerException naming the first one that is missing.
 * Only when all four are found is the root cast to ConstraintLayout and the binding built.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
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
 * Holds the views of layout/fragment_search_parking_on_street.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentSearchParkingOnStreetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView notificationBannerSelectCorrectStreet;

    @NonNull
    public final RecyclerView rvListParkingOnStreet;

    /**
     * The framework android.widget.SearchView, as imported, not the AndroidX one; a view of the
     * other class under this id fails the lookup's cast.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, after all four lookups have returned non-null.
     */
    private FragmentSearchParkingOnStreetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView notificationBannerSelectCorrectStreet, @NonNull RecyclerView rvListParkingOnStreet, @NonNull SearchView searchView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.notificationBannerSelectCorrectStreet = notificationBannerSelectCorrectStreet;
        this.rvListParkingOnStreet = rvListParkingOnStreet;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchParkingOnStreetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and the caller must add it to a
        // view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchParkingOnStreetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies only layout params; attaching is done below and needs a non-null parent
        // when attachToParent is true, and stays in place even if bind then throws.
        View root = inflater.inflate(R.layout.fragment_search_parking_on_street, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the four ids in field order and leaves the labeled block at the first null, so
     * later views are never searched.
     */
    @NonNull
    public static FragmentSearchParkingOnStreetBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.notification_banner_select_correct_street;
            TextView notificationBannerSelectCorrectStreet = ViewBindings.findChildViewById(rootView, id);
            if (notificationBannerSelectCorrectStreet == null) {
                break missingId;
            }

            id = R.id.rv_list_parking_on_street;
            RecyclerView rvListParkingOnStreet = ViewBindings.findChildViewById(rootView, id);
            if (rvListParkingOnStreet == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after every lookup; a root of another class
            // throws ClassCastException here.
            return new FragmentSearchParkingOnStreetBinding((ConstraintLayout) rootView, notificationBannerSelectCorrectStreet, rvListParkingOnStreet, searchView, toolbar);
        }
        // id still holds the failing lookup, for example R.id.search_view when the banner and list
        // were found and the search field was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
