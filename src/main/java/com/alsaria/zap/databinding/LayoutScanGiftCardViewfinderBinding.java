/*
 * Binds the gift card viewfinder overlay, whose root is a FrameLayout, exposing its settings
 * button and permission text as typed fields. inflate produces the tree from
 * R.layout.layout_scan_gift_card_viewfinder and passes the root to bind. bind searches for
 * button_go_to_setting and then permission_text, and returns a binding only if both are found.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_scan_gift_card_viewfinder.xml that its callers read, found by
 * id under a FrameLayout root (the overlay over the gift card scanner while the camera is denied).
 */
public final class LayoutScanGiftCardViewfinderBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so getRoot returns the concrete type and bind must be given a
     * FrameLayout root.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button buttonGoToSetting;

    @NonNull
    public final TextView permissionText;

    private LayoutScanGiftCardViewfinderBinding(@NonNull FrameLayout rootView, @NonNull Button buttonGoToSetting,
            @NonNull TextView permissionText) {
        this.rootView = rootView;
        this.buttonGoToSetting = buttonGoToSetting;
        this.permissionText = permissionText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutScanGiftCardViewfinderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the returned root has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutScanGiftCardViewfinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so it returns the overlay root rather than parent;
        // that is the view bind expects.
        View root = inflater.inflate(R.layout.layout_scan_gift_card_viewfinder, parent, false);
        if (attachToParent) {
            // Attaching is done by hand and needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutScanGiftCardViewfinderBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Stops at the first lookup that returns null: if button_go_to_setting is missing,
        // permission_text is not searched and id still names the button.
        missingId: {
            id = R.id.button_go_to_setting;
            Button buttonGoToSetting = ViewBindings.findChildViewById(rootView, id);
            if (buttonGoToSetting == null) {
                break missingId;
            }

            id = R.id.permission_text;
            TextView permissionText = ViewBindings.findChildViewById(rootView, id);
            if (permissionText == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException at this cast.
            return new LayoutScanGiftCardViewfinderBinding((FrameLayout) rootView, buttonGoToSetting, permissionText);
        }
        // The message carries the resource name of the view that was not found, not its numeric
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
