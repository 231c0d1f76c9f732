/*
 * Holds typed references to a card whose root is a ConstraintLayout containing a button, an image
 * and two text views. The static bind looks up each child by resource id beneath the view it is
 * given. It throws a NullPointerException naming the first id it cannot find, and only then casts
 * that view to the root type. The instance keeps the references it was built with and never looks
 * views up again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ButtonCardBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, handed back unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ButtonComponent buttonView;

    public final ImageView imageView;

    /**
     * Filled from R.id.messageView, not from an id matching this field's name.
     */
    public final TextView titleView;

    /**
     * Filled from R.id.captionView.
     */
    public final TextView subtitleView;

    private ButtonCardBinding(
            final ConstraintLayout rootView,
            final ButtonComponent buttonView,
            final ImageView imageView,
            final TextView titleView,
            final TextView subtitleView
    ) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static ButtonCardBinding bind(@NonNull final View view) {

        final int id_buttonView = R.id.buttonView;
        // The lookup yields null rather than throwing when nothing beneath the argument carries
        // this id, so the check below is what turns a missing child into an error.
        final ButtonComponent buttonView = ViewBindings.findChildViewById(view, id_buttonView);
        if (buttonView == null) {
            // getResourceName turns the integer id into its full resource name, so the message
            // names the layout entry instead of a bare number.
            final String resId = (view.getResources().getResourceName(id_buttonView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_imageView = R.id.imageView;
        final ImageView imageView = ViewBindings.findChildViewById(view, id_imageView);
        if (imageView == null) {
            final String resId = (view.getResources().getResourceName(id_imageView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_titleView = R.id.messageView;
        final TextView titleView = ViewBindings.findChildViewById(view, id_titleView);
        if (titleView == null) {
            final String resId = (view.getResources().getResourceName(id_titleView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_subtitleView = R.id.captionView;
        final TextView subtitleView = ViewBindings.findChildViewById(view, id_subtitleView);
        if (subtitleView == null) {
            final String resId = (view.getResources().getResourceName(id_subtitleView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        // This cast runs only after all four lookups succeed; an argument that is not a
        // ConstraintLayout fails here with ClassCastException instead of the NullPointerException
        // above.
        return new ButtonCardBinding(
                (ConstraintLayout) view,
                buttonView,
                imageView,
                titleView,
                subtitleView
        );
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

}
