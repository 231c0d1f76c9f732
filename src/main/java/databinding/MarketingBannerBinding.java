/*
 * Binds marketing_banner, a ConstraintLayout banner with title and description text, an action
 * button, a media card with play and more images, overlays and a duration label. inflate builds
 * the tree and passes its root to bind. bind resolves fifteen ids in alphabetical order, each into
 * a typed local, and passes them all to the private constructor in that order. A null result
 * breaks out of the labeled block to a single throw naming the id still held in id, so the views
 * after it are not checked. Once built, the holder only exposes references and never reassigns
 * them.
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

/**
 * Holds the views of layout/marketing_banner.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class MarketingBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonBannerAction;

    /**
     * Held as plain View, so callers see only View methods on the media card and need a cast for
     * anything more specific.
     */
    @NonNull
    public final View cardMedia;

    @NonNull
    public final ImageView imageMedia;

    @NonNull
    public final ImageView imageMore;

    /**
     * A separate image from imageMore, found by its own id image_more_title.
     */
    @NonNull
    public final ImageView imageMoreTitle;

    @NonNull
    public final ImageView imagePlay;

    @NonNull
    public final LinearLayout layoutBannerContent;

    @NonNull
    public final LinearLayout layoutBannerRoot;

    /**
     * A TextView despite the layout-style name; the lookup in bind casts the found view to
     * TextView.
     */
    @NonNull
    public final TextView layoutBannerTitle;

    /**
     * The root is not among these fields; getRoot returns it, while layoutBannerRoot is a separate
     * LinearLayout found beneath it.
     */
    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView textBannerDescription;

    @NonNull
    public final TextView textBannerTitle;

    @NonNull
    public final TextView textMediaDuration;

    @NonNull
    public final View viewOverlayMore;

    @NonNull
    public final View viewOverlayVideo;

    /**
     * Three LinearLayouts, four TextViews, four ImageViews and three plain Views take fixed
     * positions here, so swapping two same-typed arguments still compiles but stores each view in
     * the other's field.
     */
    private MarketingBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBannerAction, @NonNull View cardMedia, @NonNull ImageView imageMedia, @NonNull ImageView imageMore, @NonNull ImageView imageMoreTitle, @NonNull ImageView imagePlay, @NonNull LinearLayout layoutBannerContent, @NonNull LinearLayout layoutBannerRoot, @NonNull TextView layoutBannerTitle, @NonNull LinearLayout layoutContent, @NonNull TextView textBannerDescription, @NonNull TextView textBannerTitle, @NonNull TextView textMediaDuration, @NonNull View viewOverlayMore, @NonNull View viewOverlayVideo) {
        this.rootView = rootView;
        this.buttonBannerAction = buttonBannerAction;
        this.cardMedia = cardMedia;
        this.imageMedia = imageMedia;
        this.imageMore = imageMore;
        this.imageMoreTitle = imageMoreTitle;
        this.imagePlay = imagePlay;
        this.layoutBannerContent = layoutBannerContent;
        this.layoutBannerRoot = layoutBannerRoot;
        this.layoutBannerTitle = layoutBannerTitle;
        this.layoutContent = layoutContent;
        this.textBannerDescription = textBannerDescription;
        this.textBannerTitle = textBannerTitle;
        this.textMediaDuration = textMediaDuration;
        this.viewOverlayMore = viewOverlayMore;
        this.viewOverlayVideo = viewOverlayVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketingBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the banner's ConstraintLayout, which bind needs
        // to cast and keep as the root.
        View root = inflater.inflate(R.layout.marketing_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketingBannerBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            // The lookup order decides the reported id: if both image_play and view_overlay_video
            // were absent, only image_play would be named.
            id = R.id.button_banner_action;
            Button buttonBannerAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonBannerAction == null) {
                break missingId;
            }

            id = R.id.card_media;
            View cardMedia = ViewBindings.findChildViewById(rootView, id);
            if (cardMedia == null) {
                break missingId;
            }

            id = R.id.image_media;
            ImageView imageMedia = ViewBindings.findChildViewById(rootView, id);
            if (imageMedia == null) {
                break missingId;
            }

            id = R.id.image_more;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            id = R.id.image_more_title;
            ImageView imageMoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (imageMoreTitle == null) {
                break missingId;
            }

            id = R.id.image_play;
            ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
            if (imagePlay == null) {
                break missingId;
            }

            id = R.id.layout_banner_content;
            LinearLayout layoutBannerContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerContent == null) {
                break missingId;
            }

            // Matches a descendant with id layout_banner_root; the root view itself is never
            // matched because the search starts at its children.
            id = R.id.layout_banner_root;
            LinearLayout layoutBannerRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerRoot == null) {
                break missingId;
            }

            id = R.id.layout_banner_title;
            TextView layoutBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutBannerTitle == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.text_banner_description;
            TextView textBannerDescription = ViewBindings.findChildViewById(rootView, id);
            if (textBannerDescription == null) {
                break missingId;
            }

            id = R.id.text_banner_title;
            TextView textBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBannerTitle == null) {
                break missingId;
            }

            id = R.id.text_media_duration;
            TextView textMediaDuration = ViewBindings.findChildViewById(rootView, id);
            if (textMediaDuration == null) {
                break missingId;
            }

            id = R.id.view_overlay_more;
            View viewOverlayMore = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlayMore == null) {
                break missingId;
            }

            id = R.id.view_overlay_video;
            View viewOverlayVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlayVideo == null) {
                break missingId;
            }

            // Only reached when all fifteen lookups found a view of the expected type.
            return new MarketingBannerBinding((ConstraintLayout) rootView, buttonBannerAction, cardMedia, imageMedia, imageMore, imageMoreTitle, imagePlay, layoutBannerContent, layoutBannerRoot, layoutBannerTitle, layoutContent, textBannerDescription, textBannerTitle, textMediaDuration, viewOverlayMore, viewOverlayVideo);
        }
        // getResourceName turns the failed numeric id into its readable package:id/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
