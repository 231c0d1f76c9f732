/*
 * Binds an existing story player screen. Its ConstraintLayout root holds a custom button
 * component, several images, two guidelines, two arc layouts, three linear containers, a media3
 * PlayerView, a circular progress indicator, a stories progress bar, four text views and three
 * plain views. Only bind is offered, so the caller inflates the layout and passes its root. bind
 * searches for all twenty-two children in a fixed nested order and returns the binding only when
 * each one is found; the first miss ends the chain and is reported in a NullPointerException.
 * Instances hold only final view references and share no state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.github.florent37.arclayout.ArcLayout;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CircularProgressIndicator;
import com.alsaria.zap.ui.view.storiesprogressview.StoriesProgressView;

public final class StoryPlayerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.info_row_title_text and checked first, so its absence is reported before
     * anything else. The view under that ID must be a ButtonComponent or a subclass, or the
     * assignment throws ClassCastException.
     */
    public final ButtonComponent actionButton;

    /**
     * Found by R.id.icon_start; topImage and bottomImage come from R.id.image_right and
     * R.id.image_two.
     */
    public final ImageView imageView;

    /**
     * Guidelines are zero-size ConstraintLayout helpers used as positioning anchors; both
     * R.id.start_guideline and R.id.end_guideline must exist even though they draw nothing.
     */
    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageView topImage;

    public final ImageView bottomImage;

    /**
     * Found by R.id.corner_image as the seventh lookup; a missing corner image is reported only
     * when the six views before it exist.
     */
    public final ImageView cornerImage;

    /**
     * Found by R.id.frame_content; bottomLeftLayout and bottomRightLayout come from
     * R.id.recycler_layout_frame_layout and R.id.linear_layout, and all three must be LinearLayout
     * instances.
     */
    public final LinearLayout leftLayout;

    /**
     * Two required arc layouts, found by R.id.arc_layout and R.id.second_arc_layout in that order.
     */
    public final ArcLayout arcLayout;

    public final ArcLayout secondArcLayout;

    public final LinearLayout bottomLeftLayout;

    public final LinearLayout bottomRightLayout;

    /**
     * media3 PlayerView found by R.id.player_view; bind only locates it and attaches no player.
     */
    public final PlayerView playerView;

    /**
     * Found by R.id.story_player_progress_indicator. Its type is the CircularProgressIndicator
     * imported from the ui.view package, so a Material indicator carrying this ID would fail the
     * cast on assignment.
     */
    public final CircularProgressIndicator progressIndicator;

    /**
     * Found by R.id.stories_progress; bind only locates it and starts no progress.
     */
    public final StoriesProgressView storiesProgress;

    /**
     * The four text views use story_player_ IDs and are checked in the order title, subtitle,
     * caption, footer.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final TextView footerText;

    public final View dividerView;

    public final View separatorView;

    public final View overlayView;

    private StoryPlayerBinding(
            ConstraintLayout rootView,
            ButtonComponent actionButton,
            ImageView imageView,
            Guideline startGuideline,
            Guideline endGuideline,
            ImageView topImage,
            ImageView bottomImage,
            ImageView cornerImage,
            LinearLayout leftLayout,
            ArcLayout arcLayout,
            ArcLayout secondArcLayout,
            LinearLayout bottomLeftLayout,
            LinearLayout bottomRightLayout,
            PlayerView playerView,
            CircularProgressIndicator progressIndicator,
            StoriesProgressView storiesProgress,
            TextView titleText,
            TextView subtitleText,
            TextView captionText,
            TextView footerText,
            View dividerView,
            View separatorView,
            View overlayView
    ) {
        // The constructor only stores references and does no checks. Because it is private, it is
        // reachable only from bind, so every instance has all twenty-two views non-null.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.cornerImage = cornerImage;
        this.leftLayout = leftLayout;
        this.arcLayout = arcLayout;
        this.secondArcLayout = secondArcLayout;
        this.bottomLeftLayout = bottomLeftLayout;
        this.bottomRightLayout = bottomRightLayout;
        this.playerView = playerView;
        this.progressIndicator = progressIndicator;
        this.storiesProgress = storiesProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.dividerView = dividerView;
        this.separatorView = separatorView;
        this.overlayView = overlayView;
    }

    /**
     * id is set before every lookup, so after the chain breaks it names the first missing view.
     * Example: if every view up to the stories progress bar exists but
     * R.id.story_player_title_text does not, fifteen lookups succeed and the sixteenth returns
     * null. The nested ifs then all fall through, the message carries that title ID, and the
     * remaining six views are not searched for on that call.
     */
    public static StoryPlayerBinding bind(final View rootView) {
        int id = R.id.info_row_title_text;
        // findChildViewById searches below the root, so the root itself never matches; its generic
        // result is cast to ButtonComponent on assignment.
        final ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, R.id.info_row_title_text);
        if (actionButton != null) {
            id = R.id.icon_start;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.icon_start);
            if (imageView != null) {
                // The guideline lookups need ConstraintLayout's Guideline class or a subclass; a
                // plain View with these IDs would throw ClassCastException.
                id = R.id.start_guideline;
                final Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.start_guideline);
                if (startGuideline != null) {
                    id = R.id.end_guideline;
                    final Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.end_guideline);
                    if (endGuideline != null) {
                        id = R.id.image_right;
                        final ImageView topImage = ViewBindings.findChildViewById(rootView, R.id.image_right);
                        if (topImage != null) {
                            id = R.id.image_two;
                            final ImageView bottomImage = ViewBindings.findChildViewById(rootView, R.id.image_two);
                            if (bottomImage != null) {
                                id = R.id.corner_image;
                                final ImageView cornerImage = ViewBindings.findChildViewById(rootView, R.id.corner_image);
                                if (cornerImage != null) {
                                    id = R.id.frame_content;
                                    final LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, R.id.frame_content);
                                    if (leftLayout != null) {
                                        id = R.id.arc_layout;
                                        final ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, R.id.arc_layout);
                                        if (arcLayout != null) {
                                            id = R.id.second_arc_layout;
                                            final ArcLayout secondArcLayout = ViewBindings.findChildViewById(rootView, R.id.second_arc_layout);
                                            if (secondArcLayout != null) {
                                                id = R.id.recycler_layout_frame_layout;
                                                final LinearLayout bottomLeftLayout = ViewBindings.findChildViewById(rootView, R.id.recycler_layout_frame_layout);
                                                if (bottomLeftLayout != null) {
                                                    id = R.id.linear_layout;
                                                    final LinearLayout bottomRightLayout = ViewBindings.findChildViewById(rootView, R.id.linear_layout);
                                                    if (bottomRightLayout != null) {
                                                        // The PlayerView lookup is the thirteenth, so both
                                                        // arc layouts and all three linear containers must
                                                        // exist before it is checked.
                                                        id = R.id.player_view;
                                                        final PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
                                                        if (playerView != null) {
                                                            id = R.id.story_player_progress_indicator;
                                                            final CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.story_player_progress_indicator);
                                                            if (progressIndicator != null) {
                                                                id = R.id.stories_progress;
                                                                final StoriesProgressView storiesProgress = ViewBindings.findChildViewById(rootView, R.id.stories_progress);
                                                                if (storiesProgress != null) {
                                                                    id = R.id.story_player_title_text;
                                                                    final TextView titleText = ViewBindings.findChildViewById(rootView, R.id.story_player_title_text);
                                                                    if (titleText != null) {
                                                                        id = R.id.story_player_subtitle_text;
                                                                        final TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.story_player_subtitle_text);
                                                                        if (subtitleText != null) {
                                                                            id = R.id.story_player_caption_text;
                                                                            final TextView captionText = ViewBindings.findChildViewById(rootView, R.id.story_player_caption_text);
                                                                            if (captionText != null) {
                                                                                id = R.id.story_player_footer_text;
                                                                                final TextView footerText = ViewBindings.findChildViewById(rootView, R.id.story_player_footer_text);
                                                                                if (footerText != null) {
                                                                                    // The last three lookups use R.id.start_spacer,
                                                                                    // R.id.separator_view and R.id.end_spacer for
                                                                                    // dividerView, separatorView and overlayView. Each
                                                                                    // is typed as plain View, so any view class with
                                                                                    // those IDs passes, and overlayView is the very last
                                                                                    // check.
                                                                                    id = R.id.start_spacer;
                                                                                    final View dividerView = ViewBindings.findChildViewById(rootView, R.id.start_spacer);
                                                                                    if (dividerView != null) {
                                                                                        id = R.id.separator_view;
                                                                                        final View separatorView = ViewBindings.findChildViewById(rootView, R.id.separator_view);
                                                                                        if (separatorView != null) {
                                                                                            id = R.id.end_spacer;
                                                                                            final View overlayView = ViewBindings.findChildViewById(rootView, R.id.end_spacer);
                                                                                            if (overlayView != null) {
                                                                                                // Reached only after all twenty-two lookups succeed;
                                                                                                // the cast throws ClassCastException if the root is
                                                                                                // not a ConstraintLayout, and the arguments follow
                                                                                                // the constructor's parameter order.
                                                                                                return new StoryPlayerBinding((ConstraintLayout) rootView, actionButton, imageView, startGuideline, endGuideline, topImage, bottomImage, cornerImage, leftLayout, arcLayout, secondArcLayout, bottomLeftLayout, bottomRightLayout, playerView, progressIndicator, storiesProgress, titleText, subtitleText, captionText, footerText, dividerView, separatorView, overlayView);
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
        // Shared exit for every failed lookup; getResourceName converts the last assigned id into
        // its full resource name for the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that was passed to bind.
        return rootView;
    }
}
