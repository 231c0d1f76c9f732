/*
 * Binds the trusted-device status screen. inflate builds the view tree from the layout and passes
 * its root to bind, which looks up three buttons, two text views besides the title, an image and a
 * header by id. The header is found as the app's own SetelHeaderView, so the layout must hold that
 * class under header_view. bind either returns a binding with all eight views or throws naming the
 * first id it could not find.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_trusted_device_status.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTrustedDeviceStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonSecondary;

    @NonNull
    public final Button buttonWaitingCta;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final Button firstButton;

    /**
     * The layout must declare SetelHeaderView or a subclass under header_view; a plain view there
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textExpired;

    @NonNull
    public final TextView titleView;

    /**
     * Private so every binding comes from bind, and only after all eight views were found
     * non-null.
     */
    private FragmentTrustedDeviceStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSecondary, @NonNull Button buttonWaitingCta, @NonNull TextView detailView, @NonNull Button firstButton, @NonNull SetelHeaderView headerView, @NonNull ImageView imageView, @NonNull TextView textExpired, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.buttonSecondary = buttonSecondary;
        this.buttonWaitingCta = buttonWaitingCta;
        this.detailView = detailView;
        this.firstButton = firstButton;
        this.headerView = headerView;
        this.imageView = imageView;
        this.textExpired = textExpired;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrustedDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrustedDeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the layout's root because attaching is always refused here; parent
        // only provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_trusted_device_status, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here, before bind is reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrustedDeviceStatusBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Example: a layout with everything but header_view finds buttonSecondary,
        // buttonWaitingCta, detailView and firstButton, then breaks out with id equal to
        // R.id.header_view; image_view and later ids are never searched.
        missingId: {
            id = R.id.button_secondary;
            Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondary == null) {
                break missingId;
            }

            id = R.id.button_waiting_cta;
            Button buttonWaitingCta = ViewBindings.findChildViewById(rootView, id);
            if (buttonWaitingCta == null) {
                break missingId;
            }

            id = R.id.detail_view;
            TextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            // first_button also appears in the payment approval layout; this lookup searches only
            // below rootView, so the two never mix.
            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.header_view;
            // A view under header_view of a class other than SetelHeaderView fails on this
            // assignment, not through the missing-view path.
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text_expired;
            TextView textExpired = ViewBindings.findChildViewById(rootView, id);
            if (textExpired == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast to ConstraintLayout throws if
            // the layout's root is another class.
            return new FragmentTrustedDeviceStatusBinding((ConstraintLayout) rootView, buttonSecondary, buttonWaitingCta, detailView, firstButton, headerView, imageView, textExpired, titleView);
        }
        // getResourceName turns the numeric id into the resource name carried by the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
