/*
 * Binds the seven views of a card layout that mixes classic views with a Compose host: amount,
 * date and status texts, an in-progress animation, an info image, a frame container and a
 * ComposeView. inflate builds the tree and optionally attaches it, then bind finds every id in
 * declaration order. The binding is built only when every lookup succeeds; otherwise bind throws
 * with the first missing id's resource name. References are fixed after construction, and callers
 * fill in the texts and Compose content themselves.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;

/**
 * Holds the views of layout/compose_old_card.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ComposeOldCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LottieAnimationView animationInProgress;

    /**
     * Hosts Compose content inside this view tree; bind only locates it and does not set any
     * content.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextView dateText;

    /**
     * Declared as a FrameLayout, so the view under frame_layout must be a FrameLayout or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageInfo;

    @NonNull
    public final TextView statusText;

    private ComposeOldCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText, @NonNull LottieAnimationView animationInProgress, @NonNull ComposeView composeView, @NonNull TextView dateText, @NonNull FrameLayout frameLayout, @NonNull ImageView imageInfo, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.animationInProgress = animationInProgress;
        this.composeView = composeView;
        this.dateText = dateText;
        this.frameLayout = frameLayout;
        this.imageInfo = imageInfo;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeOldCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeOldCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root even when a parent is
        // supplied for layout params.
        View root = inflater.inflate(R.layout.compose_old_card, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeOldCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // amount_text is checked first, so a layout missing several ids always reports the
            // earliest one in this order.
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.animation_in_progress;
            LottieAnimationView animationInProgress = ViewBindings.findChildViewById(rootView, id);
            if (animationInProgress == null) {
                break missingId;
            }

            id = R.id.compose_view;
            // A view under compose_view that is not a ComposeView fails with ClassCastException at
            // this generic assignment, not through the missing-id path.
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.image_info;
            ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageInfo == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the ConstraintLayout cast throws
            // ClassCastException for any other root class.
            return new ComposeOldCardBinding((ConstraintLayout) rootView, amountText, animationInProgress, composeView, dateText, frameLayout, imageInfo, statusText);
        }
        // getResourceName maps the failing int id to its package:type/entry name, for example one
        // ending in id/status_text when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
