/*
 * Gives typed access to the stories layout, a ConstraintLayout root with twelve required children.
 * These are two text views, a button, a guideline, an image, two frames, a container, a media3
 * PlayerView, the progress view and two spacer views. Only bind builds instances, from a root
 * already inflated elsewhere, and only once every child is found. The fields are final, so the
 * references stay fixed to the views that were present at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.storiesprogressview.StoriesProgressView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StoriesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button button;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frame;

    /**
     * Looked up by the plain linear_layout id rather than a stories-prefixed one.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout overlay;

    /**
     * Held only as a view reference; the binding attaches no player to it, so that is left to
     * whoever holds the binding.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final StoriesProgressView storiesProgress;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View startSpacer;

    @NonNull
    public final View endSpacer;

    /**
     * Private; its thirteen arguments are the root followed by the children, in the same order
     * bind finds them.
     */
    private StoriesBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView title,
            @NonNull Button button,
            @NonNull Guideline guideline,
            @NonNull ImageView imageView,
            @NonNull FrameLayout frame,
            @NonNull LinearLayout container,
            @NonNull FrameLayout overlay,
            @NonNull PlayerView playerView,
            @NonNull StoriesProgressView storiesProgress,
            @NonNull TextView subtitle,
            @NonNull View startSpacer,
            @NonNull View endSpacer) {
        this.root = root;
        this.title = title;
        this.button = button;
        this.guideline = guideline;
        this.imageView = imageView;
        this.frame = frame;
        this.container = container;
        this.overlay = overlay;
        this.playerView = playerView;
        this.storiesProgress = storiesProgress;
        this.subtitle = subtitle;
        this.startSpacer = startSpacer;
        this.endSpacer = endSpacer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Walks twelve nested lookups in a fixed order, from stories_title to end_spacer, and returns
     * from the innermost branch only when all succeed. id is reassigned just before each lookup.
     * If, for instance, everything up to player_view is found but stories_progress is missing,
     * control leaves the nesting with id set to R.id.stories_progress, and the thrown message
     * carries that resource's name. Lookups after the first failure never run, so each call
     * reports at most one missing view.
     */
    public static StoriesBinding bind(@NonNull View rootView) {
        int id = R.id.stories_title;
        TextView title = ViewBindings.findChildViewById(rootView, R.id.stories_title);
        if (title != null) {
            id = R.id.stories_button;
            Button button = ViewBindings.findChildViewById(rootView, R.id.stories_button);
            if (button != null) {
                id = R.id.stories_guideline;
                Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.stories_guideline);
                if (guideline != null) {
                    id = R.id.stories_image_view;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.stories_image_view);
                    if (imageView != null) {
                        id = R.id.stories_frame;
                        FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.stories_frame);
                        if (frame != null) {
                            id = R.id.linear_layout;
                            LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.linear_layout);
                            if (container != null) {
                                id = R.id.stories_overlay;
                                FrameLayout overlay = ViewBindings.findChildViewById(rootView, R.id.stories_overlay);
                                if (overlay != null) {
                                    id = R.id.player_view;
                                    // A view with this id that is not a PlayerView fails here with
                                    // ClassCastException, since the generic lookup result is cast
                                    // to the variable's declared type.
                                    PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
                                    if (playerView != null) {
                                        id = R.id.stories_progress;
                                        StoriesProgressView storiesProgress = ViewBindings.findChildViewById(rootView, R.id.stories_progress);
                                        if (storiesProgress != null) {
                                            id = R.id.stories_subtitle;
                                            TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.stories_subtitle);
                                            if (subtitle != null) {
                                                id = R.id.start_spacer;
                                                View startSpacer = ViewBindings.findChildViewById(rootView, R.id.start_spacer);
                                                if (startSpacer != null) {
                                                    id = R.id.end_spacer;
                                                    View endSpacer = ViewBindings.findChildViewById(rootView, R.id.end_spacer);
                                                    if (endSpacer != null) {
                                                        // The root is only cast after all children are
                                                        // found, so a root of another type shows up as
                                                        // ClassCastException rather than a missing-view
                                                        // message.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                        return new StoriesBinding(constraintLayout, title, button, guideline, imageView, frame, container, overlay, playerView, storiesProgress, subtitle, startSpacer, endSpacer);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
