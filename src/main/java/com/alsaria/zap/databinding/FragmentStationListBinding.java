/*
 * Gives callers typed, named access to the five views of one inflated
 * R.layout.fragment_station_list tree, whose root is a LinearLayout rather than a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind looks each id up once and
 * throws on the first one missing, so a returned binding always has every field set.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_station_list.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class FragmentStationListBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class; getRoot returns it with
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonSearch;

    @NonNull
    public final FrameLayout layoutFilterButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The framework android.widget.SearchView type. The view found under search_view is assigned
     * to this type, so it must be that class or a subclass.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView textFilterCount;

    private FragmentStationListBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonSearch, @NonNull FrameLayout layoutFilterButton, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull TextView textFilterCount) {
        this.rootView = rootView;
        this.buttonSearch = buttonSearch;
        this.layoutFilterButton = layoutFilterButton;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.textFilterCount = textFilterCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the new root is returned even when parent is
     * given. A non-null parent still lets LayoutInflater build the root's layout params.
     */
    @NonNull
    public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_station_list, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked alphabetically from button_search to text_filter_count. A null from
     * findChildViewById at any step skips the return and reports that step's id, so with
     * search_view and text_filter_count both absent, search_view is named.
     */
    @NonNull
    public static FragmentStationListBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_search;
            ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
            if (buttonSearch == null) {
                break missingId;
            }

            id = R.id.layout_filter_button;
            FrameLayout layoutFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.text_filter_count;
            TextView textFilterCount = ViewBindings.findChildViewById(rootView, id);
            if (textFilterCount == null) {
                break missingId;
            }

            // The cast means bind must be given the root of this layout, not one of its children
            // or a tree with a different root class.
            return new FragmentStationListBinding((LinearLayout) rootView, buttonSearch, layoutFilterButton, recyclerView, searchView, textFilterCount);
        }
        // getResourceName turns the failing id into its package:type/entry name, so the message
        // names the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
