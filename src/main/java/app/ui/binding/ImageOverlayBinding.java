/*
 * Gives typed access to an image with an overlay view, both inside a ConstraintLayout root. The
 * layout can be created with inflate, which inflates it detached, appends it to the parent on
 * request and then calls bind. bind requires both children, reports the first missing one by
 * resource name and finally casts the argument to the root type.
 */
package app.ui.binding;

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

public final class ImageOverlayBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    /**
     * Typed as plain View, so the lookup accepts whatever view type carries R.id.overlayView.
     */
    public final View overlayView;

    private ImageOverlayBinding(
            final ConstraintLayout rootView,
            final ImageView imageView,
            final View overlayView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.overlayView = overlayView;
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull final View view) {

        final int id_imageView = R.id.overlayImageView;
        // Filled from R.id.overlayImageView; a null result is turned into an exception just below.
        final ImageView imageView = ViewBindings.findChildViewById(view, id_imageView);
        if (imageView == null) {
            final String resId = (view.getResources().getResourceName(id_imageView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_overlayView = R.id.overlayView;
        // Checked after the image, so when both are absent only the image id is reported.
        final View overlayView = ViewBindings.findChildViewById(view, id_overlayView);
        if (overlayView == null) {
            final String resId = (view.getResources().getResourceName(id_overlayView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        return new ImageOverlayBinding(
                (ConstraintLayout) view,
                imageView,
                overlayView
        );
    }

    @NonNull
    public static ImageOverlayBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parentViewGroup,
            final boolean attachToParent
    ) {
        final int id = R.layout.image_overlay;
        // Inflating with false keeps the returned object as the layout root; true would return the
        // parent instead.
        final View view = inflater.inflate(id, parentViewGroup, false);
        if (attachToParent) {
            // This line requires a non-null parent whenever attachToParent is true.
            parentViewGroup.addView(view);
        }
        return ImageOverlayBinding.bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

}
