/*
 * Binds a small layout whose root is a FrameLayout holding an icon image and a LinearLayout of
 * content. inflate builds the view tree from the image_linear layout and passes it to bind. bind
 * finds both children by ID and throws, naming the ID, when either one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

@SuppressWarnings({
    "unused",
    "RedundantSuppression"
})
public final class ImageLinearBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    private ImageLinearBinding(@NonNull FrameLayout root, @NonNull ImageView iconImage,
                                 @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    // Searches for the icon first and then the content layout, setting id before each search so
    // the throw reports the first missing view. rootView must be a FrameLayout for the final cast
    // to succeed.
    @NonNull
    public static ImageLinearBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_row3_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.button_row3_icon_image);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }
            return new ImageLinearBinding((FrameLayout) rootView, iconImage, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Inflates with attach set to false, so parent only supplies layout parameters for the root.
    // The view is then added by hand when attachToParent is true, and in that case parent must be
    // non-null. bind runs after the add, so a missing child throws while the view is already in
    // the parent.
    @NonNull
    public static ImageLinearBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
