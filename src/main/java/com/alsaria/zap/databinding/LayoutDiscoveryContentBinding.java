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
 * Holds the views of layout/layout_discovery_content.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutDiscoveryContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutPreciseLocation;

    @NonNull
    public final RecyclerView recyclerEnableLocation;

    @NonNull
    public final RecyclerView recyclerMultiLocationCard;

    private LayoutDiscoveryContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPreciseLocation,
            @NonNull RecyclerView recyclerEnableLocation, @NonNull RecyclerView recyclerMultiLocationCard) {
        this.rootView = rootView;
        this.layoutPreciseLocation = layoutPreciseLocation;
        this.recyclerEnableLocation = recyclerEnableLocation;
        this.recyclerMultiLocationCard = recyclerMultiLocationCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDiscoveryContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDiscoveryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_discovery_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDiscoveryContentBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.layout_precise_location;
            LinearLayout layoutPreciseLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreciseLocation == null) {
                break missingId;
            }

            id = R.id.recycler_enable_location;
            RecyclerView recyclerEnableLocation = ViewBindings.findChildViewById(rootView, id);
            if (recyclerEnableLocation == null) {
                break missingId;
            }

            id = R.id.recycler_multi_location_card;
            RecyclerView recyclerMultiLocationCard = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMultiLocationCard == null) {
                break missingId;
            }

            return new LayoutDiscoveryContentBinding((LinearLayout) rootView, layoutPreciseLocation,
                    recyclerEnableLocation, recyclerMultiLocationCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
