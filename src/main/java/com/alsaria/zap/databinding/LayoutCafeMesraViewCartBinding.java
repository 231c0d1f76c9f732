/*
 * Inflates a cart bar layout, or takes an inflated view, and finds a Button and two TextViews
 * beneath it by id. Unlike most bindings here, its root is a LinearLayout, and both the cast in
 * bind and getRoot use that type. bind is the only path to an instance and throws a
 * NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_cafe_mesra_view_cart.xml (the Cafe Mesra catalogue's cart bar)
 * that its callers read, found by id under a LinearLayout root.
 */
public final class LayoutCafeMesraViewCartBinding implements ViewBinding {
    /**
     * A LinearLayout here, so getRoot returns LinearLayout; callers that expect a ConstraintLayout
     * root from other bindings cannot use this one that way.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonViewCart;

    @NonNull
    public final TextView textViewCartCount;

    @NonNull
    public final TextView textViewCartTitle;

    /**
     * Called only from bind once all three views were found, so no field is ever null.
     */
    private LayoutCafeMesraViewCartBinding(@NonNull LinearLayout rootView, @NonNull Button buttonViewCart, @NonNull TextView textViewCartCount, @NonNull TextView textViewCartTitle) {
        this.rootView = rootView;
        this.buttonViewCart = buttonViewCart;
        this.textViewCartCount = textViewCartCount;
        this.textViewCartTitle = textViewCartTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCafeMesraViewCartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and its layout attributes are not applied as
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCafeMesraViewCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater only uses the parent for LayoutParams; attaching is done below when the
        // flag is true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.layout_cafe_mesra_view_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCafeMesraViewCartBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is set before each search, so a break leaves it holding the first missing id, in the
        // order button, count, title.
        missingId: {
            id = R.id.button_view_cart;
            Button buttonViewCart = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewCart == null) {
                break missingId;
            }

            id = R.id.text_view_cart_count;
            TextView textViewCartCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewCartCount == null) {
                break missingId;
            }

            id = R.id.text_view_cart_title;
            TextView textViewCartTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewCartTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, for example a
            // ConstraintLayout, after all three lookups succeed.
            return new LayoutCafeMesraViewCartBinding((LinearLayout) rootView, buttonViewCart, textViewCartCount, textViewCartTitle);
        }
        // A missing text_view_cart_title, with the two before it found, gives a message ending in
        // the id/text_view_cart_title resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
