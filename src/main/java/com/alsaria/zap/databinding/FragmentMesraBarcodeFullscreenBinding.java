/*
 * Turns the full-screen barcode layout into a typed holder of four views: a button, a top image, a
 * title text and a toolbar. inflate builds the tree and passes its root to bind. bind checks the
 * four ids in alphabetical order and throws a NullPointerException naming the first absent one.
 * With all four found, it casts the root to ConstraintLayout and builds the binding through the
 * private constructor.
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

import com.google.android.material.appbar.MaterialToolbar;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/fragment_mesra_barcode_fullscreen.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentMesraBarcodeFullscreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;


    @NonNull
    public final Button buttonAddToGoogleWallet;

    /**
     * bind only finds this image and sets no drawable or bitmap on it.
     */
    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentMesraBarcodeFullscreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAddToGoogleWallet, @NonNull ImageView imageTop, @NonNull TextView titleText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonAddToGoogleWallet = buttonAddToGoogleWallet;
        this.imageTop = imageTop;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMesraBarcodeFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the fuller overload with a null parent and false, so the root is neither attached
        // nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMesraBarcodeFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never done by the inflater here. parent serves only for layout params, and
        // the root is added afterwards on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mesra_barcode_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMesraBarcodeFullscreenBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each id is stored before its lookup, so a break leaves id on the missing view. If
        // image_top and toolbar were both absent, the message would name image_top, the earlier of
        // the two.
        missingId: {
            id = R.id.button_add_to_google_wallet;
            Button buttonAddToGoogleWallet = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddToGoogleWallet == null) {
                break missingId;
            }

            id = R.id.image_top;
            ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Finds the toolbar under this root only, even though other layouts use the same id
            // name.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs after all four lookups passed, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentMesraBarcodeFullscreenBinding((ConstraintLayout) rootView, buttonAddToGoogleWallet, imageTop, titleText, toolbar);
        }
        // Turns the int id into its package:type/entry name, for example ending in id/title_text,
        // so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
