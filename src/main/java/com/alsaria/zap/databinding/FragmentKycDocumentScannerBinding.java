/*
 * Wraps the view tree of the document scanner layout and exposes eight of its descendants as typed
 * final fields. Both inflate overloads end in bind, which looks up each view by id in a fixed
 * order. It builds an instance only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find. The constructor is private and reached only from bind, so each field
 * is set once and is never null afterwards.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.SetelHeaderView;
import com.ixrerex.sdk.views.IxrerexScanView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_kyc_document_scanner.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycDocumentScannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final SetelHeaderView header;

    @NonNull
    public final ImageView imageCapturePhoto;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    /**
     * Typed as the scanner library's view. The assignment in bind casts whatever view carries
     * scan_view to this type, so a view of another class under that id fails with
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final IxrerexScanView scanView;

    @NonNull
    public final TextView textFlipCard;

    @NonNull
    public final TextView textScanDescription;

    @NonNull
    public final TextView textScanHelp;

    private FragmentKycDocumentScannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerText, @NonNull SetelHeaderView header, @NonNull ImageView imageCapturePhoto, @NonNull LottieAnimationView lottieAnimation, @NonNull IxrerexScanView scanView, @NonNull TextView textFlipCard, @NonNull TextView textScanDescription, @NonNull TextView textScanHelp) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.header = header;
        this.imageCapturePhoto = imageCapturePhoto;
        this.lottieAnimation = lottieAnimation;
        this.scanView = scanView;
        this.textFlipCard = textFlipCard;
        this.textScanDescription = textScanDescription;
        this.textScanHelp = textScanHelp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycDocumentScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycDocumentScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. The parent is used
        // only to build fitting layout params, and the call returns the layout's own root, which
        // is the view bind needs. Attaching here instead would return the parent.
        View root = inflater.inflate(R.layout.fragment_kyc_document_scanner, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycDocumentScannerBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The labeled block gives all lookups one exit: a missing view breaks out to the throw
        // below, and the return inside is the only success path. For example, if footer_text is
        // found but header is not, id holds R.id.header, and the six later ids are never searched.
        missingId: {
            id = R.id.footer_text;
            // Searches the children of rootView and their descendants, not rootView itself. A root
            // that is not a ViewGroup yields null here, so bind fails at the first id.
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.header;
            SetelHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.image_capture_photo;
            ImageView imageCapturePhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageCapturePhoto == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = R.id.scan_view;
            IxrerexScanView scanView = ViewBindings.findChildViewById(rootView, id);
            if (scanView == null) {
                break missingId;
            }

            id = R.id.text_flip_card;
            TextView textFlipCard = ViewBindings.findChildViewById(rootView, id);
            if (textFlipCard == null) {
                break missingId;
            }

            id = R.id.text_scan_description;
            TextView textScanDescription = ViewBindings.findChildViewById(rootView, id);
            if (textScanDescription == null) {
                break missingId;
            }

            id = R.id.text_scan_help;
            TextView textScanHelp = ViewBindings.findChildViewById(rootView, id);
            if (textScanHelp == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout, even
            // after all eight views were found.
            return new FragmentKycDocumentScannerBinding((ConstraintLayout) rootView, footerText, header, imageCapturePhoto, lottieAnimation, scanView, textFlipCard, textScanDescription, textScanHelp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name from getResourceName, for
        // example ending in id/header in the case traced above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
