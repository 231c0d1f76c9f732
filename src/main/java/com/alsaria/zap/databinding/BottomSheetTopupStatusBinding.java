/*
 * Binds eight views of a status sheet layout: an animation, three buttons, a caption, a status
 * image and two content containers. inflate creates the view tree, adds it to a parent only when
 * asked, then always routes through bind. bind resolves each id in declaration order and stops at
 * the first missing view, throwing with that id's resource name. The resulting object only carries
 * final references set once by the constructor, with the root reachable through getRoot.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Holds the views of layout/bottom_sheet_topup_status.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetTopupStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Lottie animation view; bind treats it like every other field and refuses to build the
     * binding without it.
     */
    @NonNull
    public final LottieAnimationView animationLoading;

    @NonNull
    public final Button buttonPrimary;

    @NonNull
    public final Button buttonSecondary;

    /**
     * Declared as a Button even though its name suggests text; the view under button_text must be
     * a Button or a subclass of it.
     */
    @NonNull
    public final Button buttonText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView imageStatus;

    /**
     * Both content containers are looked up unconditionally, so the layout must contain
     * layout_content_v1 and layout_content_v2 for bind to succeed.
     */
    @NonNull
    public final LinearLayout layoutContentV1;

    @NonNull
    public final LinearLayout layoutContentV2;

    private BottomSheetTopupStatusBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationLoading, @NonNull Button buttonPrimary, @NonNull Button buttonSecondary, @NonNull Button buttonText, @NonNull TextView captionText, @NonNull ImageView imageStatus, @NonNull LinearLayout layoutContentV1, @NonNull LinearLayout layoutContentV2) {
        this.rootView = rootView;
        this.animationLoading = animationLoading;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonText = buttonText;
        this.captionText = captionText;
        this.imageStatus = imageStatus;
        this.layoutContentV1 = layoutContentV1;
        this.layoutContentV2 = layoutContentV2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetTopupStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetTopupStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // that parent, while the returned view is still the layout's own root.
        View root = inflater.inflate(R.layout.bottom_sheet_topup_status, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; with the one-argument overload
            // this branch is never taken.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetTopupStatusBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // Lookups run in field order. If several ids are missing, only the first one met is
            // reported; for example, animation_loading is reported before button_primary.
            id = R.id.animation_loading;
            // findChildViewById is generic, so a view under this id of another class fails with
            // ClassCastException at this assignment rather than returning null.
            LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
            if (animationLoading == null) {
                break missingId;
            }

            id = R.id.button_primary;
            Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimary == null) {
                break missingId;
            }

            id = R.id.button_secondary;
            Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondary == null) {
                break missingId;
            }

            id = R.id.button_text;
            Button buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.image_status;
            ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageStatus == null) {
                break missingId;
            }

            id = R.id.layout_content_v1;
            LinearLayout layoutContentV1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentV1 == null) {
                break missingId;
            }

            id = R.id.layout_content_v2;
            LinearLayout layoutContentV2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentV2 == null) {
                break missingId;
            }

            return new BottomSheetTopupStatusBinding((ConstraintLayout) rootView, animationLoading, buttonPrimary, buttonSecondary, buttonText, captionText, imageStatus, layoutContentV1, layoutContentV2);
        }
        // Reached only through a break, with id holding the lookup that failed. The exception is a
        // NullPointerException whose message ends with the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
