/*
 * Binds a story screen that plays media. bind requires twelve children in a fixed order: an action
 * button, thumbnail and avatar images, left, center and right panels, a media3 PlayerView, a
 * loading indicator, a stories progress bar, two texts and an overlay. It then casts the root to
 * ConstraintLayout. inflate loads activity_story without attaching, optionally adds it to parent,
 * and delegates to bind. Both entry points therefore end with the same checks and the same
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CircularProgressIndicator;
import com.alsaria.zap.ui.view.storiesprogressview.StoriesProgressView;

public final class StoryBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ButtonComponent actionButton;
    public final LinearLayout centerPanel;
    public final CircularProgressIndicator loadingIndicator;
    public final ImageView thumbnailImage;
    public final ImageView avatarImage;
    public final PlayerView playerView;
    public final View overlayView;
    public final LinearLayout rightPanel;
    public final StoriesProgressView storiesProgress;
    public final LinearLayout leftPanel;
    /**
     * Bound from the storyTitle id.
     */
    public final TextView titleText;
    /**
     * Bound from the hintLabel id, the same id name FormScreenBinding uses for its hintLabel
     * field. Each lookup runs under its own rootView.
     */
    public final TextView subtitleText;

    /**
     * Parameters follow bind's lookup order. The three LinearLayout panels and the two TextViews
     * sit side by side, so swapped arguments would compile yet bind the wrong views.
     */
    private StoryBinding(ConstraintLayout root, ButtonComponent actionButton, ImageView thumbnailImage, ImageView avatarImage, LinearLayout leftPanel,
            LinearLayout centerPanel, LinearLayout rightPanel, PlayerView playerView, CircularProgressIndicator loadingIndicator, StoriesProgressView storiesProgress,
            TextView titleText, TextView subtitleText, View overlayView) {
        this.root = root;
        this.actionButton = actionButton;
        this.thumbnailImage = thumbnailImage;
        this.avatarImage = avatarImage;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.playerView = playerView;
        this.loadingIndicator = loadingIndicator;
        this.storiesProgress = storiesProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlayView = overlayView;
    }

    @NonNull
    public static StoryBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the throw reports the first view that is not found.
        int id = R.id.actionButton;
        ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
        if (actionButton != null) {
            id = R.id.thumbnailImage;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, R.id.thumbnailImage);
            if (thumbnailImage != null) {
                id = R.id.avatarImage;
                ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
                if (avatarImage != null) {
                    id = R.id.leftPanel;
                    LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, R.id.leftPanel);
                    if (leftPanel != null) {
                        id = R.id.centerPanel;
                        LinearLayout centerPanel = ViewBindings.findChildViewById(rootView, R.id.centerPanel);
                        if (centerPanel != null) {
                            id = R.id.rightPanel;
                            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, R.id.rightPanel);
                            if (rightPanel != null) {
                                id = R.id.playerView;
                                // bind only finds the PlayerView and attaches no player, so
                                // playback setup is left to the caller.
                                PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.playerView);
                                if (playerView != null) {
                                    id = R.id.loadingIndicator;
                                    CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loadingIndicator);
                                    if (loadingIndicator != null) {
                                        id = R.id.storiesProgress;
                                        StoriesProgressView storiesProgress = ViewBindings.findChildViewById(rootView, R.id.storiesProgress);
                                        if (storiesProgress != null) {
                                            // A missing title is reported under storyTitle, not
                                            // under the field's name.
                                            id = R.id.storyTitle;
                                            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.storyTitle);
                                            if (titleText != null) {
                                                id = R.id.hintLabel;
                                                // A missing subtitle is reported as hintLabel.
                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.hintLabel);
                                                if (subtitleText != null) {
                                                    id = R.id.overlayView;
                                                    View overlayView = ViewBindings.findChildViewById(rootView, R.id.overlayView);
                                                    if (overlayView != null) {
                                                        // The ConstraintLayout cast runs only after all
                                                        // twelve lookups succeed, so a root of another type
                                                        // surfaces as ClassCastException, not as the
                                                        // missing-view message.
                                                        return new StoryBinding((ConstraintLayout) rootView, actionButton, thumbnailImage, avatarImage, leftPanel, centerPanel, rightPanel, playerView, loadingIndicator, storiesProgress, titleText, subtitleText, overlayView);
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
        // For example, if every view through storiesProgress is found but storyTitle is absent, id
        // holds R.id.storyTitle. The hintLabel and overlayView lookups are never attempted, and
        // the message names storyTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static StoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
        // with true it would return parent instead. Attaching is done afterwards by addView.
        View root = inflater.inflate(R.layout.activity_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
