/*
 * Wraps the inflated fragment_pay_with_qr_success layout and exposes twenty-seven children found
 * by id as final fields. Three are included layouts turned into their own binding objects, and the
 * rest are views, including a Lottie animation view and a nested scroll view. Both inflate
 * overloads reach bind, which walks the ids in a fixed order. The first id not found ends the walk
 * with a NullPointerException naming it. When every lookup succeeds, the private constructor
 * receives them positionally, so each field is non-null once an instance exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.MesraReceiptView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_pay_with_qr_success.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPayWithQrSuccessBinding implements ViewBinding {
    /**
     * The layout's top view, cast to ConstraintLayout in bind and returned by getRoot; it is the
     * view a caller places on screen.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPaymentDetail;

    @NonNull
    public final LinearLayout layoutCashFuelSubsidyMarketPrice;

    @NonNull
    public final LinearLayout layoutCashFuelSubsidySubsidizedPrice;

    @NonNull
    public final LinearLayout layoutCashMerchant;

    @NonNull
    public final LinearLayout layoutCashTransactionDetails;

    @NonNull
    public final LinearLayout layoutCoordinator;

    /**
     * A binding object built by LayoutLoyaltyErrorBinding.bind from the view found under
     * layout_loyalty_error, not the raw view itself.
     */
    @NonNull
    public final LayoutLoyaltyErrorBinding layoutLoyaltyError;

    /**
     * Built the same way from the view under layout_qr_rating, via LayoutQrRatingBinding.bind.
     */
    @NonNull
    public final LayoutQrRatingBinding layoutQrRating;

    /**
     * Built from the view under receipt_view by ViewPayWithQrReceiptBinding.bind; the raw included
     * view is not kept as a field.
     */
    @NonNull
    public final ViewPayWithQrReceiptBinding receiptView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed as the Lottie library's animation view; the view under success_icon must be of that
     * type, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView successIcon;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvCashDate;

    @NonNull
    public final TextView tvCashFuelSaving;

    @NonNull
    public final TextView tvCashFuelType;

    @NonNull
    public final TextView tvCashLiter;

    @NonNull
    public final TextView tvCashMerchantName;

    @NonNull
    public final TextView tvCashPricePerLiter;

    @NonNull
    public final TextView tvCashPricePumped;

    @NonNull
    public final TextView tvCashTopUp;

    @NonNull
    public final TextView tvCashTopUpFuelSaving;

    @NonNull
    public final TextView tvCashTopUpLabel;

    @NonNull
    public final TextView tvCashTopUpPaidBy;

    @NonNull
    public final TextView tvCashTotalPayable;

    @NonNull
    public final TextView tvCashTransactionId;

    @NonNull
    public final MesraReceiptView viewMesraReceipt;

    /**
     * The arguments are positional and many share a type: thirteen TextViews, five LinearLayouts,
     * the three included-layout bindings and the rest. A reordering in the call at the end of bind
     * would therefore still compile and silently swap fields, so its order must track this
     * parameter list.
     */
    private FragmentPayWithQrSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPaymentDetail, @NonNull LinearLayout layoutCashFuelSubsidyMarketPrice, @NonNull LinearLayout layoutCashFuelSubsidySubsidizedPrice, @NonNull LinearLayout layoutCashMerchant, @NonNull LinearLayout layoutCashTransactionDetails, @NonNull LinearLayout layoutCoordinator, @NonNull LayoutLoyaltyErrorBinding layoutLoyaltyError, @NonNull LayoutQrRatingBinding layoutQrRating, @NonNull ViewPayWithQrReceiptBinding receiptView, @NonNull NestedScrollView scrollView, @NonNull LottieAnimationView successIcon, @NonNull TextView textHelp, @NonNull MaterialToolbar toolbar, @NonNull TextView tvCashDate, @NonNull TextView tvCashFuelSaving, @NonNull TextView tvCashFuelType, @NonNull TextView tvCashLiter, @NonNull TextView tvCashMerchantName, @NonNull TextView tvCashPricePerLiter, @NonNull TextView tvCashPricePumped, @NonNull TextView tvCashTopUp, @NonNull TextView tvCashTopUpFuelSaving, @NonNull TextView tvCashTopUpLabel, @NonNull TextView tvCashTopUpPaidBy, @NonNull TextView tvCashTotalPayable, @NonNull TextView tvCashTransactionId, @NonNull MesraReceiptView viewMesraReceipt) {
        this.rootView = rootView;
        this.btnPaymentDetail = btnPaymentDetail;
        this.layoutCashFuelSubsidyMarketPrice = layoutCashFuelSubsidyMarketPrice;
        this.layoutCashFuelSubsidySubsidizedPrice = layoutCashFuelSubsidySubsidizedPrice;
        this.layoutCashMerchant = layoutCashMerchant;
        this.layoutCashTransactionDetails = layoutCashTransactionDetails;
        this.layoutCoordinator = layoutCoordinator;
        this.layoutLoyaltyError = layoutLoyaltyError;
        this.layoutQrRating = layoutQrRating;
        this.receiptView = receiptView;
        this.scrollView = scrollView;
        this.successIcon = successIcon;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
        this.tvCashDate = tvCashDate;
        this.tvCashFuelSaving = tvCashFuelSaving;
        this.tvCashFuelType = tvCashFuelType;
        this.tvCashLiter = tvCashLiter;
        this.tvCashMerchantName = tvCashMerchantName;
        this.tvCashPricePerLiter = tvCashPricePerLiter;
        this.tvCashPricePumped = tvCashPricePumped;
        this.tvCashTopUp = tvCashTopUp;
        this.tvCashTopUpFuelSaving = tvCashTopUpFuelSaving;
        this.tvCashTopUpLabel = tvCashTopUpLabel;
        this.tvCashTopUpPaidBy = tvCashTopUpPaidBy;
        this.tvCashTotalPayable = tvCashTotalPayable;
        this.tvCashTransactionId = tvCashTransactionId;
        this.viewMesraReceipt = viewMesraReceipt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayWithQrSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayWithQrSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than the parent;
        // bind needs that root. Attaching is done by addView afterwards, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pay_with_qr_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayWithQrSuccessBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Every lookup assigns id first, so a break carries the failing id to the throw below. The
        // search stops at the first absence; for example, a missing layout_coordinator is reported
        // even if later ids are also absent.
        missingId: {
            id = R.id.btn_payment_detail;
            Button btnPaymentDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnPaymentDetail == null) {
                break missingId;
            }

            id = R.id.layout_cash_fuel_subsidy_market_price;
            LinearLayout layoutCashFuelSubsidyMarketPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutCashFuelSubsidyMarketPrice == null) {
                break missingId;
            }

            id = R.id.layout_cash_fuel_subsidy_subsidized_price;
            LinearLayout layoutCashFuelSubsidySubsidizedPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutCashFuelSubsidySubsidizedPrice == null) {
                break missingId;
            }

            id = R.id.layout_cash_merchant;
            LinearLayout layoutCashMerchant = ViewBindings.findChildViewById(rootView, id);
            if (layoutCashMerchant == null) {
                break missingId;
            }

            id = R.id.layout_cash_transaction_details;
            LinearLayout layoutCashTransactionDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutCashTransactionDetails == null) {
                break missingId;
            }

            id = R.id.layout_coordinator;
            LinearLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoordinator == null) {
                break missingId;
            }

            id = R.id.layout_loyalty_error;
            // The local named after the field holds the raw included View; the wrapped binding
            // goes into binding_layoutLoyaltyError, and only that wrapped object reaches the
            // constructor.
            View layoutLoyaltyError = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoyaltyError == null) {
                break missingId;
            }
            // bind is called only after the null check, so the included layout's binding is never
            // handed a null view.
            LayoutLoyaltyErrorBinding binding_layoutLoyaltyError = LayoutLoyaltyErrorBinding.bind(layoutLoyaltyError);

            id = R.id.layout_qr_rating;
            View layoutQrRating = ViewBindings.findChildViewById(rootView, id);
            if (layoutQrRating == null) {
                break missingId;
            }
            // Same order as the loyalty include: null-check the view, then wrap it.
            LayoutQrRatingBinding binding_layoutQrRating = LayoutQrRatingBinding.bind(layoutQrRating);

            id = R.id.receipt_view;
            View receiptView = ViewBindings.findChildViewById(rootView, id);
            if (receiptView == null) {
                break missingId;
            }
            // The third and last include, wrapped after its null check like the other two.
            ViewPayWithQrReceiptBinding binding_receiptView = ViewPayWithQrReceiptBinding.bind(receiptView);

            id = R.id.scroll_view;
            // findChildViewById is generic, so the view's real type is checked when it is assigned
            // here; a view of another type under scroll_view throws ClassCastException rather than
            // breaking to the missing-id path.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.success_icon;
            LottieAnimationView successIcon = ViewBindings.findChildViewById(rootView, id);
            if (successIcon == null) {
                break missingId;
            }

            id = R.id.text_help;
            TextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // From here on, thirteen TextView lookups run one after another, each reporting its
            // own id if absent.
            id = R.id.tv_cash_date;
            TextView tvCashDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCashDate == null) {
                break missingId;
            }

            id = R.id.tv_cash_fuel_saving;
            TextView tvCashFuelSaving = ViewBindings.findChildViewById(rootView, id);
            if (tvCashFuelSaving == null) {
                break missingId;
            }

            id = R.id.tv_cash_fuel_type;
            TextView tvCashFuelType = ViewBindings.findChildViewById(rootView, id);
            if (tvCashFuelType == null) {
                break missingId;
            }

            id = R.id.tv_cash_liter;
            TextView tvCashLiter = ViewBindings.findChildViewById(rootView, id);
            if (tvCashLiter == null) {
                break missingId;
            }

            id = R.id.tv_cash_merchant_name;
            TextView tvCashMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvCashMerchantName == null) {
                break missingId;
            }

            id = R.id.tv_cash_price_per_liter;
            TextView tvCashPricePerLiter = ViewBindings.findChildViewById(rootView, id);
            if (tvCashPricePerLiter == null) {
                break missingId;
            }

            id = R.id.tv_cash_price_pumped;
            TextView tvCashPricePumped = ViewBindings.findChildViewById(rootView, id);
            if (tvCashPricePumped == null) {
                break missingId;
            }

            id = R.id.tv_cash_top_up;
            TextView tvCashTopUp = ViewBindings.findChildViewById(rootView, id);
            if (tvCashTopUp == null) {
                break missingId;
            }

            id = R.id.tv_cash_top_up_fuel_saving;
            TextView tvCashTopUpFuelSaving = ViewBindings.findChildViewById(rootView, id);
            if (tvCashTopUpFuelSaving == null) {
                break missingId;
            }

            id = R.id.tv_cash_top_up_label;
            TextView tvCashTopUpLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCashTopUpLabel == null) {
                break missingId;
            }

            id = R.id.tv_cash_top_up_paid_by;
            TextView tvCashTopUpPaidBy = ViewBindings.findChildViewById(rootView, id);
            if (tvCashTopUpPaidBy == null) {
                break missingId;
            }

            id = R.id.tv_cash_total_payable;
            TextView tvCashTotalPayable = ViewBindings.findChildViewById(rootView, id);
            if (tvCashTotalPayable == null) {
                break missingId;
            }

            id = R.id.tv_cash_transaction_id;
            TextView tvCashTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (tvCashTransactionId == null) {
                break missingId;
            }

            // The final lookup; passing it means all twenty-seven ids were found.
            id = R.id.view_mesra_receipt;
            MesraReceiptView viewMesraReceipt = ViewBindings.findChildViewById(rootView, id);
            if (viewMesraReceipt == null) {
                break missingId;
            }

            // The root cast happens only after every child is found, so a missing child is
            // reported by name even when the root type is also wrong; a non-ConstraintLayout root
            // that has all children throws ClassCastException here.
            return new FragmentPayWithQrSuccessBinding((ConstraintLayout) rootView, btnPaymentDetail, layoutCashFuelSubsidyMarketPrice, layoutCashFuelSubsidySubsidizedPrice, layoutCashMerchant, layoutCashTransactionDetails, layoutCoordinator, binding_layoutLoyaltyError, binding_layoutQrRating, binding_receiptView, scrollView, successIcon, textHelp, toolbar, tvCashDate, tvCashFuelSaving, tvCashFuelType, tvCashLiter, tvCashMerchantName, tvCashPricePerLiter, tvCashPricePumped, tvCashTopUp, tvCashTopUpFuelSaving, tvCashTopUpLabel, tvCashTopUpPaidBy, tvCashTotalPayable, tvCashTransactionId, viewMesraReceipt);
        }
        // getResourceName converts the id left by the failed step into package:type/entry form for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
