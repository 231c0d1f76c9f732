/*
 * Binds the trusted-device history screen. inflate builds the view tree from the layout and hands
 * its root to bind. bind looks up the empty-state image and text, the list and the toolbar by id
 * and keeps them in final fields. bind can also wrap a root inflated elsewhere; either way callers
 * reach the views through the public fields and the whole tree through getRoot.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_trusted_device_history.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTrustedDeviceHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageNoDevice;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textNoDevice;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, and only after every lookup has found its view, so no field of a built
     * binding is ever null.
     */
    private FragmentTrustedDeviceHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageNoDevice, @NonNull RecyclerView recyclerView, @NonNull TextView textNoDevice, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.imageNoDevice = imageNoDevice;
        this.recyclerView = recyclerView;
        this.textNoDevice = textNoDevice;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrustedDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout parameters from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrustedDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is always passed so the inflater returns the layout's own root rather than the
        // parent; a given parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.fragment_trusted_device_history, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrustedDeviceHistoryBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each lookup that finds nothing breaks out of this block with id still holding that
        // view's id; a layout lacking recycler_view stops at the second step, skipping
        // text_no_device and toolbar.
        missingId: {
            id = R.id.image_no_device;
            ImageView imageNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (imageNoDevice == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_no_device;
            TextView textNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (textNoDevice == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast runs only after all four lookups succeed, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than the missing-view
            // message.
            return new FragmentTrustedDeviceHistoryBinding((ConstraintLayout) rootView, imageNoDevice, recyclerView, textNoDevice, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the id as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
