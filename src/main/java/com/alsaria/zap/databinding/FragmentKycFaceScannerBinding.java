/*
 * Binds the face scanner layout, exposing eight descendant views: an animation, three linear
 * containers, a toolbar, an image, the scanner library's view and a text. The inflate overloads
 * create the tree and pass its root to bind, the only path to the private constructor. bind checks
 * every id before it constructs anything, so a caller either gets a binding whose fields are all
 * non-null or an exception naming one absent id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.ixrerex.sdk.views.IxrerexScanView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_kyc_face_scanner.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentKycFaceScannerBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, returned unchanged by getRoot; the cast in bind fixes
     * its type as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation2;

    /**
     * containerScanView and scanView are found independently by id. bind does not check that one
     * contains the other, only that both exist somewhere under the root.
     */
    @NonNull
    public final LinearLayout containerScanView;

    @NonNull
    public final MaterialToolbar header;

    @NonNull
    public final ImageView imageCapturePhoto;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final LinearLayout layoutSuccess;

    @NonNull
    public final IxrerexScanView scanView;

    @NonNull
    public final TextView textSelfieCaptured;

    private FragmentKycFaceScannerBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation2, @NonNull LinearLayout containerScanView, @NonNull MaterialToolbar header, @NonNull ImageView imageCapturePhoto, @NonNull LinearLayout layoutLoading, @NonNull LinearLayout layoutSuccess, @NonNull IxrerexScanView scanView, @NonNull TextView textSelfieCaptured) {
        this.rootView = rootView;
        this.animation2 = animation2;
        this.containerScanView = containerScanView;
        this.header = header;
        this.imageCapturePhoto = imageCapturePhoto;
        this.layoutLoading = layoutLoading;
        this.layoutSuccess = layoutSuccess;
        this.scanView = scanView;
        this.textSelfieCaptured = textSelfieCaptured;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycFaceScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created without parent-derived layout
        // params and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycFaceScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes this call return the layout root itself, so bind
        // receives the view it searches under and casts.
        View root = inflater.inflate(R.layout.fragment_kyc_face_scanner, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException before
            // any lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycFaceScannerBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run in field order and stop at the first null. For example, if animation2 and
        // container_scan_view exist but header does not, id ends as R.id.header and the exception
        // names it; later ids such as layout_loading are not checked.
        missingId: {
            id = R.id.animation2;
            // The found view is cast to the declared type on assignment, so a view of the wrong
            // class under an expected id throws ClassCastException instead of breaking out.
            LottieAnimationView animation2 = ViewBindings.findChildViewById(rootView, id);
            if (animation2 == null) {
                break missingId;
            }

            id = R.id.container_scan_view;
            LinearLayout containerScanView = ViewBindings.findChildViewById(rootView, id);
            if (containerScanView == null) {
                break missingId;
            }

            id = R.id.header;
            MaterialToolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.image_capture_photo;
            ImageView imageCapturePhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageCapturePhoto == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.layout_success;
            LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
            if (layoutSuccess == null) {
                break missingId;
            }

            id = R.id.scan_view;
            IxrerexScanView scanView = ViewBindings.findChildViewById(rootView, id);
            if (scanView == null) {
                break missingId;
            }

            id = R.id.text_selfie_captured;
            TextView textSelfieCaptured = ViewBindings.findChildViewById(rootView, id);
            if (textSelfieCaptured == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The root cast here throws
            // ClassCastException if the layout's root is some other ViewGroup.
            return new FragmentKycFaceScannerBinding((ConstraintLayout) rootView, animation2, containerScanView, header, imageCapturePhoto, layoutLoading, layoutSuccess, scanView, textSelfieCaptured);
        }
        // Resolves the last id tried into its full resource name, used only in the message thrown
        // on the next line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
