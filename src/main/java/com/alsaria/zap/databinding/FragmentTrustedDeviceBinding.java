/*
 * Wraps the fragment_trusted_device layout in a typed holder of fourteen of its views. The views
 * are text fields, two buttons, an image, a divider, a list and a header view. The inflate
 * overloads both end in bind, which looks up each id in alphabetical order of its name. bind calls
 * the private constructor only when none of the lookups returned null. The first id with no view
 * raises a NullPointerException naming it, so callers either get every field set or no binding at
 * all.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alsaria.zap.ui.view.SetelHeaderView;

/**
 * Holds the views of layout/fragment_trusted_device.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentTrustedDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and assigned once in the constructor, so it keeps pointing to the
     * same view for the life of the binding.
     */
    @NonNull
    public final TextView balanceView;

    /**
     * buttonLinkDevice and primaryButton are both Button fields under different ids; the lookups
     * keep them apart by id, not by type.
     */
    @NonNull
    public final Button buttonLinkDevice;

    /**
     * Typed as plain View, so the divider may be any view class under the divider id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView feeView;

    /**
     * Declared as SetelHeaderView, so the view under header_view must be of that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final ImageView imageView;

    /**
     * The list under list_pending_devices must be an androidx RecyclerView to pass the cast in
     * bind.
     */
    @NonNull
    public final RecyclerView listPendingDevices;

    @NonNull
    public final TextView noteView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView textActivationInfo;

    @NonNull
    public final TextView textActivationTime;

    @NonNull
    public final TextView textLinkDescription;

    /**
     * textLinkDescription and textLinkDescriptionLinked come from two distinct ids, and both must
     * exist even though callers may show only one.
     */
    @NonNull
    public final TextView textLinkDescriptionLinked;

    @NonNull
    public final TextView textPendingDevices;

    /**
     * Receives the root and fourteen views in field order, which matches the lookup order in bind
     * here, so the call below passes them straight through.
     */
    private FragmentTrustedDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceView, @NonNull Button buttonLinkDevice, @NonNull View divider, @NonNull TextView feeView, @NonNull SetelHeaderView headerView, @NonNull ImageView imageView, @NonNull RecyclerView listPendingDevices, @NonNull TextView noteView, @NonNull Button primaryButton, @NonNull TextView textActivationInfo, @NonNull TextView textActivationTime, @NonNull TextView textLinkDescription, @NonNull TextView textLinkDescriptionLinked, @NonNull TextView textPendingDevices) {
        this.rootView = rootView;
        this.balanceView = balanceView;
        this.buttonLinkDevice = buttonLinkDevice;
        this.divider = divider;
        this.feeView = feeView;
        this.headerView = headerView;
        this.imageView = imageView;
        this.listPendingDevices = listPendingDevices;
        this.noteView = noteView;
        this.primaryButton = primaryButton;
        this.textActivationInfo = textActivationInfo;
        this.textActivationTime = textActivationTime;
        this.textLinkDescription = textLinkDescription;
        this.textLinkDescriptionLinked = textLinkDescriptionLinked;
        this.textPendingDevices = textPendingDevices;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrustedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, yielding a root that belongs to
        // no view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrustedDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than the
        // parent, which bind requires.
        View root = inflater.inflate(R.layout.fragment_trusted_device, parent, false);
        if (attachToParent) {
            // Attaches by hand only when asked, and requires parent to be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrustedDeviceBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A successful path returns from inside this block; a break from any of the fourteen steps
        // skips to the exception after it.
        missingId: {
            id = R.id.balance_view;
            TextView balanceView = ViewBindings.findChildViewById(rootView, id);
            if (balanceView == null) {
                break missingId;
            }

            id = R.id.button_link_device;
            Button buttonLinkDevice = ViewBindings.findChildViewById(rootView, id);
            if (buttonLinkDevice == null) {
                break missingId;
            }

            // A view of any class under divider passes this assignment, since the declared type is
            // View.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fee_view;
            TextView feeView = ViewBindings.findChildViewById(rootView, id);
            if (feeView == null) {
                break missingId;
            }

            id = R.id.header_view;
            // A view under header_view that is not a SetelHeaderView throws ClassCastException
            // here, before the later ids are checked.
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.list_pending_devices;
            RecyclerView listPendingDevices = ViewBindings.findChildViewById(rootView, id);
            if (listPendingDevices == null) {
                break missingId;
            }

            id = R.id.note_view;
            TextView noteView = ViewBindings.findChildViewById(rootView, id);
            if (noteView == null) {
                break missingId;
            }

            // primary_button is checked after note_view and before the text_ ids, following
            // alphabetical order of the id names.
            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.text_activation_info;
            TextView textActivationInfo = ViewBindings.findChildViewById(rootView, id);
            if (textActivationInfo == null) {
                break missingId;
            }

            id = R.id.text_activation_time;
            TextView textActivationTime = ViewBindings.findChildViewById(rootView, id);
            if (textActivationTime == null) {
                break missingId;
            }

            id = R.id.text_link_description;
            TextView textLinkDescription = ViewBindings.findChildViewById(rootView, id);
            if (textLinkDescription == null) {
                break missingId;
            }

            id = R.id.text_link_description_linked;
            TextView textLinkDescriptionLinked = ViewBindings.findChildViewById(rootView, id);
            if (textLinkDescriptionLinked == null) {
                break missingId;
            }

            id = R.id.text_pending_devices;
            TextView textPendingDevices = ViewBindings.findChildViewById(rootView, id);
            if (textPendingDevices == null) {
                break missingId;
            }

            // The root cast comes only after every child has been found, so a layout whose root is
            // not a ConstraintLayout fails here with ClassCastException.
            return new FragmentTrustedDeviceBinding((ConstraintLayout) rootView, balanceView, buttonLinkDevice, divider, feeView, headerView, imageView, listPendingDevices, noteView, primaryButton, textActivationInfo, textActivationTime, textLinkDescription, textLinkDescriptionLinked, textPendingDevices);
        }
        // For example, if text_pending_devices is the only missing view, all thirteen earlier
        // steps pass and the message names text_pending_devices.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
