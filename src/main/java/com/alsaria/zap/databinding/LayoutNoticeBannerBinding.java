/*
 * Binds a notice banner made of an icon, a title and a description under a LinearLayout root.
 * Callers get one in two ways: by inflating the layout through either inflate method, both of
 * which end in bind, or by calling bind directly on a banner view that already exists. The notices
 * binding takes the second route for its cooling period entry.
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
 * Holds the views of layout/layout_notice_banner.xml (an icon, a title and a description) that the dashboard's notices read.
 */
public final class LayoutNoticeBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textDescription;

    /**
     * Private; bind is its only caller, and it calls it only after all three views are found.
     */
    private LayoutNoticeBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon, @NonNull TextView textTitle, @NonNull TextView textDescription) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.textDescription = textDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoticeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoticeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the banner's own root rather than the
        // parent, which bind then casts to LinearLayout. Attaching is done by hand below and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_notice_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoticeBannerBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The lookups run in the order icon, title, description. Whichever is missing first is the
        // one reported, and later lookups are not tried.
        missingId: {
            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null, which keeps the @NonNull
            // fields true. The cast fails if the root given to bind is not a LinearLayout.
            return new LayoutNoticeBannerBinding((LinearLayout) rootView, imageIcon, textTitle, textDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message names the id that was missing, for
        // example package:id/text_title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
