/*
 * Binds the select-location layout, found by id under a ConstraintLayout root. inflate creates the
 * tree and passes it to bind, which finds nine children by id and wraps the two included layouts
 * in their own card bindings. All of these go into final fields. bind checks the children in a
 * fixed order and stops at the first absent one, throwing with that id's resource name, so a
 * returned instance has every field filled. Callers either use an inflate overload or pass a tree
 * they inflated themselves to bind, and both paths end in the same checks.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_parking_select_location.xml that its callers read,
 * found by id under a ConstraintLayout root; include_first and include_second are council cards.
 */
public final class FragmentParkingSelectLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView fabFollowMode;

    @NonNull
    public final SetelHeaderView header;

    @NonNull
    public final ImageView iconMarkerCenter;

    /**
     * Nested binding made by passing the view found under include_first to
     * LayoutParkingSelectLocationCardBinding.bind, so callers reach the card's children through
     * this field.
     */
    @NonNull
    public final LayoutParkingSelectLocationCardBinding includeFirst;

    @NonNull
    public final LayoutParkingSelectLocationCardBinding includeSecond;

    /**
     * Typed only as View, so callers need a cast to use any subclass methods on it.
     */
    @NonNull
    public final View notificationCouncilUnderMaintenance;

    @NonNull
    public final TextView searchNearestParking;

    @NonNull
    public final TextView textTitle;

    private FragmentParkingSelectLocationBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull ImageView fabFollowMode, @NonNull SetelHeaderView header, @NonNull ImageView iconMarkerCenter, @NonNull LayoutParkingSelectLocationCardBinding includeFirst, @NonNull LayoutParkingSelectLocationCardBinding includeSecond, @NonNull View notificationCouncilUnderMaintenance, @NonNull TextView searchNearestParking, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.button = button;
        this.fabFollowMode = fabFollowMode;
        this.header = header;
        this.iconMarkerCenter = iconMarkerCenter;
        this.includeFirst = includeFirst;
        this.includeSecond = includeSecond;
        this.notificationCouncilUnderMaintenance = notificationCouncilUnderMaintenance;
        this.searchNearestParking = searchNearestParking;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentParkingSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParkingSelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root that bind expects; a
        // non-null parent still gives it layout params, and attaching happens only after inflation
        // succeeds.
        View root = inflater.inflate(R.layout.fragment_parking_select_location, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParkingSelectLocationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.fab_follow_mode;
            ImageView fabFollowMode = ViewBindings.findChildViewById(rootView, id);
            if (fabFollowMode == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.icon_marker_center;
            ImageView iconMarkerCenter = ViewBindings.findChildViewById(rootView, id);
            if (iconMarkerCenter == null) {
                break missingId;
            }

            id = R.id.include_first;
            // Kept as a plain View here; it becomes a card binding only in the return below, after
            // every other id has been confirmed present.
            View includeFirst = ViewBindings.findChildViewById(rootView, id);
            if (includeFirst == null) {
                break missingId;
            }

            id = R.id.include_second;
            View includeSecond = ViewBindings.findChildViewById(rootView, id);
            if (includeSecond == null) {
                break missingId;
            }

            id = R.id.notification_council_under_maintenance;
            View notificationCouncilUnderMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (notificationCouncilUnderMaintenance == null) {
                break missingId;
            }

            id = R.id.search_nearest_parking;
            TextView searchNearestParking = ViewBindings.findChildViewById(rootView, id);
            if (searchNearestParking == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout, and any other root type
            // throws ClassCastException here rather than the missing-id error. Both include views
            // are wrapped just before construction, so an exception from either nested bind call
            // surfaces from this line.
            return new FragmentParkingSelectLocationBinding((ConstraintLayout) rootView, button, fabFollowMode, header, iconMarkerCenter, LayoutParkingSelectLocationCardBinding.bind(includeFirst), LayoutParkingSelectLocationCardBinding.bind(includeSecond), notificationCouncilUnderMaintenance, searchNearestParking, textTitle);
        }
        // For example, if button through include_second are all found but
        // notification_council_under_maintenance is not, id holds that resource and
        // getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
