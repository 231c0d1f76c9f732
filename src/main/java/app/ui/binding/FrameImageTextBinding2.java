/*
 * Binds the component_frame_image_text layout, whose root is a FrameLayout, to two images, a
 * divider and three text views. inflate creates the layout and forwards its root to bind. bind
 * resolves the six children by their frame-prefixed IDs in declaration order and returns the
 * holder only if all are present; otherwise it throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class FrameImageTextBinding2 implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the FrameLayout type rather
     * than a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private FrameImageTextBinding2(@NonNull final FrameLayout rootView,
            @NonNull final ImageView firstImage, @NonNull final ImageView secondImage,
            @NonNull final View divider, @NonNull final TextView firstText,
            @NonNull final TextView secondText, @NonNull final TextView thirdText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent to the inflater with false lets it build layout parameters for that parent
     * without attaching. Attachment happens in the next step, when requested.
     */
    @NonNull
    public static FrameImageTextBinding2 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.component_frame_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameImageTextBinding2 bind(@NonNull final View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its name.
        int id;
        // With six steps, an absent frameDivider, for example, stops the search at the third
        // lookup. The message then names frameDivider even if later IDs are also absent.
        missingId: {
            // The field names drop the frame prefix, so firstImage is filled from frameFirstImage,
            // not from any ID called firstImage.
            id = R.id.frameFirstImage;
            final ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.frameSecondImage;
            final ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.frameDivider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.frameFirstText;
            final TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.frameSecondText;
            final TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.frameThirdText;
            final TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The root must be a FrameLayout; another root type passes all lookups and then fails
            // this cast.
            return new FrameImageTextBinding2((FrameLayout) rootView, firstImage, secondImage,
                    divider, firstText, secondText, thirdText);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
