/*
 * Inflates or wraps the layout item_highlight_banner, whose root is a MaterialCardView, and
 * exposes four of its child views. The root is stored twice, as rootView behind getRoot and as the
 * public cardRoot, so both refer to one card object. bind uses nested null checks rather than a
 * labeled block, but the result is the same: all four views, or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of layout/item_highlight_banner.xml: one highlight banner card, whose root is
 * the clickable card.
 */
public final class HighlightBannerItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * The same object as rootView, set from it in the constructor; it gives callers a typed public
     * handle to the card.
     */
    @NonNull
    public final MaterialCardView cardRoot;

    @NonNull
    public final ImageView imageMedia;

    @NonNull
    public final ImageView imagePlay;

    @NonNull
    public final TextView textView;

    /**
     * Typed as plain View, so any view class under view_overlay_video satisfies the lookup.
     */
    @NonNull
    public final View viewOverlayVideo;

    private HighlightBannerItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageMedia,
            @NonNull ImageView imagePlay, @NonNull TextView textView, @NonNull View viewOverlayVideo) {
        this.rootView = rootView;
        this.cardRoot = rootView;
        this.imageMedia = imageMedia;
        this.imagePlay = imagePlay;
        this.textView = textView;
        this.viewOverlayVideo = viewOverlayVideo;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HighlightBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Only this three-argument inflate exists here, so a caller wanting a detached view passes
        // null and false. Passing true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_highlight_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightBannerItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a check fails, control drops out of the nest
        // with id naming that view. For example, a missing text_view leaves id at R.id.text_view,
        // and view_overlay_video is never searched.
        int id = R.id.image_media;
        ImageView imageMedia = ViewBindings.findChildViewById(rootView, id);
        if (imageMedia != null) {
            id = R.id.image_play;
            ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
            if (imagePlay != null) {
                id = R.id.text_view;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.view_overlay_video;
                    View viewOverlayVideo = ViewBindings.findChildViewById(rootView, id);
                    if (viewOverlayVideo != null) {
                        // Reached only when all four views are non-null; the cast throws
                        // ClassCastException for a root that is not a MaterialCardView.
                        return new HighlightBannerItemBinding((MaterialCardView) rootView, imageMedia, imagePlay,
                                textView, viewOverlayVideo);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
