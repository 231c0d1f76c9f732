/*
 * Wraps one inflated copy of the video onboarding pager layout so callers reach its twenty views
 * through final fields instead of repeated lookups. Both inflate overloads end in bind. bind looks
 * every view up by id below the root in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names its id; otherwise it passes all twenty views to the
 * private constructor. The binding keeps no other state: each field is set once and points into
 * the same view tree that getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import androidx.media3.ui.PlayerView;
import com.alsaria.zap.ui.view.storiesprogressview.StoriesProgressView;
import com.github.florent37.arclayout.ArcLayout;

/**
 * Holds the views of layout/fragment_video_onboarding_pager.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentVideoOnboardingPagerBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; it is exposed only through getRoot, and
     * it is the view that inflate adds to a parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAction;

    @NonNull
    public final Button buttonClose;

    /**
     * Declared as plain View, like overlayView, progressBarLoading and separatorView, so whatever
     * view class the layout uses under these ids passes the lookup in bind without a cast failure.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView imageNext;

    @NonNull
    public final ImageView imagePlay;

    @NonNull
    public final ImageView imagePrevious;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final ArcLayout layoutFastForward;

    @NonNull
    public final ArcLayout layoutRewind;

    @NonNull
    public final TextView layoutTitle;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final View overlayView;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final View progressBarLoading;

    @NonNull
    public final View separatorView;

    @NonNull
    public final StoriesProgressView storiesProgress;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textVideoDescriptions;

    @NonNull
    public final TextView titleText;

    private FragmentVideoOnboardingPagerBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAction, @NonNull Button buttonClose, @NonNull View dividerView, @NonNull TextView footerText, @NonNull ImageView imageNext, @NonNull ImageView imagePlay, @NonNull ImageView imagePrevious, @NonNull LinearLayout layoutBottom, @NonNull ArcLayout layoutFastForward, @NonNull ArcLayout layoutRewind, @NonNull TextView layoutTitle, @NonNull LinearLayout layoutTop, @NonNull View overlayView, @NonNull PlayerView playerView, @NonNull View progressBarLoading, @NonNull View separatorView, @NonNull StoriesProgressView storiesProgress, @NonNull TextView subtitleText, @NonNull TextView textVideoDescriptions, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.buttonClose = buttonClose;
        this.dividerView = dividerView;
        this.footerText = footerText;
        this.imageNext = imageNext;
        this.imagePlay = imagePlay;
        this.imagePrevious = imagePrevious;
        this.layoutBottom = layoutBottom;
        this.layoutFastForward = layoutFastForward;
        this.layoutRewind = layoutRewind;
        this.layoutTitle = layoutTitle;
        this.layoutTop = layoutTop;
        this.overlayView = overlayView;
        this.playerView = playerView;
        this.progressBarLoading = progressBarLoading;
        this.separatorView = separatorView;
        this.storiesProgress = storiesProgress;
        this.subtitleText = subtitleText;
        this.textVideoDescriptions = textVideoDescriptions;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is
     * attached nowhere; the caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static FragmentVideoOnboardingPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent set to true needs a non-null parent, because addView is called
     * on it.
     */
    @NonNull
    public static FragmentVideoOnboardingPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root that suit it.
        // Attaching is always refused here and done separately below, so root stays the layout's
        // own root rather than the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_video_onboarding_pager, parent, false);
        if (attachToParent) {
            // Added before bind runs, so if a required view is missing, the root is already inside
            // the parent when bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout, not only one made by inflate.
     * ViewBindings.findChildViewById searches the descendants of rootView, never rootView itself,
     * so a rootView that is not a ViewGroup makes the first lookup return null and the exception
     * names button_action.
     */
    @NonNull
    public static FragmentVideoOnboardingPagerBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id it just tried,
        // and control falls to the throw below; only a full pass reaches the return inside.
        // Example: if button_action and button_close are found but divider_view is not, id is
        // R.id.divider_view at the break and no later view is searched for.
        missingId: {
            id = R.id.button_action;
            // The generic result is assigned to a Button, so a view of an unrelated class under
            // this id fails here with ClassCastException instead of yielding null.
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.image_next;
            ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
            if (imageNext == null) {
                break missingId;
            }

            id = R.id.image_play;
            ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
            if (imagePlay == null) {
                break missingId;
            }

            id = R.id.image_previous;
            ImageView imagePrevious = ViewBindings.findChildViewById(rootView, id);
            if (imagePrevious == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_fast_forward;
            ArcLayout layoutFastForward = ViewBindings.findChildViewById(rootView, id);
            if (layoutFastForward == null) {
                break missingId;
            }

            id = R.id.layout_rewind;
            ArcLayout layoutRewind = ViewBindings.findChildViewById(rootView, id);
            if (layoutRewind == null) {
                break missingId;
            }

            id = R.id.layout_title;
            TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.progress_bar_loading;
            View progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.stories_progress;
            StoriesProgressView storiesProgress = ViewBindings.findChildViewById(rootView, id);
            if (storiesProgress == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_video_descriptions;
            TextView textVideoDescriptions = ViewBindings.findChildViewById(rootView, id);
            if (textVideoDescriptions == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast runs only after all twenty views were found, and it throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentVideoOnboardingPagerBinding((ConstraintLayout) rootView, buttonAction, buttonClose, dividerView, footerText, imageNext, imagePlay, imagePrevious, layoutBottom, layoutFastForward, layoutRewind, layoutTitle, layoutTop, overlayView, playerView, progressBarLoading, separatorView, storiesProgress, subtitleText, textVideoDescriptions, titleText);
        }
        // getResourceName turns the numeric id into its full package:type/entry resource name, so
        // the message names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing by exception rather than returning null means callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
