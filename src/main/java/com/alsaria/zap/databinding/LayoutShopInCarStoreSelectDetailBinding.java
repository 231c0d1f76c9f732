/*
 * Binds the in-car store-select detail layout, whose only required child is the skip button.
 * inflate creates the tree and passes the root to bind. bind returns a binding once
 * button_skip_for_now is found and throws with that id's name otherwise.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_shop_in_car_store_select_detail.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutShopInCarStoreSelectDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonSkipForNow;

    /**
     * Private, so bind is the only way to construct a binding and the button is never null.
     */
    private LayoutShopInCarStoreSelectDetailBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSkipForNow) {
        this.rootView = rootView;
        this.buttonSkipForNow = buttonSkipForNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShopInCarStoreSelectDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the caller attaches the root and supplies its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShopInCarStoreSelectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never delegated to the inflater, so the returned view is the layout root
        // and not parent.
        View root = inflater.inflate(R.layout.layout_shop_in_car_store_select_detail, parent, false);
        if (attachToParent) {
            // addView needs parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShopInCarStoreSelectDetailBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // With a single required view, the block breaks only when button_skip_for_now is missing,
        // so the message always names that id.
        missingId: {
            id = R.id.button_skip_for_now;
            Button buttonSkipForNow = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkipForNow == null) {
                break missingId;
            }

            return new LayoutShopInCarStoreSelectDetailBinding((LinearLayout) rootView, buttonSkipForNow);
        }
        // Resolves the id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
