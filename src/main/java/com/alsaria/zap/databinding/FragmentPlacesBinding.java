/*
 * Resolves the sixteen required child views of the places layout into final typed fields: buttons,
 * two RecyclerViews, a SearchView, a TabLayout, a toolbar, and several labels and containers. The
 * inflate overloads build the tree from R.layout.fragment_places and hand it to bind, and bind can
 * also be used alone on a tree inflated elsewhere. Either every lookup succeeds and the private
 * constructor stores the views, or bind stops with a NullPointerException naming the first missing
 * id. A caller never receives a partly filled binding.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of layout/fragment_places.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPlacesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnFocusUserLocation;

    @NonNull
    public final Button buttonShowNearestStation;

    /**
     * Typed as plain View, so the layout may put any view class under this id. Callers get only
     * View methods unless they cast.
     */
    @NonNull
    public final View cardNoPlaces;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Declared as Button whatever its name suggests, so the view under layout_filter_button must
     * be a Button or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final Button layoutFilterButton;

    @NonNull
    public final LinearLayout layoutNoStationFound;

    @NonNull
    public final Button layoutViewListButton;

    @NonNull
    public final LinearLayout layoutViewListResult;

    /**
     * One of two RecyclerViews told apart only by their ids; each keeps its own adapter and layout
     * manager, which are set by callers.
     */
    @NonNull
    public final RecyclerView recyclerPlaceCards;

    @NonNull
    public final RecyclerView recyclerPlacesList;

    /**
     * The platform android.widget.SearchView. A layout that used the AppCompat SearchView here
     * would fail the cast in bind, because that class does not extend this one.
     */
    @NonNull
    public final SearchView searchView;

    /**
     * Only the Material TabLayout container is bound; individual tabs are reached through its own
     * API.
     */
    @NonNull
    public final TabLayout tabLayoutPlaceTypes;

    @NonNull
    public final TextView textFilterCount;

    @NonNull
    public final TextView textNearbyLabel;

    @NonNull
    public final TextView textViewMode;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow the order of the lookups in bind, which is alphabetical by id. A new view
     * must be added to the fields, to this list and to bind in matching positions.
     */
    private FragmentPlacesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFocusUserLocation, @NonNull Button buttonShowNearestStation, @NonNull View cardNoPlaces, @NonNull LinearLayout layoutContent, @NonNull Button layoutFilterButton, @NonNull LinearLayout layoutNoStationFound, @NonNull Button layoutViewListButton, @NonNull LinearLayout layoutViewListResult, @NonNull RecyclerView recyclerPlaceCards, @NonNull RecyclerView recyclerPlacesList, @NonNull SearchView searchView, @NonNull TabLayout tabLayoutPlaceTypes, @NonNull TextView textFilterCount, @NonNull TextView textNearbyLabel, @NonNull TextView textViewMode, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnFocusUserLocation = btnFocusUserLocation;
        this.buttonShowNearestStation = buttonShowNearestStation;
        this.cardNoPlaces = cardNoPlaces;
        this.layoutContent = layoutContent;
        this.layoutFilterButton = layoutFilterButton;
        this.layoutNoStationFound = layoutNoStationFound;
        this.layoutViewListButton = layoutViewListButton;
        this.layoutViewListResult = layoutViewListResult;
        this.recyclerPlaceCards = recyclerPlaceCards;
        this.recyclerPlacesList = recyclerPlacesList;
        this.searchView = searchView;
        this.tabLayoutPlaceTypes = tabLayoutPlaceTypes;
        this.textFilterCount = textFilterCount;
        this.textNearbyLabel = textNearbyLabel;
        this.textViewMode = textViewMode;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when attaching, so the parent only supplies layout params here;
        // the attach happens explicitly below.
        View root = inflater.inflate(R.layout.fragment_places, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlacesBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each step stores its id before searching, so breaking out leaves id naming the view that
        // was not found. Only the first missing view is reported, even if several are absent.
        missingId: {
            id = R.id.btn_focus_user_location;
            Button btnFocusUserLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnFocusUserLocation == null) {
                break missingId;
            }

            id = R.id.button_show_nearest_station;
            Button buttonShowNearestStation = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowNearestStation == null) {
                break missingId;
            }

            id = R.id.card_no_places;
            // Fetched as plain View, so this step cannot fail a cast; only an absent id stops it.
            View cardNoPlaces = ViewBindings.findChildViewById(rootView, id);
            if (cardNoPlaces == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_filter_button;
            Button layoutFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterButton == null) {
                break missingId;
            }

            id = R.id.layout_no_station_found;
            LinearLayout layoutNoStationFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoStationFound == null) {
                break missingId;
            }

            id = R.id.layout_view_list_button;
            Button layoutViewListButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewListButton == null) {
                break missingId;
            }

            id = R.id.layout_view_list_result;
            LinearLayout layoutViewListResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewListResult == null) {
                break missingId;
            }

            id = R.id.recycler_place_cards;
            RecyclerView recyclerPlaceCards = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPlaceCards == null) {
                break missingId;
            }

            id = R.id.recycler_places_list;
            RecyclerView recyclerPlacesList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPlacesList == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tab_layout_place_types;
            TabLayout tabLayoutPlaceTypes = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutPlaceTypes == null) {
                break missingId;
            }

            id = R.id.text_filter_count;
            TextView textFilterCount = ViewBindings.findChildViewById(rootView, id);
            if (textFilterCount == null) {
                break missingId;
            }

            id = R.id.text_nearby_label;
            TextView textNearbyLabel = ViewBindings.findChildViewById(rootView, id);
            if (textNearbyLabel == null) {
                break missingId;
            }

            id = R.id.text_view_mode;
            TextView textViewMode = ViewBindings.findChildViewById(rootView, id);
            if (textViewMode == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Checked last, so a missing toolbar is reported only when all fifteen earlier views
            // were found.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root element of the layout is not a
            // ConstraintLayout.
            return new FragmentPlacesBinding((ConstraintLayout) rootView, btnFocusUserLocation, buttonShowNearestStation, cardNoPlaces, layoutContent, layoutFilterButton, layoutNoStationFound, layoutViewListButton, layoutViewListResult, recyclerPlaceCards, recyclerPlacesList, searchView, tabLayoutPlaceTypes, textFilterCount, textNearbyLabel, textViewMode, toolbar);
        }
        // getResourceName turns the int id into its package:id/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
