/*
 * Binds the in-car store-select header, exposing its one required child, image_view_round, as a
 * typed field. inflate builds the tree and passes the root to bind. bind either returns a binding
 * with the image view set or throws, naming that id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_shop_in_car_store_select_header.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutShopInCarStoreSelectHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewRound;

    /**
     * Private; bind calls it only after the image view lookup has returned non-null.
     */
    private LayoutShopInCarStoreSelectHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewRound) {
        this.rootView = rootView;
        this.imageViewRound = imageViewRound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShopInCarStoreSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the caller places the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShopInCarStoreSelectHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A fixed false makes the inflater return the header root itself instead of parent, which
        // bind relies on.
        View root = inflater.inflate(R.layout.layout_shop_in_car_store_select_header, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShopInCarStoreSelectHeaderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Only one lookup can fail here, so a break always leaves id equal to
        // R.id.image_view_round.
        missingId: {
            id = R.id.image_view_round;
            ImageView imageViewRound = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRound == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new LayoutShopInCarStoreSelectHeaderBinding((LinearLayout) rootView, imageViewRound);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
