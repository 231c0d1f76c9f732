/*
 * Wraps an inflated amount_row layout in one object that holds its ConstraintLayout root and
 * forty-six child views, so callers read views through fields instead of repeated lookups. Both
 * inflate overloads end in bind, which looks up each required id in a fixed order and either
 * passes all the views to the private constructor or throws, naming the first id it could not
 * find. Since bind is the only caller of the constructor, an instance exists only when every
 * lookup succeeded. The fields are final and set once, and the binding keeps no other state, so
 * its methods can be called in any order once it exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/amount_row.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class AmountRowBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the very view passed to bind, cast to ConstraintLayout,
     * so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like the other public fields, this is assigned once by the constructor and cannot be null,
     * because bind throws before constructing if its lookup returns null.
     */
    @NonNull
    public final TextView circleMemberNameText;

    /**
     * Declared as plain View, so bind accepts any view class under content_frame and callers get
     * only the View API without a cast.
     */
    @NonNull
    public final View contentFrame;

    @NonNull
    public final TextView createdAtText;

    /**
     * The detailText fields follow the string order of their ids, so detailText10 to detailText19
     * come before detailText2 and detailText1 sits last. bind looks them up in this same order.
     */
    @NonNull
    public final TextView detailText10;

    @NonNull
    public final TextView detailText11;

    @NonNull
    public final TextView detailText13;

    @NonNull
    public final TextView detailText14;

    @NonNull
    public final TextView detailText15;

    @NonNull
    public final TextView detailText16;

    @NonNull
    public final TextView detailText17;

    @NonNull
    public final TextView detailText18;

    @NonNull
    public final TextView detailText19;

    @NonNull
    public final TextView detailText2;

    @NonNull
    public final TextView discountAmountText;

    /**
     * The three divider fields are also plain View, so any view class under their ids passes bind.
     */
    @NonNull
    public final View dividerCircleMemberName;

    @NonNull
    public final View dividerItemListBottomSub;

    @NonNull
    public final View dividerTotalBottom;

    @NonNull
    public final TextView grandTotalText;

    /**
     * This class attaches no adapter to gridView or to the other RecyclerView fields. Whatever
     * fills them with rows must do that itself.
     */
    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView labelText;

    /**
     * A view under this id must be a LinearLayout or a subclass of it, or bind fails on the cast.
     */
    @NonNull
    public final LinearLayout layoutCircleMemberName;

    @NonNull
    public final LinearLayout layoutMap;

    @NonNull
    public final LinearLayout layoutStationDetails;

    /**
     * mapContainer must be a LinearLayout, while mapView below is taken as plain View. The two ids
     * are checked separately, and neither one stands in for the other.
     */
    @NonNull
    public final LinearLayout mapContainer;

    @NonNull
    public final View mapView;

    @NonNull
    public final TextView orderCodeLabel;

    @NonNull
    public final TextView orderCodeText;

    @NonNull
    public final RecyclerView recyclerViewDiscountCode;

    @NonNull
    public final RecyclerView recyclerViewItems;

    @NonNull
    public final TextView stationAddressText;

    @NonNull
    public final TextView stationNameText;

    @NonNull
    public final TextView subTotalAmountText;

    @NonNull
    public final TextView textCircleMemberName;

    @NonNull
    public final TextView textDiscountAmountLabel;

    @NonNull
    public final TextView textPaidAmount;

    @NonNull
    public final TextView textReceiptStatus;

    @NonNull
    public final TextView textStationAddress;

    @NonNull
    public final TextView textStationName;

    @NonNull
    public final TextView textSubTotalAmountLabel;

    @NonNull
    public final TextView textTotalAmount;

    @NonNull
    public final TextView textTotalAmountLabel;

    @NonNull
    public final TextView textTransactionDate;

    @NonNull
    public final TextView textTransactionId;

    @NonNull
    public final TextView totalText;

    /**
     * Declared last, to match its place as the final lookup in bind and the final constructor
     * argument.
     */
    @NonNull
    public final TextView detailText1;

    /**
     * Private, so bind is the only way to build an instance. Parameters are positional and many
     * are adjacent TextViews, so their order must match the argument list in bind exactly.
     */
    private AmountRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView circleMemberNameText, @NonNull View contentFrame, @NonNull TextView createdAtText, @NonNull TextView detailText10, @NonNull TextView detailText11, @NonNull TextView detailText13, @NonNull TextView detailText14, @NonNull TextView detailText15, @NonNull TextView detailText16, @NonNull TextView detailText17, @NonNull TextView detailText18, @NonNull TextView detailText19, @NonNull TextView detailText2, @NonNull TextView discountAmountText, @NonNull View dividerCircleMemberName, @NonNull View dividerItemListBottomSub, @NonNull View dividerTotalBottom, @NonNull TextView grandTotalText, @NonNull RecyclerView gridView, @NonNull RecyclerView itemList, @NonNull TextView labelText, @NonNull LinearLayout layoutCircleMemberName, @NonNull LinearLayout layoutMap, @NonNull LinearLayout layoutStationDetails, @NonNull LinearLayout mapContainer, @NonNull View mapView, @NonNull TextView orderCodeLabel, @NonNull TextView orderCodeText, @NonNull RecyclerView recyclerViewDiscountCode, @NonNull RecyclerView recyclerViewItems, @NonNull TextView stationAddressText, @NonNull TextView stationNameText, @NonNull TextView subTotalAmountText, @NonNull TextView textCircleMemberName, @NonNull TextView textDiscountAmountLabel, @NonNull TextView textPaidAmount, @NonNull TextView textReceiptStatus, @NonNull TextView textStationAddress, @NonNull TextView textStationName, @NonNull TextView textSubTotalAmountLabel, @NonNull TextView textTotalAmount, @NonNull TextView textTotalAmountLabel, @NonNull TextView textTransactionDate, @NonNull TextView textTransactionId, @NonNull TextView totalText, @NonNull TextView detailText1) {
        // Plain assignments with no checks. Non-null values rest entirely on bind having tested
        // each view first.
        this.rootView = rootView;
        this.circleMemberNameText = circleMemberNameText;
        this.contentFrame = contentFrame;
        this.createdAtText = createdAtText;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.detailText13 = detailText13;
        this.detailText14 = detailText14;
        this.detailText15 = detailText15;
        this.detailText16 = detailText16;
        this.detailText17 = detailText17;
        this.detailText18 = detailText18;
        this.detailText19 = detailText19;
        this.detailText2 = detailText2;
        this.discountAmountText = discountAmountText;
        this.dividerCircleMemberName = dividerCircleMemberName;
        this.dividerItemListBottomSub = dividerItemListBottomSub;
        this.dividerTotalBottom = dividerTotalBottom;
        this.grandTotalText = grandTotalText;
        this.gridView = gridView;
        this.itemList = itemList;
        this.labelText = labelText;
        this.layoutCircleMemberName = layoutCircleMemberName;
        this.layoutMap = layoutMap;
        this.layoutStationDetails = layoutStationDetails;
        this.mapContainer = mapContainer;
        this.mapView = mapView;
        this.orderCodeLabel = orderCodeLabel;
        this.orderCodeText = orderCodeText;
        this.recyclerViewDiscountCode = recyclerViewDiscountCode;
        this.recyclerViewItems = recyclerViewItems;
        this.stationAddressText = stationAddressText;
        this.stationNameText = stationNameText;
        this.subTotalAmountText = subTotalAmountText;
        this.textCircleMemberName = textCircleMemberName;
        this.textDiscountAmountLabel = textDiscountAmountLabel;
        this.textPaidAmount = textPaidAmount;
        this.textReceiptStatus = textReceiptStatus;
        this.textStationAddress = textStationAddress;
        this.textStationName = textStationName;
        this.textSubTotalAmountLabel = textSubTotalAmountLabel;
        this.textTotalAmount = textTotalAmount;
        this.textTotalAmountLabel = textTotalAmountLabel;
        this.textTransactionDate = textTransactionDate;
        this.textTransactionId = textTransactionId;
        this.totalText = totalText;
        this.detailText1 = detailText1;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific API on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching. With a null parent, LayoutInflater builds no
     * layout params from the root's layout attributes, so a container that later adds the root
     * applies its own defaults.
     */
    @NonNull
    public static AmountRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only to build the root's layout params. attachToRoot is
     * always false, because with true the inflater would return the parent rather than the new
     * root, and bind needs the root itself.
     */
    @NonNull
    public static AmountRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.amount_row, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if an id is missing, the exception comes with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Also works on a view inflated by other means, provided it is a ConstraintLayout and holds
     * every required id somewhere below it.
     */
    @NonNull
    public static AmountRowBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the id that failed. The only way to complete the block is the return, so
        // reaching the code after it means a view was missing. The label and the later String
        // local can both be named missingId because Java keeps labels in a separate namespace.
        missingId: {
            // This first lookup is the first id reported when several are absent. For example, if
            // circle_member_name_text and content_frame are both missing, only
            // circle_member_name_text appears in the message.
            id = R.id.circle_member_name_text;
            // findChildViewById searches the views below rootView. Its generic result is cast to
            // TextView at this assignment, so a view of another class under this id throws
            // ClassCastException instead of the missing-view message.
            TextView circleMemberNameText = ViewBindings.findChildViewById(rootView, id);
            if (circleMemberNameText == null) {
                break missingId;
            }

            id = R.id.content_frame;
            // Typed as View, so only absence can fail this step. No cast can go wrong here.
            View contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.created_at_text;
            TextView createdAtText = ViewBindings.findChildViewById(rootView, id);
            if (createdAtText == null) {
                break missingId;
            }

            id = R.id.detail_text10;
            TextView detailText10 = ViewBindings.findChildViewById(rootView, id);
            if (detailText10 == null) {
                break missingId;
            }

            id = R.id.detail_text11;
            TextView detailText11 = ViewBindings.findChildViewById(rootView, id);
            if (detailText11 == null) {
                break missingId;
            }

            id = R.id.detail_text13;
            TextView detailText13 = ViewBindings.findChildViewById(rootView, id);
            if (detailText13 == null) {
                break missingId;
            }

            id = R.id.detail_text14;
            TextView detailText14 = ViewBindings.findChildViewById(rootView, id);
            if (detailText14 == null) {
                break missingId;
            }

            id = R.id.detail_text15;
            TextView detailText15 = ViewBindings.findChildViewById(rootView, id);
            if (detailText15 == null) {
                break missingId;
            }

            id = R.id.detail_text16;
            TextView detailText16 = ViewBindings.findChildViewById(rootView, id);
            if (detailText16 == null) {
                break missingId;
            }

            id = R.id.detail_text17;
            TextView detailText17 = ViewBindings.findChildViewById(rootView, id);
            if (detailText17 == null) {
                break missingId;
            }

            id = R.id.detail_text18;
            TextView detailText18 = ViewBindings.findChildViewById(rootView, id);
            if (detailText18 == null) {
                break missingId;
            }

            id = R.id.detail_text19;
            TextView detailText19 = ViewBindings.findChildViewById(rootView, id);
            if (detailText19 == null) {
                break missingId;
            }

            // Worked case: if detail_text2 and total_text are both absent, the break happens here
            // and total_text is never queried, so the message names detail_text2 only.
            id = R.id.detail_text2;
            TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
            if (detailText2 == null) {
                break missingId;
            }

            id = R.id.discount_amount_text;
            TextView discountAmountText = ViewBindings.findChildViewById(rootView, id);
            if (discountAmountText == null) {
                break missingId;
            }

            id = R.id.divider_circle_member_name;
            View dividerCircleMemberName = ViewBindings.findChildViewById(rootView, id);
            if (dividerCircleMemberName == null) {
                break missingId;
            }

            id = R.id.divider_item_list_bottom_sub;
            View dividerItemListBottomSub = ViewBindings.findChildViewById(rootView, id);
            if (dividerItemListBottomSub == null) {
                break missingId;
            }

            id = R.id.divider_total_bottom;
            View dividerTotalBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerTotalBottom == null) {
                break missingId;
            }

            id = R.id.grand_total_text;
            TextView grandTotalText = ViewBindings.findChildViewById(rootView, id);
            if (grandTotalText == null) {
                break missingId;
            }

            id = R.id.grid_view;
            // The result is cast to RecyclerView. A view of another class under grid_view throws
            // ClassCastException here, before any later id is checked.
            RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.layout_circle_member_name;
            LinearLayout layoutCircleMemberName = ViewBindings.findChildViewById(rootView, id);
            if (layoutCircleMemberName == null) {
                break missingId;
            }

            id = R.id.layout_map;
            LinearLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
            if (layoutMap == null) {
                break missingId;
            }

            id = R.id.layout_station_details;
            LinearLayout layoutStationDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutStationDetails == null) {
                break missingId;
            }

            id = R.id.map_container;
            LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.map_view;
            // Plain View, like content_frame and the divider ids, so any view class under map_view
            // is accepted.
            View mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.order_code_label;
            TextView orderCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderCodeLabel == null) {
                break missingId;
            }

            id = R.id.order_code_text;
            TextView orderCodeText = ViewBindings.findChildViewById(rootView, id);
            if (orderCodeText == null) {
                break missingId;
            }

            id = R.id.recycler_view_discount_code;
            RecyclerView recyclerViewDiscountCode = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDiscountCode == null) {
                break missingId;
            }

            id = R.id.recycler_view_items;
            RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewItems == null) {
                break missingId;
            }

            id = R.id.station_address_text;
            TextView stationAddressText = ViewBindings.findChildViewById(rootView, id);
            if (stationAddressText == null) {
                break missingId;
            }

            id = R.id.station_name_text;
            TextView stationNameText = ViewBindings.findChildViewById(rootView, id);
            if (stationNameText == null) {
                break missingId;
            }

            id = R.id.sub_total_amount_text;
            TextView subTotalAmountText = ViewBindings.findChildViewById(rootView, id);
            if (subTotalAmountText == null) {
                break missingId;
            }

            id = R.id.text_circle_member_name;
            TextView textCircleMemberName = ViewBindings.findChildViewById(rootView, id);
            if (textCircleMemberName == null) {
                break missingId;
            }

            id = R.id.text_discount_amount_label;
            TextView textDiscountAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (textDiscountAmountLabel == null) {
                break missingId;
            }

            id = R.id.text_paid_amount;
            TextView textPaidAmount = ViewBindings.findChildViewById(rootView, id);
            if (textPaidAmount == null) {
                break missingId;
            }

            id = R.id.text_receipt_status;
            TextView textReceiptStatus = ViewBindings.findChildViewById(rootView, id);
            if (textReceiptStatus == null) {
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

            id = R.id.text_sub_total_amount_label;
            TextView textSubTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (textSubTotalAmountLabel == null) {
                break missingId;
            }

            id = R.id.text_total_amount;
            TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (textTotalAmount == null) {
                break missingId;
            }

            id = R.id.text_total_amount_label;
            TextView textTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (textTotalAmountLabel == null) {
                break missingId;
            }

            id = R.id.text_transaction_date;
            TextView textTransactionDate = ViewBindings.findChildViewById(rootView, id);
            if (textTransactionDate == null) {
                break missingId;
            }

            id = R.id.text_transaction_id;
            TextView textTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (textTransactionId == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // detail_text1 is checked last, so it is reported as missing only when every earlier
            // id was found.
            id = R.id.detail_text1;
            TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
            if (detailText1 == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all lookups. A root of the wrong
            // class that is also missing an id therefore fails with the missing-view
            // NullPointerException, not ClassCastException. The arguments must keep the
            // constructor's parameter order, since swapping two TextViews would still compile.
            return new AmountRowBinding((ConstraintLayout) rootView, circleMemberNameText, contentFrame, createdAtText, detailText10, detailText11, detailText13, detailText14, detailText15, detailText16, detailText17, detailText18, detailText19, detailText2, discountAmountText, dividerCircleMemberName, dividerItemListBottomSub, dividerTotalBottom, grandTotalText, gridView, itemList, labelText, layoutCircleMemberName, layoutMap, layoutStationDetails, mapContainer, mapView, orderCodeLabel, orderCodeText, recyclerViewDiscountCode, recyclerViewItems, stationAddressText, stationNameText, subTotalAmountText, textCircleMemberName, textDiscountAmountLabel, textPaidAmount, textReceiptStatus, textStationAddress, textStationName, textSubTotalAmountLabel, textTotalAmount, textTotalAmountLabel, textTransactionDate, textTransactionId, totalText, detailText1);
        }
        // Resolved through rootView's own resources. The result is the full name in
        // package:type/entry form, so the message ends in id/ followed by the entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as NullPointerException with the resource name appended, so a
        // caller that wants to catch it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
