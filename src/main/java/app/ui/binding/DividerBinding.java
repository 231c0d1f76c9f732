/*
 * Wraps a small layout rooted at a ConstraintLayout that holds a divider, an image and a text
 * view. It can either inflate that layout or bind one already inflated. inflate creates the view
 * from binding_divider and hands it to bind. bind looks up the three children in order and either
 * returns a binding or throws a NullPointerException naming the first missing id.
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

public final class DividerBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Typed as plain View because bind does not cast the dividerView lookup.
     */
    public final View dividerView;
    public final ImageView imageView;
    public final TextView textView;

    private DividerBinding(ConstraintLayout root,
            View dividerView,
            ImageView imageView,
            TextView textView) {
        this.root = root;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DividerBinding bind(View rootView) {
        int id = R.id.dividerView;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            // imageView and textView come from ids dividerImageView and dividerText, not from ids
            // matching their field names.
            id = R.id.dividerImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.dividerText;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new DividerBinding((ConstraintLayout) rootView,
                            dividerView,
                            imageView,
                            textView);
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static DividerBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attach) {
        // Inflates with attachToRoot false even when attach is true, so the parent only supplies
        // layout parameters and the call returns the inflated root itself. That root is then added
        // by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.binding_divider, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

}
