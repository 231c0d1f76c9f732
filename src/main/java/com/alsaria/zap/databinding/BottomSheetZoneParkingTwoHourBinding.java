/*
 * Binds the seven views of a zone parking information sheet: a confirm button, two zone rows with
 * their labels, a title and a description. inflate creates the tree and attaches it only if asked,
 * then calls bind. bind resolves the ids in declaration order and builds the binding once all are
 * found. If any is absent, it throws naming the first missing one. Callers get fixed references,
 * so any later changes to texts or visibility go through these fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_zone_parking_two_hour.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetZoneParkingTwoHourBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonGotIt;

    /**
     * The container for the normal zone row; textZoneNormal is looked up separately, so bind does
     * not require it to sit inside this layout.
     */
    @NonNull
    public final LinearLayout layoutZoneNormal;

    /**
     * The container for the other zone row; it is also required, independent of which row a caller
     * shows.
     */
    @NonNull
    public final LinearLayout layoutZoneTwoJam;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textZoneNormal;

    @NonNull
    public final TextView textZoneTwoJam;

    /**
     * Private and reached only from bind, which guarantees that all seven arguments are non-null.
     */
    private BottomSheetZoneParkingTwoHourBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGotIt, @NonNull LinearLayout layoutZoneNormal, @NonNull LinearLayout layoutZoneTwoJam, @NonNull TextView textDescription, @NonNull TextView textTitle, @NonNull TextView textZoneNormal, @NonNull TextView textZoneTwoJam) {
        this.rootView = rootView;
        this.buttonGotIt = buttonGotIt;
        this.layoutZoneNormal = layoutZoneNormal;
        this.layoutZoneTwoJam = layoutZoneTwoJam;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
        this.textZoneNormal = textZoneNormal;
        this.textZoneTwoJam = textZoneTwoJam;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetZoneParkingTwoHourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetZoneParkingTwoHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's root; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_zone_parking_two_hour, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetZoneParkingTwoHourBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.button_got_it;
            Button buttonGotIt = ViewBindings.findChildViewById(rootView, id);
            if (buttonGotIt == null) {
                break missingId;
            }

            id = R.id.layout_zone_normal;
            LinearLayout layoutZoneNormal = ViewBindings.findChildViewById(rootView, id);
            if (layoutZoneNormal == null) {
                break missingId;
            }

            id = R.id.layout_zone_two_jam;
            LinearLayout layoutZoneTwoJam = ViewBindings.findChildViewById(rootView, id);
            if (layoutZoneTwoJam == null) {
                break missingId;
            }

            // These ids also appear in the update prompt layout, but each lookup searches only
            // under this rootView, so the shared names do not clash.
            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_zone_normal;
            TextView textZoneNormal = ViewBindings.findChildViewById(rootView, id);
            if (textZoneNormal == null) {
                break missingId;
            }

            id = R.id.text_zone_two_jam;
            TextView textZoneTwoJam = ViewBindings.findChildViewById(rootView, id);
            if (textZoneTwoJam == null) {
                break missingId;
            }

            // Builds the binding only after the seventh lookup; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new BottomSheetZoneParkingTwoHourBinding((ConstraintLayout) rootView, buttonGotIt, layoutZoneNormal, layoutZoneTwoJam, textDescription, textTitle, textZoneNormal, textZoneTwoJam);
        }
        // id holds the last assigned lookup, which is the one that returned null, because every
        // break follows its own assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
