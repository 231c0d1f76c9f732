/*
 * Binds the EV charging receipt layout by finding twenty-five required child views under a
 * LinearLayout root and keeping them in public final fields. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks the views up one by one in a fixed
 * order, then either returns a complete binding or throws, naming the first id it could not find.
 * The fields give direct access to the station, session, time and amount texts, the receipt list
 * and the service fee row. No field can be reassigned, so a binding stays tied to the one tree it
 * was built from.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_ev_charging_receipt.xml (the receipt card of the EV charging completion screen) that its callers read.
 */
public final class LayoutEvChargingReceiptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonViewDetails;

    @NonNull
    public final ImageView imagePaymentCompleted;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final FrameLayout layoutMap;

    @NonNull
    public final LinearLayout layoutServiceFee;

    @NonNull
    public final LinearLayout layoutStationDetails;

    @NonNull
    public final LinearLayout layoutSubtotal;

    /**
     * Only the RecyclerView itself is bound here; no adapter or layout manager is set, so rows
     * appear only after the caller attaches them.
     */
    @NonNull
    public final RecyclerView recyclerViewReceipt;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textChargingPoint;

    @NonNull
    public final TextView textConnector;

    @NonNull
    public final TextView textDateTime;

    @NonNull
    public final TextView textDisclaimer;

    @NonNull
    public final TextView textEndTime;

    @NonNull
    public final TextView textOperator;

    @NonNull
    public final TextView textPaymentStatus;

    @NonNull
    public final TextView textServiceFee;

    @NonNull
    public final TextView textServiceFeeLabel;

    @NonNull
    public final TextView textSessionId;

    @NonNull
    public final TextView textStartTime;

    @NonNull
    public final TextView textStationAddress;

    @NonNull
    public final TextView textStationName;

    @NonNull
    public final TextView textSubtotal;

    @NonNull
    public final TextView textTotal;

    /**
     * Typed as plain View, so the lookup accepts whatever view class the layout uses for this id.
     */
    @NonNull
    public final View viewLineServiceFee;

    /**
     * Takes the root and all twenty-five children in field order. It is private, so bind is the
     * only place that builds a binding and checks the arguments.
     */
    private LayoutEvChargingReceiptBinding(@NonNull LinearLayout rootView, @NonNull Button buttonViewDetails, @NonNull ImageView imagePaymentCompleted, @NonNull LinearLayout layoutButton, @NonNull FrameLayout layoutMap, @NonNull LinearLayout layoutServiceFee, @NonNull LinearLayout layoutStationDetails, @NonNull LinearLayout layoutSubtotal, @NonNull RecyclerView recyclerViewReceipt, @NonNull TextView textAmount, @NonNull TextView textChargingPoint, @NonNull TextView textConnector, @NonNull TextView textDateTime, @NonNull TextView textDisclaimer, @NonNull TextView textEndTime, @NonNull TextView textOperator, @NonNull TextView textPaymentStatus, @NonNull TextView textServiceFee, @NonNull TextView textServiceFeeLabel, @NonNull TextView textSessionId, @NonNull TextView textStartTime, @NonNull TextView textStationAddress, @NonNull TextView textStationName, @NonNull TextView textSubtotal, @NonNull TextView textTotal, @NonNull View viewLineServiceFee) {
        this.rootView = rootView;
        this.buttonViewDetails = buttonViewDetails;
        this.imagePaymentCompleted = imagePaymentCompleted;
        this.layoutButton = layoutButton;
        this.layoutMap = layoutMap;
        this.layoutServiceFee = layoutServiceFee;
        this.layoutStationDetails = layoutStationDetails;
        this.layoutSubtotal = layoutSubtotal;
        this.recyclerViewReceipt = recyclerViewReceipt;
        this.textAmount = textAmount;
        this.textChargingPoint = textChargingPoint;
        this.textConnector = textConnector;
        this.textDateTime = textDateTime;
        this.textDisclaimer = textDisclaimer;
        this.textEndTime = textEndTime;
        this.textOperator = textOperator;
        this.textPaymentStatus = textPaymentStatus;
        this.textServiceFee = textServiceFee;
        this.textServiceFeeLabel = textServiceFeeLabel;
        this.textSessionId = textSessionId;
        this.textStartTime = textStartTime;
        this.textStationAddress = textStationAddress;
        this.textStationName = textStationName;
        this.textSubtotal = textSubtotal;
        this.textTotal = textTotal;
        this.viewLineServiceFee = viewLineServiceFee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEvChargingReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from the XML have no parent to produce
        // LayoutParams. The container it is later added to then supplies default params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEvChargingReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false makes the inflater build layout params for the root from that
        // parent without attaching it. The root is added by hand only when attachToParent is true,
        // and then a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.layout_ev_charging_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEvChargingReceiptBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every lookup below sets id before it searches and leaves the block on the first null, so
        // at most one view is reported: the earliest missing one. The lookups run in alphabetical
        // order of their ids, from button_view_details to view_line_service_fee.
        missingId: {
            id = R.id.button_view_details;
            // findChildViewById searches only the root's descendants and returns null rather than
            // throwing when nothing matches, which each check below relies on.
            Button buttonViewDetails = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewDetails == null) {
                break missingId;
            }

            id = R.id.image_payment_completed;
            ImageView imagePaymentCompleted = ViewBindings.findChildViewById(rootView, id);
            if (imagePaymentCompleted == null) {
                break missingId;
            }

            id = R.id.layout_button;
            LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.layout_map;
            // The map slot is bound as a FrameLayout, so the view with this id must be a
            // FrameLayout or a subclass. A view of another class is not caught by the null check;
            // it fails with ClassCastException at this assignment.
            FrameLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
            if (layoutMap == null) {
                break missingId;
            }

            // layoutServiceFee, textServiceFee, textServiceFeeLabel and viewLineServiceFee are all
            // required. The service fee row must therefore exist in the layout, and bind cannot
            // leave it out.
            id = R.id.layout_service_fee;
            LinearLayout layoutServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutServiceFee == null) {
                break missingId;
            }

            id = R.id.layout_station_details;
            LinearLayout layoutStationDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutStationDetails == null) {
                break missingId;
            }

            id = R.id.layout_subtotal;
            LinearLayout layoutSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubtotal == null) {
                break missingId;
            }

            id = R.id.recycler_view_receipt;
            RecyclerView recyclerViewReceipt = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewReceipt == null) {
                break missingId;
            }

            id = R.id.text_amount;
            TextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.text_charging_point;
            TextView textChargingPoint = ViewBindings.findChildViewById(rootView, id);
            if (textChargingPoint == null) {
                break missingId;
            }

            id = R.id.text_connector;
            TextView textConnector = ViewBindings.findChildViewById(rootView, id);
            if (textConnector == null) {
                break missingId;
            }

            id = R.id.text_date_time;
            TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
            if (textDateTime == null) {
                break missingId;
            }

            id = R.id.text_disclaimer;
            TextView textDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (textDisclaimer == null) {
                break missingId;
            }

            id = R.id.text_end_time;
            TextView textEndTime = ViewBindings.findChildViewById(rootView, id);
            if (textEndTime == null) {
                break missingId;
            }

            id = R.id.text_operator;
            TextView textOperator = ViewBindings.findChildViewById(rootView, id);
            if (textOperator == null) {
                break missingId;
            }

            id = R.id.text_payment_status;
            TextView textPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentStatus == null) {
                break missingId;
            }

            id = R.id.text_service_fee;
            TextView textServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (textServiceFee == null) {
                break missingId;
            }

            id = R.id.text_service_fee_label;
            TextView textServiceFeeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textServiceFeeLabel == null) {
                break missingId;
            }

            id = R.id.text_session_id;
            TextView textSessionId = ViewBindings.findChildViewById(rootView, id);
            if (textSessionId == null) {
                break missingId;
            }

            id = R.id.text_start_time;
            TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
            if (textStartTime == null) {
                break missingId;
            }

            id = R.id.text_station_address;
            TextView textStationAddress = ViewBindings.findChildViewById(rootView, id);
            if (textStationAddress == null) {
                break missingId;
            }

            id = R.id.text_station_name;
            TextView textStationName = ViewBindings.findChildViewById(rootView, id);
            if (textStationName == null) {
                break missingId;
            }

            id = R.id.text_subtotal;
            TextView textSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (textSubtotal == null) {
                break missingId;
            }

            id = R.id.text_total;
            TextView textTotal = ViewBindings.findChildViewById(rootView, id);
            if (textTotal == null) {
                break missingId;
            }

            id = R.id.view_line_service_fee;
            View viewLineServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (viewLineServiceFee == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups returned views. The root must still be a
            // LinearLayout, or this cast throws ClassCastException even with every child present.
            return new LayoutEvChargingReceiptBinding((LinearLayout) rootView, buttonViewDetails, imagePaymentCompleted, layoutButton, layoutMap, layoutServiceFee, layoutStationDetails, layoutSubtotal, recyclerViewReceipt, textAmount, textChargingPoint, textConnector, textDateTime, textDisclaimer, textEndTime, textOperator, textPaymentStatus, textServiceFee, textServiceFeeLabel, textSessionId, textStartTime, textStationAddress, textStationName, textSubtotal, textTotal, viewLineServiceFee);
        }
        // Example: if image_payment_completed is absent, the block exits at the second lookup with
        // id set to R.id.image_payment_completed. The remaining twenty-three lookups are skipped,
        // and the message names that resource, ending in id/image_payment_completed.
        // getResourceName resolves the id through the root's own resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
