/*
 * Builds the fullscreen barcode screen's view tree and exposes its logo, name text, photo and
 * toolbar as final fields. The inflate overloads create the tree without attaching it and pass it
 * to bind. bind resolves the four ids in order and either returns a full binding or throws, naming
 * the first absent one.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.android.material.imageview.ShapeableImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_barcode_fullscreen.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentBarcodeFullscreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView nameText;

    /**
     * The lookup's generic type makes this a ShapeableImageView; a plain ImageView under
     * photo_image would fail with ClassCastException.
     */
    @NonNull
    public final ShapeableImageView photoImage;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Called only from bind, once all four lookups are non-null.
     */
    private FragmentBarcodeFullscreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage, @NonNull TextView nameText, @NonNull ShapeableImageView photoImage, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.photoImage = photoImage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBarcodeFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to no parent and no attach, which leaves the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBarcodeFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false so the root is added at most once, by the addView below, and
        // only when asked.
        View root = inflater.inflate(R.layout.fragment_barcode_fullscreen, parent, false);
        if (attachToParent) {
            // A null parent here throws, so attachToParent requires a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBarcodeFullscreenBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each id is stored before its search, so a null result breaks out with that id: if
        // name_text is missing, the error names it, and photo_image and toolbar are skipped.
        missingId: {
            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.photo_image;
            ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentBarcodeFullscreenBinding((ConstraintLayout) rootView, logoImage, nameText, photoImage, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
