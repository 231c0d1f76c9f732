/*
 * Binds a row layout whose root is a LinearLayout holding an icon image and a text label. inflate
 * creates the tree from the image_text_row3 layout, optionally adds it to a parent, and calls
 * bind. bind finds both children by ID or throws, naming the first one that is absent.
 */
package app.ui.binding;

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

@SuppressWarnings({
    "unused",
    "RedundantSuppression"
})
public final class ImageTextRowBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView iconImage;

    // Filled from the view with the title ID.
    @NonNull
    public final TextView labelText;

    private ImageTextRowBinding3(@NonNull LinearLayout root, @NonNull ImageView iconImage,
                                  @NonNull TextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    // The image is searched before the label, so if both are missing the error names the image ID.
    // rootView must be a LinearLayout, or the final cast throws ClassCastException.
    @NonNull
    public static ImageTextRowBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_text_row3_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.image_text_row3_icon_image);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.title;
            TextView labelText = ViewBindings.findChildViewById(rootView, R.id.title);
            if (labelText == null) {
                break missingId;
            }
            return new ImageTextRowBinding3((LinearLayout) rootView, iconImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passing parent while attach is false lets its layout parameters apply to the inflated root
    // without adding it. The manual addView then attaches the root only when attachToParent is
    // true, which requires a non-null parent.
    @NonNull
    public static ImageTextRowBinding3 inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text_row3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
