/*
 * Binds the image_text5 layout, a ConstraintLayout root with two images, a caption and an overlay
 * view. The root can come from a fresh inflation or be passed straight to bind.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class ImageTextBinding5 implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView caption;

    /**
     * Filled from the card_item10_divider_view id, not an image_text5 id, so the layout must carry
     * that id for this view.
     */
    @NonNull
    public final View overlay;

    private ImageTextBinding5(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo,
            @NonNull TextView caption,
            @NonNull View overlay) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.caption = caption;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up the four children one after another and returns a binding only when all are
     * present. id holds the id of the lookup in progress, so if the caption is absent, for
     * example, the exception names image_text5_caption rather than an id already found.
     */
    public static ImageTextBinding5 bind(@NonNull View rootView) {
        int id = R.id.image_text5_image_one;
        ImageView imageOne = ViewBindings.findChildViewById(rootView, R.id.image_text5_image_one);
        if (imageOne != null) {
            id = R.id.image_text5_image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, R.id.image_text5_image_two);
            if (imageTwo != null) {
                id = R.id.image_text5_caption;
                TextView caption = ViewBindings.findChildViewById(rootView, R.id.image_text5_caption);
                if (caption != null) {
                    id = R.id.card_item10_divider_view;
                    View overlay = ViewBindings.findChildViewById(rootView, R.id.card_item10_divider_view);
                    if (overlay != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        return new ImageTextBinding5(constraintLayout, imageOne, imageTwo, caption, overlay);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ImageTextBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached. When attachToParent is true it is added to parent by
        // hand, so parent must then not be null.
        View root = inflater.inflate(R.layout.image_text5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
