/*
 * Binds the fuel purchase order status layout. inflate builds a FrameLayout tree, and bind finds
 * five required children by id: the error, status and success images and two text views. It also
 * sets a layoutRoot field, which is the root itself. The binding is either complete or not
 * created; a missing child makes bind throw with that child's resource name.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_fuel_purchase_order_status.xml that its callers read,
 * found by id under a FrameLayout root.
 */
public final class LayoutFuelPurchaseOrderStatusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageError;

    @NonNull
    public final ImageView imageShopInCarStatus;

    @NonNull
    public final ImageView imageSuccess;

    /**
     * Holds the same object as rootView, so layoutRoot and getRoot() return one view.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final TextView textShopInCarStatusTitle;

    @NonNull
    public final TextView titleText;

    private LayoutFuelPurchaseOrderStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageError, @NonNull ImageView imageShopInCarStatus, @NonNull ImageView imageSuccess, @NonNull FrameLayout layoutRoot, @NonNull TextView textShopInCarStatusTitle, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageError = imageError;
        this.imageShopInCarStatus = imageShopInCarStatus;
        this.imageSuccess = imageSuccess;
        this.layoutRoot = layoutRoot;
        this.textShopInCarStatusTitle = textShopInCarStatusTitle;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuelPurchaseOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuelPurchaseOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, the parent only shapes the root's layout params. addView runs only when
        // attachToParent is true, and then a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_fuel_purchase_order_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuelPurchaseOrderStatusBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The lookups run in the order image_error, image_shop_in_car_status, image_success,
        // text_shop_in_car_status_title, title_text; the first one absent is the one reported.
        missingId: {
            id = R.id.image_error;
            ImageView imageError = ViewBindings.findChildViewById(rootView, id);
            if (imageError == null) {
                break missingId;
            }

            id = R.id.image_shop_in_car_status;
            ImageView imageShopInCarStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageShopInCarStatus == null) {
                break missingId;
            }

            id = R.id.image_success;
            ImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
            if (imageSuccess == null) {
                break missingId;
            }

            // The root is cast, not looked up, so id is not changed and no missing-view check
            // applies. A root that is not a FrameLayout throws ClassCastException here, before the
            // two text lookups run.
            FrameLayout layoutRoot = (FrameLayout) rootView;

            id = R.id.text_shop_in_car_status_title;
            TextView textShopInCarStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (textShopInCarStatusTitle == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casts the root again for the rootView field; both casts give the same object.
            return new LayoutFuelPurchaseOrderStatusBinding((FrameLayout) rootView, imageError, imageShopInCarStatus, imageSuccess, layoutRoot, textShopInCarStatusTitle, titleText);
        }
        // Example: with all three images present and title_text missing, id was last set to
        // R.id.title_text, so the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
