/*
 * Binds the EV receipt detail layout under a LinearLayout root: one included sub-layout, three
 * LinearLayout groups, a RecyclerView, sixteen TextViews and a separator View. The inflate
 * overloads create the layout and hand the root to bind, which finds each child by id in a fixed
 * order. For the included section, bind also builds that section's own binding from the found
 * view. Construction happens only after all lookups succeed, and the first missing id throws a
 * NullPointerException that names it, so every public field of a returned instance is non-null.
 */
package databinding;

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
 * Holds the views of layout/layout_ev_receipt_detail.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutEvReceiptDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed access to the included section, built by that section's bind from the view found under
     * id layout_receipt_carbon_footprint_optin_section rather than kept as a raw view.
     */
    @NonNull
    public final LayoutReceiptCarbonFootprintOptinSectionBinding layoutReceiptCarbonFootprintOptinSection;

    @NonNull
    public final LinearLayout layoutServiceFee;

    @NonNull
    public final LinearLayout layoutStationDetails;

    @NonNull
    public final LinearLayout layoutSubtotal;

    @NonNull
    public final RecyclerView rvReceiptItems;

    @NonNull
    public final TextView textAmountPaid;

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
    public final TextView textServiceFee;

    @NonNull
    public final TextView textServiceFeeAmount;

    @NonNull
    public final TextView textSessionId;

    @NonNull
    public final TextView textStartTime;

    @NonNull
    public final TextView textStationAddress;

    @NonNull
    public final TextView textStationName;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textSubtotalAmount;

    @NonNull
    public final TextView textTotalAmount;

    @NonNull
    public final View viewLineServiceFee;

    /**
     * Takes the included section already as a binding; only bind calls this, after every lookup
     * has passed.
     */
    private LayoutEvReceiptDetailBinding(@NonNull LinearLayout rootView, @NonNull LayoutReceiptCarbonFootprintOptinSectionBinding layoutReceiptCarbonFootprintOptinSection, @NonNull LinearLayout layoutServiceFee, @NonNull LinearLayout layoutStationDetails, @NonNull LinearLayout layoutSubtotal, @NonNull RecyclerView rvReceiptItems, @NonNull TextView textAmountPaid, @NonNull TextView textChargingPoint, @NonNull TextView textConnector, @NonNull TextView textDateTime, @NonNull TextView textDisclaimer, @NonNull TextView textEndTime, @NonNull TextView textOperator, @NonNull TextView textServiceFee, @NonNull TextView textServiceFeeAmount, @NonNull TextView textSessionId, @NonNull TextView textStartTime, @NonNull TextView textStationAddress, @NonNull TextView textStationName, @NonNull TextView textStatus, @NonNull TextView textSubtotalAmount, @NonNull TextView textTotalAmount, @NonNull View viewLineServiceFee) {
        this.rootView = rootView;
        this.layoutReceiptCarbonFootprintOptinSection = layoutReceiptCarbonFootprintOptinSection;
        this.layoutServiceFee = layoutServiceFee;
        this.layoutStationDetails = layoutStationDetails;
        this.layoutSubtotal = layoutSubtotal;
        this.rvReceiptItems = rvReceiptItems;
        this.textAmountPaid = textAmountPaid;
        this.textChargingPoint = textChargingPoint;
        this.textConnector = textConnector;
        this.textDateTime = textDateTime;
        this.textDisclaimer = textDisclaimer;
        this.textEndTime = textEndTime;
        this.textOperator = textOperator;
        this.textServiceFee = textServiceFee;
        this.textServiceFeeAmount = textServiceFeeAmount;
        this.textSessionId = textSessionId;
        this.textStartTime = textStartTime;
        this.textStationAddress = textStationAddress;
        this.textStationName = textStationName;
        this.textStatus = textStatus;
        this.textSubtotalAmount = textSubtotalAmount;
        this.textTotalAmount = textTotalAmount;
        this.viewLineServiceFee = viewLineServiceFee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received.
        return rootView;
    }

    @NonNull
    public static LayoutEvReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's XML layout params are not applied, and the result is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEvReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false because the inflater would otherwise return parent instead of this
        // layout's root, which bind needs; the addView below attaches by hand and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_ev_receipt_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEvReceiptDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Steps run in this order, so the included section is checked and bound before any
            // other child; if it and text_status were both absent, the message would name the
            // section.
            id = R.id.layout_receipt_carbon_footprint_optin_section;
            View layoutReceiptCarbonFootprintOptinSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutReceiptCarbonFootprintOptinSection == null) {
                break missingId;
            }
            // The found view is handed to the section's bind, so a failure inside it propagates
            // from here before the remaining lookups of this layout run.
            LayoutReceiptCarbonFootprintOptinSectionBinding binding_layoutReceiptCarbonFootprintOptinSection = LayoutReceiptCarbonFootprintOptinSectionBinding.bind(layoutReceiptCarbonFootprintOptinSection);

            id = R.id.layout_service_fee;
            // From here on each lookup follows one pattern: set id, search the root's descendants,
            // break on null; the generic lookup casts the result to the field's type.
            LinearLayout layoutServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutServiceFee == null) {
                break missingId;
            }

            id = R.id.layout_station_details;
            // layout_station_details is fetched as a LinearLayout, so changing that view's type in
            // the layout requires changing this field.
            LinearLayout layoutStationDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutStationDetails == null) {
                break missingId;
            }

            id = R.id.layout_subtotal;
            LinearLayout layoutSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubtotal == null) {
                break missingId;
            }

            id = R.id.rv_receipt_items;
            // A view with this id that is not a RecyclerView fails with ClassCastException at this
            // assignment instead of producing the missing-view message.
            RecyclerView rvReceiptItems = ViewBindings.findChildViewById(rootView, id);
            if (rvReceiptItems == null) {
                break missingId;
            }

            id = R.id.text_amount_paid;
            TextView textAmountPaid = ViewBindings.findChildViewById(rootView, id);
            if (textAmountPaid == null) {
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
            // text_disclaimer is required like the rest; a layout variant without it cannot be
            // bound by this class.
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

            // text_service_fee and text_service_fee_amount are separate ids, each looked up and
            // checked on its own.
            id = R.id.text_service_fee;
            TextView textServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (textServiceFee == null) {
                break missingId;
            }

            id = R.id.text_service_fee_amount;
            TextView textServiceFeeAmount = ViewBindings.findChildViewById(rootView, id);
            if (textServiceFeeAmount == null) {
                break missingId;
            }

            // Like every lookup here, a duplicate id under the root would return whichever match
            // the search reaches first.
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

            id = R.id.text_status;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.text_subtotal_amount;
            TextView textSubtotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (textSubtotalAmount == null) {
                break missingId;
            }

            // text_total_amount is distinct from text_subtotal_amount, checked just above; both
            // must exist.
            id = R.id.text_total_amount;
            TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (textTotalAmount == null) {
                break missingId;
            }

            id = R.id.view_line_service_fee;
            // Declared as a plain View, so any view type with this id is accepted.
            View viewLineServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (viewLineServiceFee == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups, the included one among them, returned
            // non-null; the root cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutEvReceiptDetailBinding((LinearLayout) rootView, binding_layoutReceiptCarbonFootprintOptinSection, layoutServiceFee, layoutStationDetails, layoutSubtotal, rvReceiptItems, textAmountPaid, textChargingPoint, textConnector, textDateTime, textDisclaimer, textEndTime, textOperator, textServiceFee, textServiceFeeAmount, textSessionId, textStartTime, textStationAddress, textStationName, textStatus, textSubtotalAmount, textTotalAmount, viewLineServiceFee);
        }
        // id still holds the value set before the failed search; for example, a layout lacking
        // view_line_service_fee passes twenty-one checks and is reported by a name like
        // package:id/view_line_service_fee.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, not a resource exception, so callers catching
        // Resources.NotFoundException will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
