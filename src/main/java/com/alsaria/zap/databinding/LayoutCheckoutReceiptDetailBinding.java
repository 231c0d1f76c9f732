/*
 * Turns an inflated receipt detail view tree into one object with a typed field per required view,
 * so callers reach its rows, texts, item list and bottom image without their own lookups. Both
 * inflate overloads end in bind, and bind can also wrap a tree the caller inflated elsewhere. bind
 * looks up twenty-one ids in a fixed order and either builds the binding from all of them or
 * throws on the first id it cannot find, so no partly filled binding is returned.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_checkout_receipt_detail.xml that its callers read, found by id
 * under a LinearLayout root (the order block of the checkout and insurance receipts).
 */
public final class LayoutCheckoutReceiptDetailBinding implements ViewBinding {
    /**
     * The view that bind was given, stored after its cast to LinearLayout; the public fields are
     * views found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like each public field here, assigned once in the constructor and not null, because the
     * private constructor is reached from bind only after all twenty-one lookups succeed.
     */
    @NonNull
    public final LinearLayout layoutCheckoutEcomAmount;

    @NonNull
    public final TextView detailText2;

    @NonNull
    public final TextView detailText3;

    @NonNull
    public final TextView detailText5;

    @NonNull
    public final TextView detailText7;

    @NonNull
    public final TextView detailText10;

    @NonNull
    public final TextView detailText12;

    @NonNull
    public final TextView detailText14;

    @NonNull
    public final TextView detailText16;

    @NonNull
    public final TextView detailText17;

    @NonNull
    public final TextView detailText18;

    /**
     * Only the RecyclerView itself is bound; nothing in this class sets its adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * Typed as plain View, so only View methods such as setVisibility are available on it without
     * a cast.
     */
    @NonNull
    public final View dividerCircleMemberName;

    @NonNull
    public final LinearLayout layoutCircleMemberName;

    @NonNull
    public final LinearLayout layoutShippingFee;

    @NonNull
    public final LinearLayout layoutDiscount;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final ImageView imagePaperBottom;

    @NonNull
    public final LinearLayout rowFive;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final TextView textPayToSubValue;

    /**
     * The assignments below run in a different order from the parameters, which is harmless
     * because each final field is set exactly once and none reads another.
     */
    private LayoutCheckoutReceiptDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCheckoutEcomAmount, @NonNull TextView detailText2, @NonNull TextView detailText3, @NonNull TextView detailText5, @NonNull TextView detailText7, @NonNull TextView detailText10, @NonNull TextView detailText12, @NonNull TextView detailText14, @NonNull TextView detailText16, @NonNull TextView detailText17, @NonNull TextView detailText18, @NonNull RecyclerView itemList, @NonNull View dividerCircleMemberName, @NonNull LinearLayout layoutCircleMemberName, @NonNull LinearLayout layoutShippingFee, @NonNull LinearLayout layoutDiscount, @NonNull LinearLayout rowThree, @NonNull ImageView imagePaperBottom, @NonNull LinearLayout rowFive, @NonNull LinearLayout layoutHeader, @NonNull TextView textPayToSubValue) {
        this.rootView = rootView;
        this.textPayToSubValue = textPayToSubValue;
        this.layoutHeader = layoutHeader;
        this.rowFive = rowFive;
        this.imagePaperBottom = imagePaperBottom;
        this.rowThree = rowThree;
        this.layoutDiscount = layoutDiscount;
        this.layoutShippingFee = layoutShippingFee;
        this.layoutCheckoutEcomAmount = layoutCheckoutEcomAmount;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText5 = detailText5;
        this.detailText7 = detailText7;
        this.detailText10 = detailText10;
        this.detailText12 = detailText12;
        this.detailText14 = detailText14;
        this.detailText16 = detailText16;
        this.detailText17 = detailText17;
        this.detailText18 = detailText18;
        this.itemList = itemList;
        this.dividerCircleMemberName = dividerCircleMemberName;
        this.layoutCircleMemberName = layoutCircleMemberName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root field itself, typed as LinearLayout so callers can use
        // LinearLayout methods without a cast.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
     * and the returned root is not attached anywhere until the caller adds it.
     */
    @NonNull
    public static LayoutCheckoutReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, supplies layout params for the root even if attachToParent is false;
     * with attachToParent true, parent must not be null or parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static LayoutCheckoutReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than parent; attaching then happens explicitly below, so bind receives the receipt root
        // in both cases.
        View root = inflater.inflate(R.layout.layout_checkout_receipt_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout with all twenty-one ids below it; otherwise it throws
     * a NullPointerException for a missing id or a ClassCastException from the root cast.
     */
    @NonNull
    public static LayoutCheckoutReceiptDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each break leaves this labeled block early, skipping the constructor call and landing on
        // the throw below while id still holds the id that was not found.
        missingId: {
            id = R.id.layout_checkout_ecom_amount;
            // The generic lookup's result is cast to the declared type at this assignment, so a
            // view of another class under this id throws ClassCastException here instead of
            // breaking out.
            LinearLayout layoutCheckoutEcomAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckoutEcomAmount == null) {
                break missingId;
            }

            id = R.id.detail_text2;
            TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
            if (detailText2 == null) {
                break missingId;
            }

            id = R.id.detail_text3;
            TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
            if (detailText3 == null) {
                break missingId;
            }

            id = R.id.detail_text5;
            TextView detailText5 = ViewBindings.findChildViewById(rootView, id);
            if (detailText5 == null) {
                break missingId;
            }

            id = R.id.detail_text7;
            TextView detailText7 = ViewBindings.findChildViewById(rootView, id);
            if (detailText7 == null) {
                break missingId;
            }

            id = R.id.detail_text10;
            TextView detailText10 = ViewBindings.findChildViewById(rootView, id);
            if (detailText10 == null) {
                break missingId;
            }

            id = R.id.detail_text12;
            TextView detailText12 = ViewBindings.findChildViewById(rootView, id);
            if (detailText12 == null) {
                break missingId;
            }

            id = R.id.detail_text14;
            TextView detailText14 = ViewBindings.findChildViewById(rootView, id);
            if (detailText14 == null) {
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

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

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

            id = R.id.layout_shipping_fee;
            LinearLayout layoutShippingFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutShippingFee == null) {
                break missingId;
            }

            id = R.id.layout_discount;
            LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiscount == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.image_paper_bottom;
            ImageView imagePaperBottom = ViewBindings.findChildViewById(rootView, id);
            if (imagePaperBottom == null) {
                break missingId;
            }

            id = R.id.row_five;
            LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.text_pay_to_sub_value;
            TextView textPayToSubValue = ViewBindings.findChildViewById(rootView, id);
            if (textPayToSubValue == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned non-null; the cast of rootView is
            // the one check the id lookups do not cover.
            return new LayoutCheckoutReceiptDetailBinding((LinearLayout) rootView, layoutCheckoutEcomAmount, detailText2, detailText3, detailText5, detailText7, detailText10, detailText12, detailText14, detailText16, detailText17, detailText18, itemList, dividerCircleMemberName, layoutCircleMemberName, layoutShippingFee, layoutDiscount, rowThree, imagePaperBottom, rowFive, layoutHeader, textPayToSubValue);
        }
        // getResourceName gives the full name in package:type/entry form, so a missing
        // text_pay_to_sub_value is reported with a name ending in :id/text_pay_to_sub_value.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no throws clause,
        // and a layout that lacks a required id fails on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
