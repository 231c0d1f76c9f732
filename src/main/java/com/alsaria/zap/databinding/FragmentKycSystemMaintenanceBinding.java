/*
 * Binds the system maintenance layout, exposing an action button and a header view. Callers either
 * inflate the layout or pass an existing root to bind. bind resolves both ids before it constructs
 * the binding, so the private constructor always receives non-null views.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_kyc_system_maintenance.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycSystemMaintenanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Cast from the view found under action_button on assignment in bind; a view of another class
     * under that id throws ClassCastException.
     */
    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final SetelHeaderView setelHeader;

    private FragmentKycSystemMaintenanceBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent actionButton, @NonNull SetelHeaderView setelHeader) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.setelHeader = setelHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycSystemMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycSystemMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the layout root that
        // bind casts to ConstraintLayout, not the parent.
        View root = inflater.inflate(R.layout.fragment_kyc_system_maintenance, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycSystemMaintenanceBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // action_button is checked before setel_header. If action_button is absent, the break
        // leaves id set to it, and setel_header is never searched.
        missingId: {
            id = R.id.action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.setel_header;
            SetelHeaderView setelHeader = ViewBindings.findChildViewById(rootView, id);
            if (setelHeader == null) {
                break missingId;
            }

            // Only reached with both views found. The cast rejects any root that is not a
            // ConstraintLayout with ClassCastException.
            return new FragmentKycSystemMaintenanceBinding((ConstraintLayout) rootView, actionButton, setelHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
