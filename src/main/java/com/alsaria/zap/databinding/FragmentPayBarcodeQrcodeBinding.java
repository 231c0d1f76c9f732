/*
 * Binds the pay-by-code layout, found by id under a ConstraintLayout root: a barcode container,
 * two images, a QR code view, loading, OTP and reload layouts, a maintenance notification, a
 * spacer and a text view. Either inflate overload creates the tree and passes it to bind. bind
 * looks up these ten children in a fixed order and constructs the binding only when every one is
 * present. The first absent view ends the lookup with a NullPointerException naming its id, so
 * callers can read every field without null checks.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Holds the views of layout/fragment_pay_barcode_qrcode.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentPayBarcodeQrcodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout barcodeContainer;

    /**
     * Typed as plain View with no widget subclass, yet required like every other field, so bind
     * fails when card_spacer is missing.
     */
    @NonNull
    public final View cardSpacer;

    @NonNull
    public final ImageView imageBarcode;

    @NonNull
    public final ImageView imageQrcode;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final LinearLayout layoutOtp;

    @NonNull
    public final LinearLayout layoutReload;

    @NonNull
    public final NotificationComponentView notificationMaintenance;

    @NonNull
    public final ImageView qrCodeView;

    @NonNull
    public final TextView textShowSetelCode;

    private FragmentPayBarcodeQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout barcodeContainer, @NonNull View cardSpacer, @NonNull ImageView imageBarcode, @NonNull ImageView imageQrcode, @NonNull LinearLayout layoutLoading, @NonNull LinearLayout layoutOtp, @NonNull LinearLayout layoutReload, @NonNull NotificationComponentView notificationMaintenance, @NonNull ImageView qrCodeView, @NonNull TextView textShowSetelCode) {
        this.rootView = rootView;
        this.barcodeContainer = barcodeContainer;
        this.cardSpacer = cardSpacer;
        this.imageBarcode = imageBarcode;
        this.imageQrcode = imageQrcode;
        this.layoutLoading = layoutLoading;
        this.layoutOtp = layoutOtp;
        this.layoutReload = layoutReload;
        this.notificationMaintenance = notificationMaintenance;
        this.qrCodeView = qrCodeView;
        this.textShowSetelCode = textShowSetelCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayBarcodeQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayBarcodeQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching makes the call return the layout's root rather than parent,
        // which bind then searches; parent, if given, still provides layout params.
        View root = inflater.inflate(R.layout.fragment_pay_barcode_qrcode, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayBarcodeQrcodeBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // All ten lookups sit inside this labelled block, and a break skips the return so that
        // only the lines after the block run on failure.
        missingId: {
            id = R.id.barcode_container;
            // The search covers rootView's descendants but not rootView itself, so a root carrying
            // this id would not count.
            LinearLayout barcodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (barcodeContainer == null) {
                break missingId;
            }

            id = R.id.card_spacer;
            View cardSpacer = ViewBindings.findChildViewById(rootView, id);
            if (cardSpacer == null) {
                break missingId;
            }

            id = R.id.image_barcode;
            ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imageBarcode == null) {
                break missingId;
            }

            id = R.id.image_qrcode;
            ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
            if (imageQrcode == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.layout_otp;
            LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
            if (layoutOtp == null) {
                break missingId;
            }

            id = R.id.layout_reload;
            LinearLayout layoutReload = ViewBindings.findChildViewById(rootView, id);
            if (layoutReload == null) {
                break missingId;
            }

            id = R.id.notification_maintenance;
            NotificationComponentView notificationMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (notificationMaintenance == null) {
                break missingId;
            }

            id = R.id.qr_code_view;
            ImageView qrCodeView = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeView == null) {
                break missingId;
            }

            id = R.id.text_show_setel_code;
            TextView textShowSetelCode = ViewBindings.findChildViewById(rootView, id);
            // The last of ten checks; reaching it means the nine lookups before it all succeeded.
            if (textShowSetelCode == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentPayBarcodeQrcodeBinding((ConstraintLayout) rootView, barcodeContainer, cardSpacer, imageBarcode, imageQrcode, layoutLoading, layoutOtp, layoutReload, notificationMaintenance, qrCodeView, textShowSetelCode);
        }
        // For example, if barcode_container through layout_otp are found but layout_reload is not,
        // id is R.id.layout_reload and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
