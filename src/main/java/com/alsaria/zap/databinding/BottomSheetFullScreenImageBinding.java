/*
 * Wraps the full screen image sheet layout. inflate builds the view tree and passes its root to
 * bind, which requires image_sample, progress_bar and toolbar before it returns an instance
 * holding them. A missing view stops construction with a NullPointerException naming it, so any
 * binding that is returned has all three references set.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/bottom_sheet_full_screen_image.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetFullScreenImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageSample;

    /**
     * Declared as a plain View, so any view class placed at progress_bar satisfies bind. Callers
     * get only View methods, such as visibility, without casting.
     */
    @NonNull
    public final View progressBar;

    @NonNull
    public final MaterialToolbar toolbar;

    private BottomSheetFullScreenImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageSample, @NonNull View progressBar, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.imageSample = imageSample;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment; the caller then adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and decides on attaching separately below, so bind always receives the
        // layout root and not the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_full_screen_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFullScreenImageBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run image_sample, progress_bar, toolbar. The first one not found ends the block
        // with id still set to it, and the rest are skipped.
        missingId: {
            id = R.id.image_sample;
            ImageView imageSample = ViewBindings.findChildViewById(rootView, id);
            if (imageSample == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all children are found, so a wrong
            // root type shows up as a ClassCastException rather than a missing-view error.
            return new BottomSheetFullScreenImageBinding((ConstraintLayout) rootView, imageSample, progressBar, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
