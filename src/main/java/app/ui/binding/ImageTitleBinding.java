/*
 * Binds a small layout made of an image and a caption-style text under a ConstraintLayout root. It
 * can be built from an existing view through bind, or through inflate, which inflates detached,
 * attaches on request and then delegates to bind. contentLayout and the root are the same object,
 * because bind casts the argument for both instead of searching for a separate child.
 */
package app.ui.binding;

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

public final class ImageTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    /**
     * Points at the root view itself, not a child found by id.
     */
    public final ConstraintLayout contentLayout;

    public final TextView titleView;

    private ImageTitleBinding(
            final ConstraintLayout rootView,
            final ImageView imageView,
            final ConstraintLayout contentLayout,
            final TextView titleView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static ImageTitleBinding bind(@NonNull final View view) {

        final int id_imageView = R.id.imageView;
        // A null result means no descendant has R.id.imageView, and the next lines turn that into
        // a NullPointerException naming it.
        final ImageView imageView = ViewBindings.findChildViewById(view, id_imageView);
        if (imageView == null) {
            final String resId = (view.getResources().getResourceName(id_imageView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        // A non-ConstraintLayout argument fails with ClassCastException here, before the title
        // lookup runs.
        final ConstraintLayout contentLayout = (ConstraintLayout) view;

        final int id_titleView = R.id.captionView;
        // Filled from R.id.captionView rather than an id named after the field.
        final TextView titleView = ViewBindings.findChildViewById(view, id_titleView);
        if (titleView == null) {
            final String resId = (view.getResources().getResourceName(id_titleView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        return new ImageTitleBinding(
                (ConstraintLayout) view,
                imageView,
                contentLayout,
                titleView
        );
    }

    @NonNull
    public static ImageTitleBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parentViewGroup,
            final boolean attachToParent
    ) {
        final int id = R.layout.image_title;
        // false keeps the inflated root as the return value; attaching is handled separately
        // below.
        final View view = inflater.inflate(id, parentViewGroup, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parentViewGroup.addView(view);
        }
        return ImageTitleBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

}
