/*
 * Binds ten views under a LinearLayout root for callers to fill: six text views, two
 * LinearLayouts, a RecyclerView and a FrameLayout. Both inflate methods create the tree
 * unattached, attach it only on request, and pass the root to bind. bind looks up each id in a
 * fixed order and stops at the first one that is absent, reporting it by resource name in a
 * NullPointerException. Only a complete set reaches the private constructor, so callers may use
 * every field without null checks.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_parking_receipt_summary.xml that its callers read, found by id
 * under a LinearLayout root (the session, fees and car park of a parking receipt).
 */
public final class LayoutParkingReceiptSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * textTwo, textSeven and the four detailText fields are plain TextViews; their names follow
     * the layout's ids, and this class gives the numbers no meaning.
     */
    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView detailText2;

    @NonNull
    public final TextView detailText3;

    @NonNull
    public final TextView detailText8;

    @NonNull
    public final TextView detailText10;

    /**
     * Held as LinearLayouts, so the views at layout_reference_id and layout_station_details must
     * be LinearLayouts or subclasses; any other type throws ClassCastException during bind.
     */
    @NonNull
    public final LinearLayout layoutReferenceId;

    @NonNull
    public final LinearLayout layoutStationDetails;

    /**
     * Only found here; this class sets no adapter on it, so filling the list is left to callers.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Eleven parameters whose order must match the call in bind; six of them are TextViews in a
     * row, so swapping two of those still compiles but binds the wrong views.
     */
    private LayoutParkingReceiptSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView textTwo, @NonNull TextView textSeven, @NonNull TextView detailText2, @NonNull TextView detailText3, @NonNull TextView detailText8, @NonNull TextView detailText10, @NonNull LinearLayout layoutReferenceId, @NonNull LinearLayout layoutStationDetails, @NonNull RecyclerView listView, @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.textTwo = textTwo;
        this.textSeven = textSeven;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText8 = detailText8;
        this.detailText10 = detailText10;
        this.layoutReferenceId = layoutReferenceId;
        this.layoutStationDetails = layoutStationDetails;
        this.listView = listView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutParkingReceiptSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given a container's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutParkingReceiptSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the returned view is the summary root, which bind casts.
        // Attaching happens below only when asked for, and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_parking_receipt_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutParkingReceiptSummaryBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Ten lookups in the order text_two, text_seven, detail_text2, detail_text3, detail_text8,
        // detail_text10, layout_reference_id, layout_station_details, list_view, frame_container.
        // Example: with list_view absent, the first eight succeed, id holds list_view's value at
        // the break, and frame_container is never looked up.
        missingId: {
            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_seven;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.detail_text2;
            TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
            if (detailText2 == null) {
                break missingId;
            }

            id = R.id.detail_text3;
            TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
            if (detailText3 == null) {
                break missingId;
            }

            id = R.id.detail_text8;
            TextView detailText8 = ViewBindings.findChildViewById(rootView, id);
            if (detailText8 == null) {
                break missingId;
            }

            id = R.id.detail_text10;
            TextView detailText10 = ViewBindings.findChildViewById(rootView, id);
            if (detailText10 == null) {
                break missingId;
            }

            id = R.id.layout_reference_id;
            LinearLayout layoutReferenceId = ViewBindings.findChildViewById(rootView, id);
            if (layoutReferenceId == null) {
                break missingId;
            }

            id = R.id.layout_station_details;
            LinearLayout layoutStationDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutStationDetails == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null. The root cast fails with
            // ClassCastException if bind was given something other than a LinearLayout.
            return new LayoutParkingReceiptSummaryBinding((LinearLayout) rootView, textTwo, textSeven, detailText2, detailText3, detailText8, detailText10, layoutReferenceId, layoutStationDetails, listView, frameContainer);
        }
        // The message carries a name of the form package:id/list_view for the id that broke out of
        // the block, not just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
