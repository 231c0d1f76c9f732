/*
 * Binds the POS receipt detail layout. inflate creates the view tree from the layout resource and
 * passes its root to bind. bind resolves fourteen required descendants by id (three LinearLayouts,
 * ten TextViews and a RecyclerView) and keeps them in final fields. The lookups run in a fixed
 * order and stop at the first id with no match, which is named in the thrown exception. The root
 * must be a LinearLayout, which is checked by a cast only after every view is found.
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

/**
 * Holds the views of layout/layout_pos_receipt_detail.xml that its callers read, found by id
 * under a LinearLayout root (the order, amounts and merchant of a POS receipt).
 */
public final class LayoutPosReceiptDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutRounding;

    @NonNull
    public final LinearLayout layoutDiscount;

    @NonNull
    public final LinearLayout layoutPosFee;

    /**
     * Only the text_label ids with these numbers are looked up; a view with any other id stays
     * reachable only through getRoot().
     */
    @NonNull
    public final TextView textLabel2;

    @NonNull
    public final TextView textLabel4;

    @NonNull
    public final TextView textLabel9;

    @NonNull
    public final TextView textLabel10;

    @NonNull
    public final TextView textLabel11;

    @NonNull
    public final TextView textLabel13;

    @NonNull
    public final TextView textLabel14;

    @NonNull
    public final TextView textLabel16;

    @NonNull
    public final TextView textLabel18;

    @NonNull
    public final TextView textLabel19;

    /**
     * Only the reference is held; this binding sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * Called only from bind after every lookup succeeded, so each field is non-null as annotated.
     */
    private LayoutPosReceiptDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRounding, @NonNull LinearLayout layoutDiscount, @NonNull LinearLayout layoutPosFee, @NonNull TextView textLabel2, @NonNull TextView textLabel4, @NonNull TextView textLabel9, @NonNull TextView textLabel10, @NonNull TextView textLabel11, @NonNull TextView textLabel13, @NonNull TextView textLabel14, @NonNull TextView textLabel16, @NonNull TextView textLabel18, @NonNull TextView textLabel19, @NonNull RecyclerView itemList) {
        this.rootView = rootView;
        this.layoutRounding = layoutRounding;
        this.layoutDiscount = layoutDiscount;
        this.layoutPosFee = layoutPosFee;
        this.textLabel2 = textLabel2;
        this.textLabel4 = textLabel4;
        this.textLabel9 = textLabel9;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.textLabel13 = textLabel13;
        this.textLabel14 = textLabel14;
        this.textLabel16 = textLabel16;
        this.textLabel18 = textLabel18;
        this.textLabel19 = textLabel19;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPosReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to build the root's layout params; the caller adds
        // getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPosReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, which is the view bind expects to search.
        View root = inflater.inflate(R.layout.layout_pos_receipt_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent. The view is added before bind runs,
            // so a failed bind leaves it in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout holding all fourteen ids among its descendants; any view
     * tree that meets this can be bound, not only one from inflate.
     */
    @NonNull
    public static LayoutPosReceiptDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // This order decides which id a failure reports. If layout_rounding and text_label2
            // were both absent, the message names layout_rounding, because the break at the first
            // null skips the rest.
            id = R.id.layout_rounding;
            LinearLayout layoutRounding = ViewBindings.findChildViewById(rootView, id);
            if (layoutRounding == null) {
                break missingId;
            }

            id = R.id.layout_discount;
            LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiscount == null) {
                break missingId;
            }

            id = R.id.layout_pos_fee;
            LinearLayout layoutPosFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutPosFee == null) {
                break missingId;
            }

            id = R.id.text_label2;
            // Cast to TextView on assignment, so a view with this id but another class throws
            // ClassCastException rather than reaching the null check.
            TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel2 == null) {
                break missingId;
            }

            id = R.id.text_label4;
            TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel4 == null) {
                break missingId;
            }

            id = R.id.text_label9;
            TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel9 == null) {
                break missingId;
            }

            id = R.id.text_label10;
            TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel10 == null) {
                break missingId;
            }

            id = R.id.text_label11;
            TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel11 == null) {
                break missingId;
            }

            id = R.id.text_label13;
            TextView textLabel13 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel13 == null) {
                break missingId;
            }

            id = R.id.text_label14;
            TextView textLabel14 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel14 == null) {
                break missingId;
            }

            id = R.id.text_label16;
            TextView textLabel16 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel16 == null) {
                break missingId;
            }

            id = R.id.text_label18;
            TextView textLabel18 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel18 == null) {
                break missingId;
            }

            id = R.id.text_label19;
            TextView textLabel19 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel19 == null) {
                break missingId;
            }

            // Checked last, so the list's id is reported only when every earlier view was found.
            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // The LinearLayout cast of the root happens only here, after all lookups succeeded.
            return new LayoutPosReceiptDetailBinding((LinearLayout) rootView, layoutRounding, layoutDiscount, layoutPosFee, textLabel2, textLabel4, textLabel9, textLabel10, textLabel11, textLabel13, textLabel14, textLabel16, textLabel18, textLabel19, itemList);
        }
        // getResourceName yields the "package:type/entry" form, so a missing list gives a message
        // ending in ":id/item_list". An id absent from the resources throws
        // Resources.NotFoundException from this call instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
