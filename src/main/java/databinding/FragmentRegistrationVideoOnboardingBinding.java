/*
 * Binds the fragment_registration_video_onboarding layout, keeping nine required children under a
 * ConstraintLayout root. These include a media3 PlayerView and a StoriesProgressView alongside
 * text, image, button and spacer views. inflate produces the tree and passes its root to bind,
 * which checks the ids in a fixed order. bind throws naming the first id it cannot find, and
 * otherwise builds one instance whose final fields never change afterwards.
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

import androidx.media3.ui.PlayerView;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.storiesprogressview.StoriesProgressView;

/**
 * Holds the views of layout/fragment_registration_video_onboarding.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentRegistrationVideoOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonStart;

    /**
     * Typed as plain View, as is startSpacer, so whatever view class the layout uses under
     * end_spacer or start_spacer is accepted.
     */
    @NonNull
    public final View endSpacer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout layoutBottomGradient;

    /**
     * From androidx.media3.ui; this class only finds and stores the view and attaches no player to
     * it.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final StoriesProgressView progressStories;

    @NonNull
    public final View startSpacer;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Two parameters are plain Views and two are TextViews, so the argument order in bind decides
     * which id each field holds; swapping endSpacer and startSpacer would still compile.
     */
    private FragmentRegistrationVideoOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonStart, @NonNull View endSpacer, @NonNull ImageView imageView, @NonNull LinearLayout layoutBottomGradient, @NonNull PlayerView playerView, @NonNull StoriesProgressView progressStories, @NonNull View startSpacer, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonStart = buttonStart;
        this.endSpacer = endSpacer;
        this.imageView = imageView;
        this.layoutBottomGradient = layoutBottomGradient;
        this.playerView = playerView;
        this.progressStories = progressStories;
        this.startSpacer = startSpacer;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegistrationVideoOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegistrationVideoOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, not parent; attaching
        // is done by hand below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_registration_video_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegistrationVideoOnboardingBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Lookups stop at the first miss, so if both subtitle and title were absent the message
        // would name subtitle, which is checked first.
        missingId: {
            id = R.id.button_start;
            Button buttonStart = ViewBindings.findChildViewById(rootView, id);
            if (buttonStart == null) {
                break missingId;
            }

            id = R.id.end_spacer;
            View endSpacer = ViewBindings.findChildViewById(rootView, id);
            if (endSpacer == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layout_bottom_gradient;
            LinearLayout layoutBottomGradient = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomGradient == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.progress_stories;
            // The result is cast to StoriesProgressView on assignment, so a different view class
            // under progress_stories throws ClassCastException rather than reaching the null
            // check.
            StoriesProgressView progressStories = ViewBindings.findChildViewById(rootView, id);
            if (progressStories == null) {
                break missingId;
            }

            id = R.id.start_spacer;
            View startSpacer = ViewBindings.findChildViewById(rootView, id);
            if (startSpacer == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is the last step and throws ClassCastException if the
            // inflated root is some other view type.
            return new FragmentRegistrationVideoOnboardingBinding((ConstraintLayout) rootView, buttonStart, endSpacer, imageView, layoutBottomGradient, playerView, progressStories, startSpacer, subtitle, title);
        }
        // For example, the name ends in id/player_view when the first four views were found but
        // player_view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
