/*
 * Binds a ConstraintLayout row of a leading image, a title text and a trailing image. bind looks
 * the three ids up in that order and builds the binding only if all are found. Otherwise it throws
 * a NullPointerException naming the first absent id; getRoot returns the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class ImageTextImageBinding implements ViewBinding {
    public final ImageView leadingImage;

    /**
     * Filled from the view with id content_list_header.
     */
    public final TextView titleText;

    public final ImageView trailingImage;

    private final ConstraintLayout rootView;

    private ImageTextImageBinding(ConstraintLayout rootView,
            ImageView leadingImage, TextView titleText,
            ImageView trailingImage) {
        this.rootView = rootView;
        this.leadingImage = leadingImage;
        this.titleText = titleText;
        this.trailingImage = trailingImage;
    }

    /**
     * Example: if leading_image and content_list_header are found but trailing_image is not, id
     * holds trailing_image at the break and the message ends in id/trailing_image.
     */
    public static ImageTextImageBinding bind(View rootView) {
        // Breaking out of the block reports the id of the view that could not be found.
        int id;
        missingId: {
            id = R.id.leading_image;
            ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
            if (leadingImage == null) {
                break missingId;
            }

            id = R.id.content_list_header;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.trailing_image;
            ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
            if (trailingImage == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a wrong root type is reported
            // only when all three ids are present.
            return new ImageTextImageBinding((ConstraintLayout) rootView, leadingImage, titleText, trailingImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
