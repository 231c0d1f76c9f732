/*
 * Binds the top-up badge section to typed fields for its subtitle and its two image views. inflate
 * builds the tree from R.layout.layout_topup_badge_section and passes the root to bind. bind
 * resolves subtitle_text, image_mask and right_icon in order, and returns a binding only when all
 * three are present. Otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_topup_badge_section.xml that its caller reads, found by id
 * under a LinearLayout root (the payment method badge at the top of the top-up transaction detail).
 */
public final class LayoutTopupBadgeSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView subtitleText;

    /**
     * Shares the id image_mask with the receipt payment-method layout. bind searches only beneath
     * this binding's own root, so the two do not collide.
     */
    @NonNull
    public final ImageView imageMask;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Private; bind calls it only after all three lookups have returned non-null views.
     */
    private LayoutTopupBadgeSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText, @NonNull ImageView imageMask, @NonNull ImageView rightIcon) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.imageMask = imageMask;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopupBadgeSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the returned root is not yet in any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopupBadgeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so it returns the badge root and not parent; bind needs
        // that root.
        View root = inflater.inflate(R.layout.layout_topup_badge_section, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopupBadgeSectionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // If subtitle_text and image_mask are found but right_icon is not, id ends as
        // R.id.right_icon and the message names right_icon.
        missingId: {
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.image_mask;
            ImageView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException.
            return new LayoutTopupBadgeSectionBinding((LinearLayout) rootView, subtitleText, imageMask, rightIcon);
        }
        // Converts the stored id to its resource name so the exception text identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
