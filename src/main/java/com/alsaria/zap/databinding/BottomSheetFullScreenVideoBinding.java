/*
 * Binds the full screen video sheet layout and exposes twelve child views as fields fixed at
 * construction: buttons, texts, two LinearLayouts, a PlayerView and a StoriesProgressView. Both
 * inflate variants lead into bind, which resolves the children one at a time in the order the
 * fields are declared and stops at the first missing id. The fields are final and set once, so a
 * caller that inflates the layout again must use the new binding; references from an old one still
 * point at the earlier tree.
 */
package com.alsaria.zap.databinding;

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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.storiesprogressview.StoriesProgressView;

/**
 * Holds the views of layout/bottom_sheet_full_screen_video.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetFullScreenVideoBinding implements ViewBinding {
    /**
     * The root passed to bind, stored after its cast; getRoot returns this same instance on every
     * call.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAction;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final ImageView imagePlay;

    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * Typed as TextView even though its id is layout_title, so bind requires the view at that id
     * to be a TextView.
     */
    @NonNull
    public final TextView layoutTitle;

    @NonNull
    public final LinearLayout layoutTop;

    /**
     * overlayView and progressBarLoading are plain Views, so bind accepts any view class at
     * overlay_view and progress_bar_loading.
     */
    @NonNull
    public final View overlayView;

    /**
     * bind only finds and stores this PlayerView; nothing here assigns it a player.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final View progressBarLoading;

    @NonNull
    public final StoriesProgressView storiesProgress;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView textDescription;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the arguments
     * are not checked again here.
     */
    private BottomSheetFullScreenVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAction, @NonNull Button buttonClose, @NonNull ImageView imagePlay, @NonNull LinearLayout layoutBottom, @NonNull TextView layoutTitle, @NonNull LinearLayout layoutTop, @NonNull View overlayView, @NonNull PlayerView playerView, @NonNull View progressBarLoading, @NonNull StoriesProgressView storiesProgress, @NonNull TextView subtitleText, @NonNull TextView textDescription) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.buttonClose = buttonClose;
        this.imagePlay = imagePlay;
        this.layoutBottom = layoutBottom;
        this.layoutTitle = layoutTitle;
        this.layoutTop = layoutTop;
        this.overlayView = overlayView;
        this.playerView = playerView;
        this.progressBarLoading = progressBarLoading;
        this.storiesProgress = storiesProgress;
        this.subtitleText = subtitleText;
        this.textDescription = textDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is fixed to false so the return value is the layout root. A parent, when
        // given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_full_screen_video, parent, false);
        if (attachToParent) {
            // With a null parent and attachToParent true, this call throws a NullPointerException
            // and bind is never reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFullScreenVideoBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // A miss late in the order throws away the views already found. For example, if
        // stories_progress is missing, the nine views found before it are dropped and id names
        // stories_progress.
        missingId: {
            id = R.id.button_action;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.button_close;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.image_play;
            ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
            if (imagePlay == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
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

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            // Runs only after all twelve lookups return non-null. The cast throws a
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new BottomSheetFullScreenVideoBinding((ConstraintLayout) rootView, buttonAction, buttonClose, imagePlay, layoutBottom, layoutTitle, layoutTop, overlayView, playerView, progressBarLoading, storiesProgress, subtitleText, textDescription);
        }
        // Turns the int id into its "package:id/entry" resource name, so the exception message
        // names the missing view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
