/*
 * Wraps the fuel receipt card in one object that exposes fifteen child views, among them a
 * RecyclerView for receipt rows, together with its LinearLayout root. Callers either inflate
 * R.layout.layout_fuel_complete_receipt through an inflate overload, which then calls bind, or
 * call bind on a tree they already hold. bind checks the ids one by one in the order listed and
 * builds the binding only after all fifteen are found, so no field is ever left null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the views of layout/layout_fuel_complete_receipt.xml (the receipt card of the fuel receipt) that its callers read.
 */
public final class LayoutFuelCompleteReceiptBinding implements ViewBinding {
    /**
     * The exact view handed to bind, typed as LinearLayout because bind casts it; getRoot returns
     * this object itself.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Button buttonViewFullReceipt;

    /**
     * Held as plain View, so bind accepts whatever view class the layout declares at this id, and
     * callers get only View methods without a cast.
     */
    @NonNull
    public final View dividerItemListBottom;

    @NonNull
    public final ImageView imagePaymentCompleted;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final LinearLayout layoutPetrolCreditCardCashbackCongrats;

    @NonNull
    public final LinearLayout layoutStationDetails;

    @NonNull
    public final TextView paymentText;

    /**
     * Only the RecyclerView itself is held, and the binding sets no adapter or layout manager.
     * Whoever fills the receipt list must attach those.
     */
    @NonNull
    public final RecyclerView receiptRecycler;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView textTotalAmount;

    @NonNull
    public final TextView textTotalAmountLabel;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView totalText;

    /**
     * Stores each view as given. Callers can reach this constructor only through bind, so all
     * arguments are already non-null.
     */
    private LayoutFuelCompleteReceiptBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull TextView amountText, @NonNull Button buttonViewFullReceipt, @NonNull View dividerItemListBottom, @NonNull ImageView imagePaymentCompleted, @NonNull LinearLayout layoutButton, @NonNull LinearLayout layoutPetrolCreditCardCashbackCongrats, @NonNull LinearLayout layoutStationDetails, @NonNull TextView paymentText, @NonNull RecyclerView receiptRecycler, @NonNull TextView storeNameText, @NonNull TextView textTotalAmount, @NonNull TextView textTotalAmountLabel, @NonNull TextView textView, @NonNull TextView totalText) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.amountText = amountText;
        this.buttonViewFullReceipt = buttonViewFullReceipt;
        this.dividerItemListBottom = dividerItemListBottom;
        this.imagePaymentCompleted = imagePaymentCompleted;
        this.layoutButton = layoutButton;
        this.layoutPetrolCreditCardCashbackCongrats = layoutPetrolCreditCardCashbackCongrats;
        this.layoutStationDetails = layoutStationDetails;
        this.paymentText = paymentText;
        this.receiptRecycler = receiptRecycler;
        this.storeNameText = storeNameText;
        this.textTotalAmount = textTotalAmount;
        this.textTotalAmountLabel = textTotalAmountLabel;
        this.textView = textView;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuelCompleteReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing. With a null parent, the inflater does not
        // apply the root's XML layout_ attributes, so the caller sets layout params when adding
        // the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuelCompleteReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when the caller wants attaching. With true, inflate would
        // return parent instead of the layout's root, and bind would search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.layout_fuel_complete_receipt, parent, false);
        if (attachToParent) {
            // Adds the freshly inflated root as the last child of parent; parent must be non-null
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuelCompleteReceiptBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // On the first null lookup, break leaves this block with id naming that view, and the
        // remaining lookups are skipped. For example, if address_text through layout_button are
        // found but layout_petrol_credit_card_cashback_congrats is not, the exception names that
        // id and the eight later views are never searched.
        missingId: {
            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.button_view_full_receipt;
            Button buttonViewFullReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewFullReceipt == null) {
                break missingId;
            }

            id = R.id.divider_item_list_bottom;
            View dividerItemListBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerItemListBottom == null) {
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

            id = R.id.layout_petrol_credit_card_cashback_congrats;
            LinearLayout layoutPetrolCreditCardCashbackCongrats = ViewBindings.findChildViewById(rootView, id);
            if (layoutPetrolCreditCardCashbackCongrats == null) {
                break missingId;
            }

            id = R.id.layout_station_details;
            LinearLayout layoutStationDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutStationDetails == null) {
                break missingId;
            }

            id = R.id.payment_text;
            TextView paymentText = ViewBindings.findChildViewById(rootView, id);
            if (paymentText == null) {
                break missingId;
            }

            id = R.id.receipt_recycler;
            RecyclerView receiptRecycler = ViewBindings.findChildViewById(rootView, id);
            if (receiptRecycler == null) {
                break missingId;
            }

            id = R.id.store_name_text;
            TextView storeNameText = ViewBindings.findChildViewById(rootView, id);
            if (storeNameText == null) {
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

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Several arguments
            // are TextViews, so swapping two of them would still compile but put text in the wrong
            // place.
            return new LayoutFuelCompleteReceiptBinding((LinearLayout) rootView, addressText, amountText, buttonViewFullReceipt, dividerItemListBottom, imagePaymentCompleted, layoutButton, layoutPetrolCreditCardCashbackCongrats, layoutStationDetails, paymentText, receiptRecycler, storeNameText, textTotalAmount, textTotalAmountLabel, textView, totalText);
        }
        // Resolved only on failure, so a successful bind does no string work. The
        // package:type/entry form points the message at the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any one of the fifteen ids cannot be bound at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
