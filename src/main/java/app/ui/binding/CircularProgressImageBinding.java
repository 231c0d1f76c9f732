/*
 * Binds the component_progress_image layout to typed fields: an avatar, two plain images, a
 * circular progress bar and a caption. inflate creates the layout and passes its root to bind.
 * bind resolves the five children by ID, from avatarImage through captionText, and builds the
 * holder only if none is missing. The holder only stores references and sets no content on the
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsaria.zap.R;

public final class CircularProgressImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Typed as CircularProgressBar, so the view with this ID in the layout must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final CircularProgressBar progressRing;

    @NonNull
    public final TextView captionText;

    private CircularProgressImageBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ShapeableImageView avatarImage, @NonNull final ImageView firstImage,
            @NonNull final ImageView secondImage, @NonNull final CircularProgressBar progressRing,
            @NonNull final TextView captionText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressRing = progressRing;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation ignores attachToParent, and the root is added to parent afterwards, before bind
     * runs. When attaching, parent must therefore not be null.
     */
    @NonNull
    public static CircularProgressImageBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.component_progress_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircularProgressImageBinding bind(@NonNull final View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its name.
        int id;
        // Lookups run in field order. If, say, firstImage and progressRing are both absent, only
        // firstImage's ID is reported, because the search stops at the first gap.
        missingId: {
            id = R.id.avatarImage;
            // The target type is inferred from the assignment, so a view of another class with
            // this ID throws ClassCastException instead of breaking out to the missing-ID path.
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

            id = R.id.captionText;
            final TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            return new CircularProgressImageBinding((ConstraintLayout) rootView, avatarImage,
                    firstImage, secondImage, progressRing, captionText);
        }
        // Reached only by a break. The exception is a NullPointerException even though the cause
        // is a layout without the expected ID.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
