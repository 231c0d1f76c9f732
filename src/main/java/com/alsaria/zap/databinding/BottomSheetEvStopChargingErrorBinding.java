/*
 * Binds the stop-charging error sheet: a title and subtitle, two icons and two buttons, one a
 * platform Button and one an app MiniButtonComponent. Both inflate overloads end in bind, which
 * looks up the six ids in a fixed order. bind either builds the binding with all of them or throws
 * a NullPointerException naming the first id not found. getRoot returns the ConstraintLayout the
 * binding was built from.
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
import com.alsaria.zap.ui.view.MiniButtonComponent;

/**
 * Holds the views of layout/bottom_sheet_ev_stop_charging_error.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetEvStopChargingErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Named just button and bound to the id button; it is a MiniButtonComponent, separate from
     * buttonClose.
     */
    @NonNull
    public final MiniButtonComponent button;

    @NonNull
    public final Button buttonClose;

    /**
     * iconStopError and iconStopUnable are two distinct ImageViews; the binding only holds them
     * and does not choose which one is shown.
     */
    @NonNull
    public final ImageView iconStopError;

    @NonNull
    public final ImageView iconStopUnable;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Called only from bind, with the views in lookup order.
     */
    private BottomSheetEvStopChargingErrorBinding(@NonNull ConstraintLayout rootView, @NonNull MiniButtonComponent button, @NonNull Button buttonClose, @NonNull ImageView iconStopError, @NonNull ImageView iconStopUnable, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.buttonClose = buttonClose;
        this.iconStopError = iconStopError;
        this.iconStopUnable = iconStopUnable;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetEvStopChargingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetEvStopChargingErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the result is the sheet root that bind needs; parent only
        // supplies layout params at this point.
        View root = inflater.inflate(R.layout.bottom_sheet_ev_stop_charging_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetEvStopChargingErrorBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // The id button is checked first, so if it is missing the error names button even when
            // later views are missing too.
            id = R.id.button;
            MiniButtonComponent button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.icon_stop_error;
            ImageView iconStopError = ViewBindings.findChildViewById(rootView, id);
            if (iconStopError == null) {
                break missingId;
            }

            id = R.id.icon_stop_unable;
            ImageView iconStopUnable = ViewBindings.findChildViewById(rootView, id);
            if (iconStopUnable == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed, so a wrong root type throws
            // ClassCastException rather than the missing-view error.
            return new BottomSheetEvStopChargingErrorBinding((ConstraintLayout) rootView, button, buttonClose, iconStopError, iconStopUnable, subtitleText, titleText);
        }
        // getResourceName gives the full name, for example package:id/icon_stop_unable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
