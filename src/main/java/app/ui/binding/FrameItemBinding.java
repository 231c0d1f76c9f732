/*
 * Binds a FrameLayout-rooted item with an image, a text view and an extra view. It checks each in
 * order and throws with the missing id's resource name if one is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class FrameItemBinding implements ViewBinding {

    public static FrameItemBinding bind(View root) {
        int id = R.id.frame_item_image_view;
        ImageView imageView = ViewBindings.findChildViewById(root, R.id.frame_item_image_view);
        if (imageView != null) {
            id = R.id.frame_item_text_view;
            TextView textView = ViewBindings.findChildViewById(root, R.id.frame_item_text_view);
            if (textView != null) {
                // extra_view is typed only as View, so a view of any class satisfies this lookup.
                id = R.id.extra_view;
                View extraView = ViewBindings.findChildViewById(root, R.id.extra_view);
                if (extraView != null) {
                    // The FrameLayout cast runs last, so a wrong root type surfaces as
                    // ClassCastException only when all three children exist.
                    return new FrameItemBinding((FrameLayout) root, imageView, textView, extraView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private final FrameLayout root;

    public final ImageView imageView;

    public final TextView textView;

    public final View extraView;

    private FrameItemBinding(FrameLayout root, ImageView imageView, TextView textView, View extraView
    ) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.extraView = extraView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
