/*
 * Gives callers typed, named access to the views of one inflated R.layout.fragment_station_filter
 * tree: four RecyclerViews, two Buttons and four TextViews under a ConstraintLayout root. The
 * inflate overloads build the tree and pass it to bind. bind looks up every id and throws on the
 * first one missing, so a returned binding always has all ten fields set.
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

/**
 * Holds the views of layout/fragment_station_filter.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentStationFilterBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView fourthList;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView textFacilities;

    @NonNull
    public final TextView textFnb;

    @NonNull
    public final TextView textFuel;

    @NonNull
    public final TextView textSetelServices;

    @NonNull
    public final RecyclerView thirdList;

    /**
     * Private, so instances come only from bind after all ten lookups pass; the arguments are
     * stored without checks.
     */
    private FragmentStationFilterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView firstList, @NonNull RecyclerView fourthList, @NonNull Button primaryButton, @NonNull RecyclerView secondList, @NonNull Button secondaryButton, @NonNull TextView textFacilities, @NonNull TextView textFnb, @NonNull TextView textFuel, @NonNull TextView textSetelServices, @NonNull RecyclerView thirdList) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.fourthList = fourthList;
        this.primaryButton = primaryButton;
        this.secondList = secondList;
        this.secondaryButton = secondaryButton;
        this.textFacilities = textFacilities;
        this.textFnb = textFnb;
        this.textFuel = textFuel;
        this.textSetelServices = textSetelServices;
        this.thirdList = thirdList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout params from its layout_
     * attributes until a container adds it.
     */
    @NonNull
    public static FragmentStationFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the new root, not parent, comes back. A non-null
     * parent still supplies the root's layout params.
     */
    @NonNull
    public static FragmentStationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_station_filter, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids are checked in alphabetical order, not list order: first_list, fourth_list,
     * primary_button, second_list, and so on. Only the first failure is reported, so when both
     * second_list and fourth_list are absent the exception names fourth_list. rootView must be a
     * ConstraintLayout for the cast at the return.
     */
    @NonNull
    public static FragmentStationFilterBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.first_list;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.fourth_list;
            RecyclerView fourthList = ViewBindings.findChildViewById(rootView, id);
            if (fourthList == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.second_list;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.text_facilities;
            TextView textFacilities = ViewBindings.findChildViewById(rootView, id);
            if (textFacilities == null) {
                break missingId;
            }

            id = R.id.text_fnb;
            TextView textFnb = ViewBindings.findChildViewById(rootView, id);
            if (textFnb == null) {
                break missingId;
            }

            id = R.id.text_fuel;
            TextView textFuel = ViewBindings.findChildViewById(rootView, id);
            if (textFuel == null) {
                break missingId;
            }

            id = R.id.text_setel_services;
            TextView textSetelServices = ViewBindings.findChildViewById(rootView, id);
            if (textSetelServices == null) {
                break missingId;
            }

            id = R.id.third_list;
            RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
            if (thirdList == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view; the cast fails unless rootView
            // is a ConstraintLayout.
            return new FragmentStationFilterBinding((ConstraintLayout) rootView, firstList, fourthList, primaryButton, secondList, secondaryButton, textFacilities, textFnb, textFuel, textSetelServices, thirdList);
        }
        // getResourceName turns the failing id into its package:type/entry name, so the message
        // names the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
