/*
 * Binds the linear_image layout, a LinearLayout wrapping one icon image; inflate builds it, and
 * bind finds the image under the root or throws naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class LinearImageBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView iconImage;

    private LinearImageBinding(LinearLayout root, ImageView iconImage) {
        this.root = root;
        this.iconImage = iconImage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LinearImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required child no labeled block is needed: the ID is checked inline, and the
     * message is built from its resource name.
     */
    public static LinearImageBinding bind(View rootView) {
        int id = R.id.linear_image_icon_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the image is found, so a missing image is reported before a
        // wrong root type.
        return new LinearImageBinding((LinearLayout) rootView, iconImage);
    }
}
