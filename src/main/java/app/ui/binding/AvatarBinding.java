/*
 * Holds typed references to the avatar layout's image and name views so callers skip repeated
 * findViewById lookups. inflate creates the layout and passes it to bind. bind looks up each
 * required child by ID and throws a NullPointerException naming the first absent ID. Only after
 * both are found does it cast the root to ConstraintLayout and build the immutable holder.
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

public final class AvatarBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ShapeableImageView avatarImage;
    public final TextView nameText;

    private AvatarBinding(ConstraintLayout rootLayout, ShapeableImageView avatarImage, TextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    /**
     * Children are checked in declaration order, so when both are absent the error names
     * avatar_image. The root cast runs last, so a root of another type raises ClassCastException
     * only after both children are found.
     */
    public static AvatarBinding bind(View view) {
        int id = R.id.avatar_image;
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(view, id);
        if (avatarImage == null) {
            throw missingId(view, id);
        }
        id = R.id.name_text;
        TextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            throw missingId(view, id);
        }
        return new AvatarBinding((ConstraintLayout) view, avatarImage, nameText);
    }

    public static AvatarBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.avatar, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    // Builds the exception for a required child view that is absent from the layout.
    private static NullPointerException missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
