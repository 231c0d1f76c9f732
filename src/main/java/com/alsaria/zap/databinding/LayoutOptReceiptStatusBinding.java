/*
 * Binds four views under a LinearLayout root for callers to fill: two text views, a LinearLayout
 * and a FrameLayout. Both inflate methods end in bind. bind looks up text_view8, text_view9,
 * layout_station_details and frame_layout in that order and builds the holder only when all four
 * exist. Any missing one ends in a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_opt_receipt_status.xml that its callers read, found by id
 * under a LinearLayout root (the station and its map on an OPT receipt).
 */
public final class LayoutOptReceiptStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The numbered names come straight from the layout's ids text_view8 and text_view9; nothing in
     * this class gives the numbers a meaning.
     */
    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final LinearLayout layoutStationDetails;

    /**
     * Found through the generic findChildViewById, so the view at frame_layout must be a
     * FrameLayout or a subclass of it; any other type throws ClassCastException at the assignment
     * in bind.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Private, and reached only from bind after every lookup succeeded.
     */
    private LayoutOptReceiptStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull LinearLayout layoutStationDetails, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.layoutStationDetails = layoutStationDetails;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptReceiptStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given a container's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptReceiptStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the receipt root instead of the parent. A
        // true attachToParent with a null parent throws at the addView call.
        View root = inflater.inflate(R.layout.layout_opt_receipt_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptReceiptStatusBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Example: if layout_station_details is absent, both text views are found, id holds
        // layout_station_details when the break fires, and frame_layout is never looked up.
        missingId: {
            id = R.id.text_view8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.text_view9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.layout_station_details;
            LinearLayout layoutStationDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutStationDetails == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind is handed a view that is not a
            // LinearLayout.
            return new LayoutOptReceiptStatusBinding((LinearLayout) rootView, textView8, textView9, layoutStationDetails, frameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
