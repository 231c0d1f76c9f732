/*
 * Binds the item_active_session_menu layout, a ConstraintLayout row with an image and two text
 * views for a label and a value. inflate creates the row with the parent's layout parameters and
 * hands it to bind. bind resolves the three children in order and throws NullPointerException
 * naming the first missing ID.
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

public final class ImageTextBinding8 implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView image;

    public final TextView labelText;

    public final TextView valueText;

    private ImageTextBinding8(ConstraintLayout root, ImageView image, TextView labelText, TextView valueText) {
        this.root = root;
        this.image = image;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The image, label text and value text are looked up in that order. The ConstraintLayout cast
     * on the root runs only after all three are found.
     */
    public static ImageTextBinding8 bind(View rootView) {
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text);
        if (labelText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.label_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_text);
        if (valueText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.value_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ImageTextBinding8((ConstraintLayout) rootView, image, labelText, valueText);
    }

    /**
     * Parent may be null only when attachToParent is false, since addView is called on it
     * otherwise. Passing it to the inflater still lets the inflater build matching layout
     * parameters.
     */
    public static ImageTextBinding8 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_active_session_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
