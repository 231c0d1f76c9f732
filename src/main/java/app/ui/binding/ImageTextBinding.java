/*
 * Binds a constraint-layout row made of one image and one text view. The row comes either from a
 * view inflated elsewhere or from inflate, which creates it and may add it to a parent. The image
 * is checked before the text, and any missing child stops binding with a NullPointerException
 * naming its ID.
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

public final class ImageTextBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView textView;

    private ImageTextBinding(
            ConstraintLayout root,
            ImageView imageView,
            TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageTextBinding bind(View view) {
        int id;
        id = R.id.imageAppt_warning;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException(missingId(view, id));
        }

        id = R.id.textAppt_msg1;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            throw new NullPointerException(missingId(view, id));
        }

        // Both children are known to be non-null at this point, so only the root cast can still
        // fail.
        return new ImageTextBinding((ConstraintLayout) view, imageView, textView);
    }

    public static ImageTextBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        Object rootView = inflater.inflate(R.layout.row_image_text, parent, false);
        // The parent receives the row with no index, so the row is appended after any existing
        // children.
        if (attachToParent) {
            parent.addView((View) rootView);
        }
        return bind((View) rootView);
    }

    private static String missingId(View view, int id) {
        // getResourceName throws if the ID is unknown to the view's resources.
        return "Missing required view with ID: " + view.getResources().getResourceName(id);
    }
}
