/*
 * Binds the duitnow nad banner layout, an icon with a title and subtitle under a ConstraintLayout
 * root. inflate creates the banner and hands it to bind, which looks up the three ids in order and
 * returns the binding only if all are found, otherwise throwing a NullPointerException naming the
 * first missing id.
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

/**
 * Holds the views of layout/layout_duitnow_nad_banner.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class LayoutDuitnowNadBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this private constructor, after all three lookups returned non-null views.
     */
    private LayoutDuitnowNadBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDuitnowNadBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the banner is returned detached with its root layout_ attributes
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDuitnowNadBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the banner root rather than parent; a true attachToParent
        // with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_duitnow_nad_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDuitnowNadBannerBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookup order is icon, subtitle, title, so with several ids missing the icon's id is the
        // one reported.
        missingId: {
            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The ConstraintLayout cast can still throw ClassCastException when the root has
            // another type.
            return new LayoutDuitnowNadBannerBinding((ConstraintLayout) rootView, imageIcon, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing subtitle_text gives a message ending in :id/subtitle_text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
