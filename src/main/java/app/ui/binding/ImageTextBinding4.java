/*
 * Inflates or wraps the layout image_text4 and exposes an ImageView and a TextView found under its
 * ConstraintLayout root. inflate leads into bind, and bind, the only caller of the private
 * constructor, returns a binding only when both views exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/image_text4.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class ImageTextBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    /**
     * Receives views that bind has already checked are non-null; the fields are final and never
     * reassigned.
     */
    private ImageTextBinding4(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent, so no layout params are built from its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than parent, so bind gets the
        // right view. addView then attaches it, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.image_text4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding4 bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The two lookups run in order: a missing image_view stops the search before title_view is
        // tried, and the throw names image_view.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ImageTextBinding4((ConstraintLayout) rootView, imageView, titleView);
        }
        // The int id becomes a package:type/entry name, so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
