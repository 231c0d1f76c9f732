/*
 * Inflates or binds a ConstraintLayout-rooted item holding one image and one title, failing with
 * the missing view's id name if either child is absent.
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

public final class SimpleItemBinding implements ViewBinding {

    /**
     * The layout is inflated detached and added only when attachToParent is true. In that case
     * parent must be non-null, or addView throws NullPointerException.
     */
    public static SimpleItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.simple_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SimpleItemBinding bind(View root) {
        int id = R.id.simple_item_image_view;
        ImageView imageView = ViewBindings.findChildViewById(root, R.id.simple_item_image_view);
        if (imageView != null) {
            id = R.id.simple_item_title_view;
            TextView titleView = ViewBindings.findChildViewById(root, R.id.simple_item_title_view);
            if (titleView != null) {
                // The root cast comes after both lookups; a root of another type throws
                // ClassCastException here.
                return new SimpleItemBinding((ConstraintLayout) root, imageView, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private final ConstraintLayout root;

    public final ImageView imageView;

    public final TextView titleView;

    private SimpleItemBinding(ConstraintLayout root, ImageView imageView,
            TextView titleView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
