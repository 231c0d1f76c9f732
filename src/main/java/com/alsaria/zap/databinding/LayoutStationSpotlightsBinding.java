/*
 * Binds the station spotlights section, exposing the notice text for not being at a station and
 * the spotlight RecyclerView. inflate builds the layout and passes the root to bind. bind finds
 * notification_not_in_station and then recycler_view, and either returns a binding with both or
 * throws, naming the first one missing.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_station_spotlights.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutStationSpotlightsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView notificationNotInStation;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind calls it only after both lookups return non-null views.
     */
    private LayoutStationSpotlightsBinding(@NonNull LinearLayout rootView, @NonNull TextView notificationNotInStation, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.notificationNotInStation = notificationNotInStation;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStationSpotlightsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root and it gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStationSpotlightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from returning parent, so bind receives the section
        // root.
        View root = inflater.inflate(R.layout.layout_station_spotlights, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStationSpotlightsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // notification_not_in_station is checked first. If it is missing, recycler_view is never
        // searched and the message names the notice text.
        missingId: {
            id = R.id.notification_not_in_station;
            TextView notificationNotInStation = ViewBindings.findChildViewById(rootView, id);
            if (notificationNotInStation == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutStationSpotlightsBinding((LinearLayout) rootView, notificationNotInStation, recyclerView);
        }
        // id still holds the last id tried, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
