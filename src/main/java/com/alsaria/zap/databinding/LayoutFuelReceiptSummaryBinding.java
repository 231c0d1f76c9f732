/*
 * Binds the fuel receipt summary layout: inflate creates the view tree and hands its root to bind,
 * which looks up thirteen views by id in a fixed order and stores them in the final fields of a
 * new instance. One of them, the included opt-in section, is held as a nested binding built from
 * that section's root view rather than as a view. The first id not found stops the lookup and is
 * reported by resource name in a NullPointerException, so an instance exists only when every
 * lookup succeeded. The root must be a LinearLayout.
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
import databinding.LayoutReceiptCarbonFootprintOptinSectionBinding;

/**
 * Holds the views of layout/layout_fuel_receipt_summary.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutFuelReceiptSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so only View methods such as setVisibility are reachable without a
     * cast; bind accepts any view class under divider_circle_member_name.
     */
    @NonNull
    public final View dividerCircleMemberName;

    @NonNull
    public final LinearLayout layoutCircleMemberName;

    /**
     * Holds a binding object rather than a view; bind builds it from the view with id
     * layout_receipt_carbon_footprint_optin_section.
     */
    @NonNull
    public final LayoutReceiptCarbonFootprintOptinSectionBinding layoutReceiptCarbonFootprintOptinSection;

    @NonNull
    public final LinearLayout layoutStationDetails;

    @NonNull
    public final RecyclerView recyclerViewItems;

    @NonNull
    public final TextView textItemPrice;

    @NonNull
    public final TextView textItemPriceFinal;

    @NonNull
    public final TextView textItemStationAddress;

    @NonNull
    public final TextView textItemStationName;

    @NonNull
    public final TextView textOrderId;

    @NonNull
    public final TextView textPaidPrice;

    @NonNull
    public final TextView textPayerName;

    @NonNull
    public final TextView textPaymentStatus;

    /**
     * Private, so instances come only from bind, which passes views already checked for null in
     * the same order as the fields.
     */
    private LayoutFuelReceiptSummaryBinding(@NonNull LinearLayout rootView, @NonNull View dividerCircleMemberName, @NonNull LinearLayout layoutCircleMemberName, @NonNull LayoutReceiptCarbonFootprintOptinSectionBinding layoutReceiptCarbonFootprintOptinSection, @NonNull LinearLayout layoutStationDetails, @NonNull RecyclerView recyclerViewItems, @NonNull TextView textItemPrice, @NonNull TextView textItemPriceFinal, @NonNull TextView textItemStationAddress, @NonNull TextView textItemStationName, @NonNull TextView textOrderId, @NonNull TextView textPaidPrice, @NonNull TextView textPayerName, @NonNull TextView textPaymentStatus) {
        this.rootView = rootView;
        this.dividerCircleMemberName = dividerCircleMemberName;
        this.layoutCircleMemberName = layoutCircleMemberName;
        this.layoutReceiptCarbonFootprintOptinSection = layoutReceiptCarbonFootprintOptinSection;
        this.layoutStationDetails = layoutStationDetails;
        this.recyclerViewItems = recyclerViewItems;
        this.textItemPrice = textItemPrice;
        this.textItemPriceFinal = textItemPriceFinal;
        this.textItemStationAddress = textItemStationAddress;
        this.textItemStationName = textItemStationName;
        this.textOrderId = textOrderId;
        this.textPaidPrice = textPaidPrice;
        this.textPayerName = textPayerName;
        this.textPaymentStatus = textPaymentStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuelReceiptSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root gets no container layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuelReceiptSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater only uses parent for
        // layout params; the manual addView below needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_fuel_receipt_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuelReceiptSummaryBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Labeled block: each failed lookup breaks out with id still set to the id just tried, so
        // the code after the block can name that view; reaching the return inside means all
        // thirteen lookups succeeded.
        missingId: {
            id = R.id.divider_circle_member_name;
            View dividerCircleMemberName = ViewBindings.findChildViewById(rootView, id);
            if (dividerCircleMemberName == null) {
                break missingId;
            }

            id = R.id.layout_circle_member_name;
            LinearLayout layoutCircleMemberName = ViewBindings.findChildViewById(rootView, id);
            if (layoutCircleMemberName == null) {
                break missingId;
            }

            id = R.id.layout_receipt_carbon_footprint_optin_section;
            // Found as plain View because it is not stored itself; it is wrapped by the nested
            // binding built next.
            View layoutReceiptCarbonFootprintOptinSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutReceiptCarbonFootprintOptinSection == null) {
                break missingId;
            }
            // Runs before the remaining ids are checked, so any exception thrown while binding the
            // included section surfaces ahead of a later missing-view error.
            LayoutReceiptCarbonFootprintOptinSectionBinding binding_layoutReceiptCarbonFootprintOptinSection = LayoutReceiptCarbonFootprintOptinSectionBinding.bind(layoutReceiptCarbonFootprintOptinSection);

            id = R.id.layout_station_details;
            LinearLayout layoutStationDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutStationDetails == null) {
                break missingId;
            }

            id = R.id.recycler_view_items;
            RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewItems == null) {
                break missingId;
            }

            id = R.id.text_item_price;
            TextView textItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (textItemPrice == null) {
                break missingId;
            }

            id = R.id.text_item_price_final;
            TextView textItemPriceFinal = ViewBindings.findChildViewById(rootView, id);
            if (textItemPriceFinal == null) {
                break missingId;
            }

            id = R.id.text_item_station_address;
            TextView textItemStationAddress = ViewBindings.findChildViewById(rootView, id);
            if (textItemStationAddress == null) {
                break missingId;
            }

            id = R.id.text_item_station_name;
            TextView textItemStationName = ViewBindings.findChildViewById(rootView, id);
            if (textItemStationName == null) {
                break missingId;
            }

            id = R.id.text_order_id;
            TextView textOrderId = ViewBindings.findChildViewById(rootView, id);
            if (textOrderId == null) {
                break missingId;
            }

            id = R.id.text_paid_price;
            TextView textPaidPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPaidPrice == null) {
                break missingId;
            }

            id = R.id.text_payer_name;
            TextView textPayerName = ViewBindings.findChildViewById(rootView, id);
            if (textPayerName == null) {
                break missingId;
            }

            id = R.id.text_payment_status;
            TextView textPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentStatus == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; eight of them are
            // TextViews, so a swap would still compile but wire the wrong views to the fields.
            return new LayoutFuelReceiptSummaryBinding((LinearLayout) rootView, dividerCircleMemberName, layoutCircleMemberName, binding_layoutReceiptCarbonFootprintOptinSection, layoutStationDetails, recyclerViewItems, textItemPrice, textItemPriceFinal, textItemStationAddress, textItemStationName, textOrderId, textPaidPrice, textPayerName, textPaymentStatus);
        }
        // Example: if text_order_id is absent, the lookups up to text_item_station_name succeed,
        // the break leaves id equal to R.id.text_order_id, and the message ends with that id's
        // resource name, of the form package:id/text_order_id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
