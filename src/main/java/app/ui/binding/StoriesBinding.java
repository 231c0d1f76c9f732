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

import com.alsaria.zap.ui.view.storiesprogressview.StoriesProgressView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root with twelve required children; every field is non-null once bind
 * returns.
 */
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

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout overlay;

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
     * Each lookup runs only if all earlier ones succeeded, so the order of the nested checks
     * decides which missing view gets reported first.
     */
    public static StoriesBinding bind(@NonNull View rootView) {
        // Before each lookup this is set to the id about to be tried. When the chain falls
        // through, it names the first view that was not found. For example, if the title and
        // button exist but the guideline does not, the message carries the guideline's resource
        // name.
        int id = 2131362394;
        TextView title = ViewBindings.findChildViewById(rootView, 2131362394);
        if (title != null) {
            id = 2131362475;
            Button button = ViewBindings.findChildViewById(rootView, 2131362475);
            if (button != null) {
                id = 2131363215;
                Guideline guideline = ViewBindings.findChildViewById(rootView, 2131363215);
                if (guideline != null) {
                    id = 2131363287;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, 2131363287);
                    if (imageView != null) {
                        id = 2131363767;
                        FrameLayout frame = ViewBindings.findChildViewById(rootView, 2131363767);
                        if (frame != null) {
                            id = 2131364200;
                            LinearLayout container = ViewBindings.findChildViewById(rootView, 2131364200);
                            if (container != null) {
                                id = 2131364201;
                                FrameLayout overlay = ViewBindings.findChildViewById(rootView, 2131364201);
                                if (overlay != null) {
                                    id = 2131364660;
                                    // The player view is only looked up here and is not
                                    // configured, so any playback setup is left to the caller.
                                    PlayerView playerView = ViewBindings.findChildViewById(rootView, 2131364660);
                                    if (playerView != null) {
                                        id = 2131364741;
                                        StoriesProgressView storiesProgress = ViewBindings.findChildViewById(rootView, 2131364741);
                                        if (storiesProgress != null) {
                                            id = 2131366241;
                                            TextView subtitle = ViewBindings.findChildViewById(rootView, 2131366241);
                                            if (subtitle != null) {
                                                id = 2131366520;
                                                View startSpacer = ViewBindings.findChildViewById(rootView, 2131366520);
                                                if (startSpacer != null) {
                                                    id = 2131366533;
                                                    View endSpacer = ViewBindings.findChildViewById(rootView, 2131366533);
                                                    if (endSpacer != null) {
                                                        // The cast runs only after all twelve children are
                                                        // found and throws ClassCastException if the root is
                                                        // not a ConstraintLayout.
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
        // Only reached when a lookup returned null. The id is then the one that failed, and
        // getResourceName throws if that id is absent from the resources.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
