/*
 * Binds an image and a footer view from a constraint-layout root, and exposes the root a second
 * time as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class ImageFooterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final View footerView;

    private ImageFooterBinding(ConstraintLayout rootView, ImageView imageView,
                               ConstraintLayout contentLayout, View footerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageFooterBinding bind(View rootView) {
        int id = R.id.image_bottom;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // findChildViewById only searches below the root, so the root itself is obtained by
            // casting. This cast runs before the footer lookup, so a wrong root type fails with
            // ClassCastException even if extra_view is missing.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.extra_view;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView != null) {
                // The same root object fills both rootView and contentLayout, so getRoot() and
                // contentLayout are identical.
                return new ImageFooterBinding(contentLayout, imageView, contentLayout, footerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
