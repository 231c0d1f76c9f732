/*
 * Gives typed access to the shapeable_image_pair layout: two ShapeableImageViews and a text view,
 * held together with the ConstraintLayout root. inflate creates the tree, attaches it only on
 * request, and passes its root to bind. bind finds the children in a fixed order and throws for
 * the first one that is absent. The root itself is not looked up but reused as the container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImagePairBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeableImageView firstImage;
    public final ShapeableImageView secondImage;
    /**
     * The same object as rootView, because bind casts the root instead of searching for a child.
     * Both fields and getRoot refer to one view.
     */
    public final ConstraintLayout imageContainer;
    public final TextView textContent;

    private ShapeableImagePairBinding(ConstraintLayout rootView, ShapeableImageView firstImage,
            ShapeableImageView secondImage, ConstraintLayout imageContainer,
            TextView textContent) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.imageContainer = imageContainer;
        this.textContent = textContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ShapeableImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; addView below attaches the view, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.shapeable_image_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShapeableImagePairBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.frame_content_avatar_image;
            // Filled from frame_content_avatar_image, and secondImage from second_image_view.
            ShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image_view;
            ShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // No lookup here: the cast sits between the image lookups and the text lookup. A root
            // that is not a ConstraintLayout therefore throws ClassCastException after both images
            // are found, before value_eight is searched.
            ConstraintLayout imageContainer = (ConstraintLayout) rootView;

            // value_eight is the same ID that NotificationProgressBinding reads as its labelText,
            // and here it fills textContent.
            id = R.id.value_eight;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            // imageContainer is passed twice, as the root and as the container field, so both
            // always hold the same view.
            return new ShapeableImagePairBinding(imageContainer, firstImage, secondImage,
                    imageContainer, textContent);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
