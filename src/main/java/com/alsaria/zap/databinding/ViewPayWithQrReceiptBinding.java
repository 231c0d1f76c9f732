/*
 * Binds layout view_pay_with_qr_receipt into one object holding 33 views under a ConstraintLayout
 * root: one divider typed as plain View, eight LinearLayouts and twenty-four TextViews. inflate
 * builds the tree, adds it to a parent if asked, and passes the root to bind. bind looks up every
 * id in a fixed sequence and stops at the first one that is absent, throwing with its resource
 * name. Only when all 33 are found does it call the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/view_pay_with_qr_receipt.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ViewPayWithQrReceiptBinding implements ViewBinding {
    /**
     * The ConstraintLayout root returned by getRoot; it is the same object that was passed to
     * bind, only cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View rather than a subclass, so a view of any class carrying this id
     * satisfies the lookup and no narrowing cast can fail for it.
     */
    @NonNull
    public final View dividerMesraPoints;

    /**
     * The fields from here down to layoutTransactionDetails are declared LinearLayout, so the
     * views under their ids in the layout must be LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout layoutCashAmount;

    @NonNull
    public final LinearLayout layoutDuitNowId;

    @NonNull
    public final LinearLayout layoutFuelInfo;

    @NonNull
    public final LinearLayout layoutFuelSubsidyMarketPrice;

    @NonNull
    public final LinearLayout layoutFuelSubsidySubsidizedPrice;

    @NonNull
    public final LinearLayout layoutMerchant;

    @NonNull
    public final LinearLayout layoutPayment;

    @NonNull
    public final LinearLayout layoutTransactionDetails;

    /**
     * From here to tvValueLiter every field is a TextView. The binding writes no text into any of
     * them; callers set what they show.
     */
    @NonNull
    public final TextView textMerchantName;

    @NonNull
    public final TextView textReceiptAmount;

    @NonNull
    public final TextView tvBtnSavingOptions;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFuelSaving;

    /**
     * tvFuelTypeValue and tvValueFuelType, like tvLiterValue and tvValueLiter, are distinct fields
     * bound to distinct ids (tv_fuel_type_value versus tv_value_fuel_type). Keep their lookups and
     * constructor arguments apart when editing.
     */
    @NonNull
    public final TextView tvFuelTypeValue;

    @NonNull
    public final TextView tvHeaderFuelType;

    @NonNull
    public final TextView tvHeaderLiter;

    @NonNull
    public final TextView tvLiterValue;

    @NonNull
    public final TextView tvMessageId;

    @NonNull
    public final TextView tvPaySource;

    @NonNull
    public final TextView tvPaymentTypeHeader;

    @NonNull
    public final TextView tvPricePerLiter;

    @NonNull
    public final TextView tvPricePumped;

    @NonNull
    public final TextView tvStationName;

    @NonNull
    public final TextView tvTopUp;

    @NonNull
    public final TextView tvTopUpFuelSaving;

    @NonNull
    public final TextView tvTopUpLabel;

    @NonNull
    public final TextView tvTopUpPaidBy;

    @NonNull
    public final TextView tvTotalPayable;

    @NonNull
    public final TextView tvTransactionId;

    @NonNull
    public final TextView tvValueAmount;

    @NonNull
    public final TextView tvValueFuelType;

    @NonNull
    public final TextView tvValueLiter;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null. The parameter order must match the call at the end of bind position for
     * position. Many neighbouring parameters share the type TextView, so a swapped pair would
     * still compile.
     */
    private ViewPayWithQrReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerMesraPoints, @NonNull LinearLayout layoutCashAmount, @NonNull LinearLayout layoutDuitNowId, @NonNull LinearLayout layoutFuelInfo, @NonNull LinearLayout layoutFuelSubsidyMarketPrice, @NonNull LinearLayout layoutFuelSubsidySubsidizedPrice, @NonNull LinearLayout layoutMerchant, @NonNull LinearLayout layoutPayment, @NonNull LinearLayout layoutTransactionDetails, @NonNull TextView textMerchantName, @NonNull TextView textReceiptAmount, @NonNull TextView tvBtnSavingOptions, @NonNull TextView tvDate, @NonNull TextView tvFuelSaving, @NonNull TextView tvFuelTypeValue, @NonNull TextView tvHeaderFuelType, @NonNull TextView tvHeaderLiter, @NonNull TextView tvLiterValue, @NonNull TextView tvMessageId, @NonNull TextView tvPaySource, @NonNull TextView tvPaymentTypeHeader, @NonNull TextView tvPricePerLiter, @NonNull TextView tvPricePumped, @NonNull TextView tvStationName, @NonNull TextView tvTopUp, @NonNull TextView tvTopUpFuelSaving, @NonNull TextView tvTopUpLabel, @NonNull TextView tvTopUpPaidBy, @NonNull TextView tvTotalPayable, @NonNull TextView tvTransactionId, @NonNull TextView tvValueAmount, @NonNull TextView tvValueFuelType, @NonNull TextView tvValueLiter) {
        this.rootView = rootView;
        this.dividerMesraPoints = dividerMesraPoints;
        this.layoutCashAmount = layoutCashAmount;
        this.layoutDuitNowId = layoutDuitNowId;
        this.layoutFuelInfo = layoutFuelInfo;
        this.layoutFuelSubsidyMarketPrice = layoutFuelSubsidyMarketPrice;
        this.layoutFuelSubsidySubsidizedPrice = layoutFuelSubsidySubsidizedPrice;
        this.layoutMerchant = layoutMerchant;
        this.layoutPayment = layoutPayment;
        this.layoutTransactionDetails = layoutTransactionDetails;
        this.textMerchantName = textMerchantName;
        this.textReceiptAmount = textReceiptAmount;
        this.tvBtnSavingOptions = tvBtnSavingOptions;
        this.tvDate = tvDate;
        this.tvFuelSaving = tvFuelSaving;
        this.tvFuelTypeValue = tvFuelTypeValue;
        this.tvHeaderFuelType = tvHeaderFuelType;
        this.tvHeaderLiter = tvHeaderLiter;
        this.tvLiterValue = tvLiterValue;
        this.tvMessageId = tvMessageId;
        this.tvPaySource = tvPaySource;
        this.tvPaymentTypeHeader = tvPaymentTypeHeader;
        this.tvPricePerLiter = tvPricePerLiter;
        this.tvPricePumped = tvPricePumped;
        this.tvStationName = tvStationName;
        this.tvTopUp = tvTopUp;
        this.tvTopUpFuelSaving = tvTopUpFuelSaving;
        this.tvTopUpLabel = tvTopUpLabel;
        this.tvTopUpPaidBy = tvTopUpPaidBy;
        this.tvTotalPayable = tvTotalPayable;
        this.tvTransactionId = tvTransactionId;
        this.tvValueAmount = tvValueAmount;
        this.tvValueFuelType = tvValueFuelType;
        this.tvValueLiter = tvValueLiter;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPayWithQrReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without parent layout params and left
        // unattached; the caller adds getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPayWithQrReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only to produce layout params, with attach false. Attaching is
        // deferred to addView below, so a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.view_pay_with_qr_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewPayWithQrReceiptBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The labelled block lets each failed lookup leave with break instead of nesting 33
        // conditions. The code after the block is reached only by a break, because the success
        // path returns inside it.
        missingId: {
            // Each lookup assigns id before searching, so when the search returns null, id already
            // names that view. Moving the assignment after the search would report the previous
            // view instead.
            id = R.id.divider_mesra_points;
            // findChildViewById is generic in its return type, so the assignment inserts a cast.
            // Here the target is View, which always fits.
            View dividerMesraPoints = ViewBindings.findChildViewById(rootView, id);
            if (dividerMesraPoints == null) {
                break missingId;
            }

            id = R.id.layout_cash_amount;
            // For LinearLayout and TextView targets, the inserted cast throws ClassCastException
            // when a view with the id exists but has another class. That error bypasses the
            // missing-view message below.
            LinearLayout layoutCashAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutCashAmount == null) {
                break missingId;
            }

            id = R.id.layout_duit_now_id;
            LinearLayout layoutDuitNowId = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuitNowId == null) {
                break missingId;
            }

            id = R.id.layout_fuel_info;
            LinearLayout layoutFuelInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutFuelInfo == null) {
                break missingId;
            }

            id = R.id.layout_fuel_subsidy_market_price;
            LinearLayout layoutFuelSubsidyMarketPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutFuelSubsidyMarketPrice == null) {
                break missingId;
            }

            id = R.id.layout_fuel_subsidy_subsidized_price;
            LinearLayout layoutFuelSubsidySubsidizedPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutFuelSubsidySubsidizedPrice == null) {
                break missingId;
            }

            id = R.id.layout_merchant;
            LinearLayout layoutMerchant = ViewBindings.findChildViewById(rootView, id);
            if (layoutMerchant == null) {
                break missingId;
            }

            id = R.id.layout_payment;
            LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayment == null) {
                break missingId;
            }

            id = R.id.layout_transaction_details;
            LinearLayout layoutTransactionDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransactionDetails == null) {
                break missingId;
            }

            // Lookup order follows field order. If both text_merchant_name and tv_date were
            // absent, the exception would name text_merchant_name, the first one checked.
            id = R.id.text_merchant_name;
            TextView textMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (textMerchantName == null) {
                break missingId;
            }

            id = R.id.text_receipt_amount;
            TextView textReceiptAmount = ViewBindings.findChildViewById(rootView, id);
            if (textReceiptAmount == null) {
                break missingId;
            }

            id = R.id.tv_btn_saving_options;
            TextView tvBtnSavingOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnSavingOptions == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_fuel_saving;
            TextView tvFuelSaving = ViewBindings.findChildViewById(rootView, id);
            if (tvFuelSaving == null) {
                break missingId;
            }

            id = R.id.tv_fuel_type_value;
            TextView tvFuelTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFuelTypeValue == null) {
                break missingId;
            }

            id = R.id.tv_header_fuel_type;
            TextView tvHeaderFuelType = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderFuelType == null) {
                break missingId;
            }

            id = R.id.tv_header_liter;
            TextView tvHeaderLiter = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderLiter == null) {
                break missingId;
            }

            id = R.id.tv_liter_value;
            TextView tvLiterValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLiterValue == null) {
                break missingId;
            }

            id = R.id.tv_message_id;
            TextView tvMessageId = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageId == null) {
                break missingId;
            }

            id = R.id.tv_pay_source;
            TextView tvPaySource = ViewBindings.findChildViewById(rootView, id);
            if (tvPaySource == null) {
                break missingId;
            }

            id = R.id.tv_payment_type_header;
            TextView tvPaymentTypeHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTypeHeader == null) {
                break missingId;
            }

            id = R.id.tv_price_per_liter;
            TextView tvPricePerLiter = ViewBindings.findChildViewById(rootView, id);
            if (tvPricePerLiter == null) {
                break missingId;
            }

            id = R.id.tv_price_pumped;
            TextView tvPricePumped = ViewBindings.findChildViewById(rootView, id);
            if (tvPricePumped == null) {
                break missingId;
            }

            id = R.id.tv_station_name;
            TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
            if (tvStationName == null) {
                break missingId;
            }

            id = R.id.tv_top_up;
            TextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
            if (tvTopUp == null) {
                break missingId;
            }

            id = R.id.tv_top_up_fuel_saving;
            TextView tvTopUpFuelSaving = ViewBindings.findChildViewById(rootView, id);
            if (tvTopUpFuelSaving == null) {
                break missingId;
            }

            id = R.id.tv_top_up_label;
            TextView tvTopUpLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTopUpLabel == null) {
                break missingId;
            }

            id = R.id.tv_top_up_paid_by;
            TextView tvTopUpPaidBy = ViewBindings.findChildViewById(rootView, id);
            if (tvTopUpPaidBy == null) {
                break missingId;
            }

            id = R.id.tv_total_payable;
            TextView tvTotalPayable = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPayable == null) {
                break missingId;
            }

            id = R.id.tv_transaction_id;
            TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionId == null) {
                break missingId;
            }

            id = R.id.tv_value_amount;
            TextView tvValueAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvValueAmount == null) {
                break missingId;
            }

            id = R.id.tv_value_fuel_type;
            TextView tvValueFuelType = ViewBindings.findChildViewById(rootView, id);
            if (tvValueFuelType == null) {
                break missingId;
            }

            // The last of the 33 lookups; reaching the return below means every earlier check
            // passed.
            id = R.id.tv_value_liter;
            TextView tvValueLiter = ViewBindings.findChildViewById(rootView, id);
            if (tvValueLiter == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a root of another class throws
            // ClassCastException even after all 33 children were found. The arguments follow the
            // constructor's parameter order.
            return new ViewPayWithQrReceiptBinding((ConstraintLayout) rootView, dividerMesraPoints, layoutCashAmount, layoutDuitNowId, layoutFuelInfo, layoutFuelSubsidyMarketPrice, layoutFuelSubsidySubsidizedPrice, layoutMerchant, layoutPayment, layoutTransactionDetails, textMerchantName, textReceiptAmount, tvBtnSavingOptions, tvDate, tvFuelSaving, tvFuelTypeValue, tvHeaderFuelType, tvHeaderLiter, tvLiterValue, tvMessageId, tvPaySource, tvPaymentTypeHeader, tvPricePerLiter, tvPricePumped, tvStationName, tvTopUp, tvTopUpFuelSaving, tvTopUpLabel, tvTopUpPaidBy, tvTotalPayable, tvTransactionId, tvValueAmount, tvValueFuelType, tvValueLiter);
        }
        // getResourceName gives the full name in package:type/entry form. For example, if the last
        // lookup failed, the name ends in id/tv_value_liter.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers of bind and inflate never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
