/*
 * Binds the component_progress_image_1 layout to an avatar, two images and a circular progress
 * bar. It uses the same IDs as CircularProgressImageBinding but has no caption field. inflate
 * creates the layout and passes its root to bind. bind resolves the four children in order and
 * returns the holder, or throws naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsaria.zap.R;

public final class ProgressImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as ShapeableImageView, so a plain ImageView with ID avatarImage would make bind
     * throw ClassCastException.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final CircularProgressBar progressRing;

    private ProgressImageBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ShapeableImageView avatarImage, @NonNull final ImageView firstImage,
            @NonNull final ImageView secondImage, @NonNull final CircularProgressBar progressRing) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressRing = progressRing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The caller must pass a non-null parent when attachToParent is true, since the root is added
     * to it before bind is called.
     */
    @NonNull
    public static ProgressImageBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.component_progress_image_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressImageBinding bind(@NonNull final View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its name.
        int id;
        // Only these four IDs are checked, so a layout that also carries a captionText child still
        // binds here; extra children are never examined.
        missingId: {
            id = R.id.avatarImage;
            final ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.firstImage;
            final ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.secondImage;
            final ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.progressRing;
            final CircularProgressBar progressRing = ViewBindings.findChildViewById(rootView, id);
            if (progressRing == null) {
                break missingId;
            }

            // Stores the four found views, with the root cast to ConstraintLayout; the cast can
            // fail only after every lookup succeeded.
            return new ProgressImageBinding((ConstraintLayout) rootView, avatarImage, firstImage,
                    secondImage, progressRing);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the full resource name appended, for example ending
        // in id/progressRing when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
