/*
 * Binds the views of an order-variation bottom sheet: a Button, two LinearLayouts, a
 * NestedScrollView, a RecyclerView and a TextView. inflate creates the layout and passes its root
 * to bind, which finds all six children by id in a fixed order before the private constructor
 * stores them. A missing view ends bind with a NullPointerException naming its resource, so the
 * layout file and this class must change together.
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
import androidx.core.widget.NestedScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_cafe_mesra_itemised_order_variation.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetCafeMesraItemisedOrderVariationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAddToCart;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final NestedScrollView layoutScroll;

    @NonNull
    public final RecyclerView recyclerVariations;

    @NonNull
    public final TextView textTitle;

    /**
     * Every argument is non-null by the time bind calls this, since each lookup result is checked
     * first.
     */
    private BottomSheetCafeMesraItemisedOrderVariationBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAddToCart, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent, @NonNull NestedScrollView layoutScroll, @NonNull RecyclerView recyclerVariations, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonAddToCart = buttonAddToCart;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.layoutScroll = layoutScroll;
        this.recyclerVariations = recyclerVariations;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCafeMesraItemisedOrderVariationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCafeMesraItemisedOrderVariationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is created detached even when attachToParent is true, then added with addView.
        // Passing parent still lets the inflater build the root's layout params from parent.
        View root = inflater.inflate(R.layout.bottom_sheet_cafe_mesra_itemised_order_variation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCafeMesraItemisedOrderVariationBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in alphabetical order of id name and stop at the first null. If
        // layout_content and text_title were both absent, the exception would name only
        // layout_content, since the block is left before text_title is searched.
        missingId: {
            id = R.id.button_add_to_cart;
            // The generic lookup returns whatever view carries the id, and the assignment to
            // Button adds a cast. A view of another class under that id therefore throws
            // ClassCastException instead of the missing-view error.
            Button buttonAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddToCart == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_scroll;
            NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (layoutScroll == null) {
                break missingId;
            }

            id = R.id.recycler_variations;
            RecyclerView recyclerVariations = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVariations == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new BottomSheetCafeMesraItemisedOrderVariationBinding((ConstraintLayout) rootView, buttonAddToCart, layoutBottom, layoutContent, layoutScroll, recyclerVariations, textTitle);
        }
        // getResourceName turns the int id into its package:type/entry name, which the message
        // appends, for example ending in :id/button_add_to_cart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
