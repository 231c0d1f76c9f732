/*
 * Gives typed field access to the children of the frame_item2 layout: one image and three text
 * views. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child in a fixed order, then either builds the holder or throws an exception naming the first
 * child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class FrameItemBinding2 implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to FrameLayout; getRoot hands it back so
     * callers can attach it or use it as content.
     */
    private final FrameLayout rootView;

    public final ImageView addonImage;
    public final TextView itemName;
    public final TextView description;
    public final TextView price;

    private FrameItemBinding2(FrameLayout rootView, ImageView addonImage, TextView itemName,
            TextView description, TextView price) {
        this.rootView = rootView;
        this.addonImage = addonImage;
        this.itemName = itemName;
        this.description = description;
        this.price = price;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater create layout params that suit that parent, while false
        // keeps it from attaching the view. Attaching happens only through addView below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.frame_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameItemBinding2 bind(View rootView) {
        // Each step sets id before its lookup, so after a break id names exactly the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.addon_image;
            ImageView addonImage = ViewBindings.findChildViewById(rootView, id);
            if (addonImage == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // A checked cast: a root that is not a FrameLayout fails here with ClassCastException,
            // but only after all four lookups have succeeded.
            return new FrameItemBinding2((FrameLayout) rootView, addonImage, itemName, description,
                    price);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
