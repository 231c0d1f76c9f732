/*
 * Wraps one material_card view tree whose root is a MaterialCardView. inflate builds it, and bind
 * finds a caption, a second MaterialCardView and an icon by id, throwing on the first that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of layout/material_card.xml that its callers read,
 * found by id under a MaterialCardView root.
 */
public final class MaterialCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView caption;

    /**
     * Looked up by R.id.card separately from the root; both fields are MaterialCardView.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView imageIcon;

    private MaterialCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView caption, @NonNull MaterialCardView card, @NonNull ImageView imageIcon) {
        this.rootView = rootView;
        this.caption = caption;
        this.card = card;
        this.imageIcon = imageIcon;
    }

    /**
     * Overrides with the MaterialCardView return type, so callers get card styling methods on the
     * root without a cast.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent through the inflater, while attaching is left to the
        // check below, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.material_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups run caption, card, image_icon. If card is missing, caption was found, id holds
        // R.id.card, and image_icon is never searched.
        missingId: {
            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, not a ConstraintLayout as in the other bindings
            // here, or this cast throws.
            return new MaterialCardBinding((MaterialCardView) rootView, caption, card, imageIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
