/*
 * Binds the vehicle brands screen. inflate builds the view tree from the layout and passes its
 * root to bind. bind looks up nine views by id: an app bar with its shadow and top layout, a
 * toolbar, two lists and three text views. Construction is all-or-nothing; bind returns a binding
 * with every field set or throws naming the first absent id. The two RecyclerViews are separate
 * fields, so each can be given its own adapter by the code holding the binding.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_vehicle_brands.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentVehicleBrandsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Declared as a plain View, so any view class under app_bar_shadow satisfies the lookup.
     */
    @NonNull
    public final View appBarShadow;

    /**
     * One of two lists in this layout; recyclerViewPopularBrands is the other, and each is found
     * by its own id.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final RecyclerView recyclerViewPopularBrands;

    @NonNull
    public final TextView textPopular;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so instances come only from bind, and only once all nine views are found.
     */
    private FragmentVehicleBrandsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull View appBarShadow, @NonNull RecyclerView firstList, @NonNull TextView fourthText, @NonNull LinearLayout layoutTop, @NonNull RecyclerView recyclerViewPopularBrands, @NonNull TextView textPopular, @NonNull TextView thirdText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarShadow = appBarShadow;
        this.firstList = firstList;
        this.fourthText = fourthText;
        this.layoutTop = layoutTop;
        this.recyclerViewPopularBrands = recyclerViewPopularBrands;
        this.textPopular = textPopular;
        this.thirdText = thirdText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleBrandsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the layout's root; parent, when non-null, only supplies
        // its layout parameters.
        View root = inflater.inflate(R.layout.fragment_vehicle_brands, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleBrandsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups follow a fixed order and the first null stops them: a layout without layout_top
        // finds appBar, appBarShadow, firstList and fourthText, then breaks out with id equal to
        // R.id.layout_top, leaving the last four ids unsearched.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.app_bar_shadow;
            // Typed as View, this lookup can fail only when no view has the id, never through a
            // class mismatch.
            View appBarShadow = ViewBindings.findChildViewById(rootView, id);
            if (appBarShadow == null) {
                break missingId;
            }

            id = R.id.first_list;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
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

            id = R.id.recycler_view_popular_brands;
            RecyclerView recyclerViewPopularBrands = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPopularBrands == null) {
                break missingId;
            }

            id = R.id.text_popular;
            TextView textPopular = ViewBindings.findChildViewById(rootView, id);
            if (textPopular == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Every lookup has succeeded; the cast to ConstraintLayout throws ClassCastException
            // if the layout's root is another class.
            return new FragmentVehicleBrandsBinding((ConstraintLayout) rootView, appBar, appBarShadow, firstList, fourthText, layoutTop, recyclerViewPopularBrands, textPopular, thirdText, toolbar);
        }
        // id still holds the id whose lookup came back null, so the message names exactly the view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
