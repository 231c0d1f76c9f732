/*
 * Wraps the store-select layout, whose root must be a LinearLayout holding a RecyclerView with id
 * recycler_stores. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks the list up once, then either returns a binding holding the root and that list or throws a
 * NullPointerException naming the missing id.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_fuel_purchase_store_select.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutFuelPurchaseStoreSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set only through bind, which refuses a tree without recycler_stores, so it is non-null for
     * every instance.
     */
    @NonNull
    public final RecyclerView recyclerStores;

    private LayoutFuelPurchaseStoreSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerStores) {
        this.rootView = rootView;
        this.recyclerStores = recyclerStores;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuelPurchaseStoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFuelPurchaseStoreSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed so the inflater can build layout params for the root, but attachToRoot
        // stays false and attaching is done by hand below; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fuel_purchase_store_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFuelPurchaseStoreSelectBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.recycler_stores;
            RecyclerView recyclerStores = ViewBindings.findChildViewById(rootView, id);
            if (recyclerStores == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutFuelPurchaseStoreSelectBinding((LinearLayout) rootView, recyclerStores);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
