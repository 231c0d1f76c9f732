/*
 * Binds a layout holding one ShapeableImageView under a ConstraintLayout root. inflate creates
 * R.layout.shape_image, optionally attaches it and calls bind, which finds the image or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageBinding implements ViewBinding {
    public final ShapeableImageView image;
    private final ConstraintLayout root;

    private ShapeImageBinding(ConstraintLayout root, ShapeableImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ShapeImageBinding bind(View view) {
        // With a single lookup no viewId variable is kept; the same id is written out again in the
        // exception below.
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.frame_content_avatar_image);
        if (shapeableImageView != null) {
            // The root cast throws ClassCastException if the view is not a ConstraintLayout.
            return new ShapeImageBinding((ConstraintLayout) view, shapeableImageView);
        }
        // Reports R.id.frame_content_avatar_image by its resource name when the image is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.frame_content_avatar_image)));
    }

    public static ShapeImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is built unattached first so bind runs on the layout root, then attached only
        // if attachToParent asks for it.
        View root = layoutInflater.inflate(R.layout.shape_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any attachment, so on failure the root stays added to viewGroup.
        return bind(root);
    }
}
