/*
 * Collects the eight views a preview screen needs, among them a nested ConstraintLayout, a
 * SwipeRefreshLayout and four ImageViews, behind one object. Control runs from either inflate
 * overload into bind, or straight into bind for a root inflated elsewhere. bind checks each id in
 * declaration order and builds the binding only after the last check passes. A missing view aborts
 * with a NullPointerException that carries the resource name of that view's id, so a partly filled
 * binding is never returned.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of layout/fragment_shareable_attributes_preview.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentShareableAttributesPreviewBinding implements ViewBinding {
    /**
     * The root returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found below the root; the lookup never matches rootView itself, so this
     * is always a descendant of it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView imageDownload;

    @NonNull
    public final ImageView imageInstagram;

    @NonNull
    public final ImageView imageMore;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Nine parameters, four of them ImageView; bind supplies them by position, so the image fields
     * rely on this order matching the call exactly.
     */
    private FragmentShareableAttributesPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView fourthImage, @NonNull ImageView imageDownload, @NonNull ImageView imageInstagram, @NonNull ImageView imageMore, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fourthImage = fourthImage;
        this.imageDownload = imageDownload;
        this.imageInstagram = imageInstagram;
        this.imageMore = imageMore;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareableAttributesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareableAttributesPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shareable_attributes_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds these ids, but the final cast requires the root itself
     * to be a ConstraintLayout.
     */
    @NonNull
    public static FragmentShareableAttributesPreviewBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Each step stores the id in id before searching, so that after a break the throw
            // below reports this exact view.
            id = R.id.fourth_image;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.image_download;
            ImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
            if (imageDownload == null) {
                break missingId;
            }

            id = R.id.image_instagram;
            ImageView imageInstagram = ViewBindings.findChildViewById(rootView, id);
            if (imageInstagram == null) {
                break missingId;
            }

            id = R.id.image_more;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            // The local variable's type enforces the class: a view with this id that is not a
            // SwipeRefreshLayout fails with ClassCastException, not with the missing-view message.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentShareableAttributesPreviewBinding((ConstraintLayout) rootView, contentLayout, fourthImage, imageDownload, imageInstagram, imageMore, swipeRefresh, titleText, toolbar);
        }
        // Example: a layout lacking image_instagram passes content_layout, fourth_image and
        // image_download, breaks at the fourth lookup, and this line resolves image_instagram's
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
