/*
 * Binds the icon_text layout, a ConstraintLayout with one image and one label, and can also
 * inflate it. inflate builds the view, optionally adds it to the parent, then hands it to bind.
 * bind checks label_icon_image before label_text and throws a NullPointerException naming the
 * first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class IconTextBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView iconImage;

    public final TextView labelText;

    private IconTextBinding(ConstraintLayout root, ImageView iconImage, TextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static IconTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.label_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.label_icon_image);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, R.id.label_text);
            if (labelText == null) {
                break missingId;
            }

            return new IconTextBinding((ConstraintLayout) rootView, iconImage, labelText);
        }
        // getResourceName returns the full name in package:type/entry form, which is what the
        // message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets the inflater use parent to build fitting
        // layout params. Attaching is then done by hand with addView, so the new root, not the
        // parent, is what reaches bind.
        View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
