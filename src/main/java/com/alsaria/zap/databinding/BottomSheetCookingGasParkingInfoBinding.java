/*
 * Binds a bottom sheet's Button, two ImageViews and a NestedScrollView, either by inflating the
 * layout or by binding a view that was already inflated. Both inflate overloads end in bind. bind
 * looks up the four children by id and throws a NullPointerException naming the first one absent;
 * otherwise it builds the binding through the private constructor.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_cooking_gas_parking_info.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetCookingGasParkingInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageWaitingArea;

    @NonNull
    public final ImageView imageZoom;

    @NonNull
    public final NestedScrollView layoutScrollView;

    /**
     * All four views are taken as bind found them, and the constructor does no checks of its own.
     */
    private BottomSheetCookingGasParkingInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull ImageView imageWaitingArea, @NonNull ImageView imageZoom, @NonNull NestedScrollView layoutScrollView) {
        this.rootView = rootView;
        this.button = button;
        this.imageWaitingArea = imageWaitingArea;
        this.imageZoom = imageZoom;
        this.layoutScrollView = layoutScrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCookingGasParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root gets no layout params from a parent, and the caller
        // must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCookingGasParkingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false in this call; attachment, when asked for, happens through
        // addView below.
        View root = inflater.inflate(R.layout.bottom_sheet_cooking_gas_parking_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCookingGasParkingInfoBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run button, image_waiting_area, image_zoom, layout_scroll_view. If image_zoom is
        // absent, id holds it when the block breaks, and layout_scroll_view is never searched.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.image_waiting_area;
            ImageView imageWaitingArea = ViewBindings.findChildViewById(rootView, id);
            if (imageWaitingArea == null) {
                break missingId;
            }

            id = R.id.image_zoom;
            ImageView imageZoom = ViewBindings.findChildViewById(rootView, id);
            if (imageZoom == null) {
                break missingId;
            }

            id = R.id.layout_scroll_view;
            NestedScrollView layoutScrollView = ViewBindings.findChildViewById(rootView, id);
            if (layoutScrollView == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, even though all four lookups succeeded.
            return new BottomSheetCookingGasParkingInfoBinding((ConstraintLayout) rootView, button, imageWaitingArea, imageZoom, layoutScrollView);
        }
        // Reached only through a break; getResourceName turns id into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
