/*
 * Binds a ConstraintLayout root that must contain one ImageView under the ID image, and exposes
 * that child as a final field next to the root. When the child is absent, bind throws
 * NullPointerException naming the ID. Otherwise getRoot returns the root it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class ImageOverlayBinding2 implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    private final ConstraintLayout rootView;

    private ImageOverlayBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static ImageOverlayBinding2 bind(@NonNull View rootView) {
        // The generic lookup result is checked against ImageView on assignment, so a different
        // view type under this ID throws ClassCastException.
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            // Turns the numeric ID into its resource name so the error message is readable.
            String missingId = rootView.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast runs after the child check, so a root of the wrong type fails here only when
        // the image was found.
        return new ImageOverlayBinding2((ConstraintLayout) rootView, image);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
