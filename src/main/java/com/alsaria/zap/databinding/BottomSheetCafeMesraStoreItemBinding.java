/*
 * Binds the views of a store-item bottom sheet: three ImageViews, three TextViews, two
 * LinearLayouts, a NestedScrollView, two RecyclerViews, a ButtonComponent and an included
 * variations layout. inflate creates the layout and hands the root to bind. bind finds each child
 * by id in alphabetical order, wraps the included layout in its own binding, and only then calls
 * the private constructor. The first missing id aborts bind with a NullPointerException naming it,
 * and no binding is returned.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/bottom_sheet_cafe_mesra_store_item.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetCafeMesraStoreItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final ButtonComponent buttonAddToCart;

    @NonNull
    public final TextView footer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final NestedScrollView layoutScroll;

    /**
     * Holds the nested binding built from the view found under id layout_variations, not that view
     * itself.
     */
    @NonNull
    public final LayoutStoreItemVariationsBinding layoutVariations;

    @NonNull
    public final RecyclerView recyclerModifiers;

    @NonNull
    public final RecyclerView recyclerOptions;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView topImage;

    /**
     * Takes twelve views, one nested binding and the root, all checked non-null in bind before
     * this runs.
     */
    private BottomSheetCafeMesraStoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomImage, @NonNull ButtonComponent buttonAddToCart, @NonNull TextView footer, @NonNull ImageView image, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutFooter, @NonNull NestedScrollView layoutScroll, @NonNull LayoutStoreItemVariationsBinding layoutVariations, @NonNull RecyclerView recyclerModifiers, @NonNull RecyclerView recyclerOptions, @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView topImage) {
        this.rootView = rootView;
        this.bottomImage = bottomImage;
        this.buttonAddToCart = buttonAddToCart;
        this.footer = footer;
        this.image = image;
        this.layoutContent = layoutContent;
        this.layoutFooter = layoutFooter;
        this.layoutScroll = layoutScroll;
        this.layoutVariations = layoutVariations;
        this.recyclerModifiers = recyclerModifiers;
        this.recyclerOptions = recyclerOptions;
        this.subtitle = subtitle;
        this.title = title;
        this.topImage = topImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the outer ConstraintLayout that bind cast, not any child such as layoutScroll.
        return rootView;
    }

    @NonNull
    public static BottomSheetCafeMesraStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCafeMesraStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching is done here by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_cafe_mesra_store_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCafeMesraStoreItemBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Runs thirteen lookups in id-name order. For example, if only recycler_options and title
        // are absent, the error names recycler_options, since the block is left at the first null.
        missingId: {
            id = R.id.bottom_image;
            ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }

            id = R.id.button_add_to_cart;
            // The cast to ButtonComponent on assignment means a view of another class under
            // button_add_to_cart throws ClassCastException rather than the missing-view error.
            ButtonComponent buttonAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddToCart == null) {
                break missingId;
            }

            id = R.id.footer;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_footer;
            LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            id = R.id.layout_scroll;
            NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (layoutScroll == null) {
                break missingId;
            }

            id = R.id.layout_variations;
            // Found as a plain View because its class is not needed; it is only the root handed to
            // the nested bind below.
            View layoutVariations = ViewBindings.findChildViewById(rootView, id);
            if (layoutVariations == null) {
                break missingId;
            }
            // Built before the remaining lookups, so if a later id is missing this nested binding
            // is discarded along with the rest. Anything the nested bind throws leaves this method
            // directly, bypassing the missing-id message below.
            LayoutStoreItemVariationsBinding binding_layoutVariations = LayoutStoreItemVariationsBinding.bind(layoutVariations);

            id = R.id.recycler_modifiers;
            RecyclerView recyclerModifiers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerModifiers == null) {
                break missingId;
            }

            id = R.id.recycler_options;
            RecyclerView recyclerOptions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOptions == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_image;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            // The included layout is passed as its binding, in the position of layoutVariations.
            return new BottomSheetCafeMesraStoreItemBinding((ConstraintLayout) rootView, bottomImage, buttonAddToCart, footer, image, layoutContent, layoutFooter, layoutScroll, binding_layoutVariations, recyclerModifiers, recyclerOptions, subtitle, title, topImage);
        }
        // id is the last value stored before the break, so the message names exactly the first id
        // that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
