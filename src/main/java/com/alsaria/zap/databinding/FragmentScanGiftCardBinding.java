/*
 * Inflates or wraps the gift-card scanning layout and exposes its barcode scanner view, two
 * images, a message text, the toolbar and a nested binding for the viewfinder. Both inflate
 * overloads end in bind, which looks up each id below the root in order and throws on the first
 * that is missing. The viewfinder is found as a plain View and then handed to
 * LayoutScanGiftCardViewfinderBinding.bind, so its own child views are resolved by that class
 * rather than here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Holds the views of layout/fragment_scan_gift_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentScanGiftCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final ImageView imageGallery;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView textInvalidQrcode;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * A binding for the viewfinder, built from the view found under R.id.viewfinder, rather than a
     * view itself.
     */
    @NonNull
    public final LayoutScanGiftCardViewfinderBinding viewfinder;

    /**
     * Only bind calls this, once all six lookups have succeeded.
     */
    private FragmentScanGiftCardBinding(@NonNull ConstraintLayout rootView, @NonNull DecoratedBarcodeView barcodeView, @NonNull ImageView imageGallery, @NonNull ImageView logoImage, @NonNull TextView textInvalidQrcode, @NonNull MaterialToolbar toolbar, @NonNull LayoutScanGiftCardViewfinderBinding viewfinder) {
        this.rootView = rootView;
        this.barcodeView = barcodeView;
        this.imageGallery = imageGallery;
        this.logoImage = logoImage;
        this.textInvalidQrcode = textInvalidQrcode;
        this.toolbar = toolbar;
        this.viewfinder = viewfinder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching, when asked for, is done by addView
        // below and needs a non-null parent. If bind then throws, the root stays attached.
        View root = inflater.inflate(R.layout.fragment_scan_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fills the fields in declaration order and builds the binding only when all six lookups
     * return non-null; the first null ends the labeled block and leads to the exception.
     */
    @NonNull
    public static FragmentScanGiftCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.barcode_view;
            DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeView == null) {
                break missingId;
            }

            id = R.id.image_gallery;
            ImageView imageGallery = ViewBindings.findChildViewById(rootView, id);
            if (imageGallery == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.text_invalid_qrcode;
            TextView textInvalidQrcode = ViewBindings.findChildViewById(rootView, id);
            if (textInvalidQrcode == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewfinder;
            // Looked up as View because the field holds a binding, not the view; the null check
            // has to come before the nested bind call so a missing viewfinder is reported under
            // its own id.
            View viewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }
            LayoutScanGiftCardViewfinderBinding viewfinder = LayoutScanGiftCardViewfinderBinding.bind(viewfinderView);

            // The root is cast to ConstraintLayout only at this point; a root of another class
            // throws ClassCastException.
            return new FragmentScanGiftCardBinding((ConstraintLayout) rootView, barcodeView, imageGallery, logoImage, textInvalidQrcode, toolbar, viewfinder);
        }
        // id holds whichever lookup failed, for example R.id.viewfinder when every other view was
        // found but that one was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
