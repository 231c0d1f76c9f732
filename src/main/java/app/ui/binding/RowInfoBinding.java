/*
 * Binds the row_info layout, a ConstraintLayout root holding an icon and title and subtitle texts.
 * inflate builds the row and passes it to bind. bind casts the root, checks the three children and
 * returns them with the root, which is also exposed as container.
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

public final class RowInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken by casting the root in bind.
     */
    public final ConstraintLayout container;

    public final ImageView imageView;

    public final TextView subtitleText;

    public final TextView titleText;

    private RowInfoBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView imageView,
            TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RowInfoBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException before any child is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // The imageView field comes from the id icon; the subtitle is then checked before the
            // title, so with both texts missing the subtitle id is reported.
            id = R.id.icon;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.row_subtitle_text;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.row_title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // Reached only when all three children exist; rootView and container
                        // receive the same cast root.
                        return new RowInfoBinding((ConstraintLayout) rootView, container, imageView, subtitleText, titleText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RowInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent supplies layout params, then adds the root only
        // when attachToParent is true; true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.row_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
