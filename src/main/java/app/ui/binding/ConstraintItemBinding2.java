/*
 * Holds typed references to the icon image and the two text views of the constraint_item2 layout,
 * under a ConstraintLayout root. inflate builds the layout and hands it to bind. bind looks up
 * each child by ID in a fixed order and either builds the binding or stops at the first child it
 * cannot find.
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

public final class ConstraintItemBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    private ConstraintItemBinding2(ConstraintLayout root, ImageView iconImage, TextView titleText,
            TextView subtitleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent false, so parent only supplies layout parameters, then adds the
     * view itself when asked; parent must be non-null whenever attachToParent is true.
     */
    public static ConstraintItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.constraint_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintItemBinding2 bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried, so the code after the block reports the first missing view; for example, a
        // missing title gives a message naming constraint_item2_title_text.
        missingId: {
            id = R.id.constraint_item2_icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.constraint_item2_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.constraint_item2_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ConstraintItemBinding2((ConstraintLayout) rootView, iconImage, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
