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

import com.github.florent37.arclayout.ArcLayout;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CircularProgressIndicator;
import com.alsaria.zap.ui.view.storiesprogressview.StoriesProgressView;

/**
 * Binding for the story player screen. It holds twenty-two required children: images, guidelines,
 * arc layouts, a PlayerView and progress views, under a ConstraintLayout root.
 */
public final class StoryPlayerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ButtonComponent actionButton;

    public final ImageView imageView;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageView topImage;

    public final ImageView bottomImage;

    public final ImageView cornerImage;

    public final LinearLayout leftLayout;

    public final ArcLayout arcLayout;

    public final ArcLayout secondArcLayout;

    public final LinearLayout bottomLeftLayout;

    public final LinearLayout bottomRightLayout;

    public final PlayerView playerView;

    public final CircularProgressIndicator progressIndicator;

    public final StoriesProgressView storiesProgress;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final TextView footerText;

    public final View dividerView;

    public final View separatorView;

    public final View overlayView;

    /**
     * Private. Only bind() calls it, after confirming that every argument is non-null.
     */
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
     * Checks all twenty-two children in order and builds the binding only if every one exists. The
     * ID of the first missing one goes into the exception. The lookup returns a View of the type
     * the variable expects, so a child with the wrong class would fail there.
     */
    public static StoryPlayerBinding bind(final View rootView) {
        // Tracks the lookup currently in progress. For example, if topImage is missing, id still
        // equals that view's ID when control falls through to the throw.
        int id = 2131362316;
        final ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, 2131362316);
        if (actionButton != null) {
            id = 2131362350;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362350);
            if (imageView != null) {
                id = 2131363214;
                final Guideline startGuideline = ViewBindings.findChildViewById(rootView, 2131363214);
                if (startGuideline != null) {
                    id = 2131363221;
                    final Guideline endGuideline = ViewBindings.findChildViewById(rootView, 2131363221);
                    if (endGuideline != null) {
                        id = 2131363468;
                        final ImageView topImage = ViewBindings.findChildViewById(rootView, 2131363468);
                        if (topImage != null) {
                            id = 2131363491;
                            final ImageView bottomImage = ViewBindings.findChildViewById(rootView, 2131363491);
                            if (bottomImage != null) {
                                id = 2131363494;
                                final ImageView cornerImage = ViewBindings.findChildViewById(rootView, 2131363494);
                                if (cornerImage != null) {
                                    id = 2131363764;
                                    final LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, 2131363764);
                                    if (leftLayout != null) {
                                        id = 2131363868;
                                        final ArcLayout arcLayout = ViewBindings.findChildViewById(rootView, 2131363868);
                                        if (arcLayout != null) {
                                            id = 2131364096;
                                            final ArcLayout secondArcLayout = ViewBindings.findChildViewById(rootView, 2131364096);
                                            if (secondArcLayout != null) {
                                                id = 2131364194;
                                                final LinearLayout bottomLeftLayout = ViewBindings.findChildViewById(rootView, 2131364194);
                                                if (bottomLeftLayout != null) {
                                                    id = 2131364200;
                                                    final LinearLayout bottomRightLayout = ViewBindings.findChildViewById(rootView, 2131364200);
                                                    if (bottomRightLayout != null) {
                                                        id = 2131364660;
                                                        final PlayerView playerView = ViewBindings.findChildViewById(rootView, 2131364660);
                                                        if (playerView != null) {
                                                            id = 2131364733;
                                                            final CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, 2131364733);
                                                            if (progressIndicator != null) {
                                                                id = 2131364741;
                                                                final StoriesProgressView storiesProgress = ViewBindings.findChildViewById(rootView, 2131364741);
                                                                if (storiesProgress != null) {
                                                                    id = 2131365540;
                                                                    final TextView titleText = ViewBindings.findChildViewById(rootView, 2131365540);
                                                                    if (titleText != null) {
                                                                        id = 2131365980;
                                                                        final TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131365980);
                                                                        if (subtitleText != null) {
                                                                            id = 2131366242;
                                                                            final TextView captionText = ViewBindings.findChildViewById(rootView, 2131366242);
                                                                            if (captionText != null) {
                                                                                // This ID is one above the previous one. Each ID is
                                                                                // still looked up separately, and no offset between
                                                                                // IDs is relied on.
                                                                                id = 2131366243;
                                                                                final TextView footerText = ViewBindings.findChildViewById(rootView, 2131366243);
                                                                                if (footerText != null) {
                                                                                    id = 2131366520;
                                                                                    final View dividerView = ViewBindings.findChildViewById(rootView, 2131366520);
                                                                                    if (dividerView != null) {
                                                                                        id = 2131366532;
                                                                                        final View separatorView = ViewBindings.findChildViewById(rootView, 2131366532);
                                                                                        if (separatorView != null) {
                                                                                            id = 2131366533;
                                                                                            final View overlayView = ViewBindings.findChildViewById(rootView, 2131366533);
                                                                                            if (overlayView != null) {
                                                                                                // Reached only when every nested check has passed.
                                                                                                // The root cast assumes the layout's top element is
                                                                                                // a ConstraintLayout.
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
        // Any failed check drops out of the nesting to this point. The message joins the fixed
        // prefix with the resource name of id.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
