/*
 * Caches the views of the card_item10 layout, whose root is a MaterialCardView. inflate builds
 * R.layout.card_item10 and passes the result to bind. bind resolves nine required children in
 * order and builds the binding only when all nine are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding10 implements ViewBinding {
    public final TextView bodyText;

    public final TextView captionText;

    /**
     * Reached only through getRoot. bind gets it by casting the view it was given, so the layout
     * root must be a MaterialCardView.
     */
    private final MaterialCardView cardRoot;

    public final FrameLayout contentFrame;

    public final View dividerView;

    public final ImageView iconFirst;

    public final ImageView iconFourth;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    public final TextView titleText;

    /**
     * Called only from bind, once every child lookup has returned a non-null view.
     */
    private CardItemBinding10(MaterialCardView rootView, ImageView iconFirst,
            ImageView iconSecond, ImageView iconThird,
            ImageView iconFourth, FrameLayout contentFrame,
            TextView titleText, TextView bodyText, TextView captionText,
            View dividerView) {
        this.cardRoot = rootView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.dividerView = dividerView;
    }

    @Override
    public MaterialCardView getRoot() {
        return cardRoot;
    }

    /**
     * Each lookup has its own null check and is preceded by an update of viewId. A failure at
     * body_text, for example, leaves viewId at R.id.body_text, so the exception names body_text
     * even though the four icons, content_frame and the title were found.
     */
    public static CardItemBinding10 bind(View root) {
        // Starts at the first ID, so an absent icon_first is reported by name too.
        int viewId = R.id.icon_first;
        ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_first);
        if (iconFirst != null) {
            viewId = R.id.icon_second;
            ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_second);
            if (iconSecond != null) {
                viewId = R.id.icon_third;
                ImageView iconThird = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_third);
                if (iconThird != null) {
                    viewId = R.id.icon_fourth;
                    ImageView iconFourth = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_fourth);
                    if (iconFourth != null) {
                        viewId = R.id.content_frame;
                        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.content_frame);
                        if (contentFrame != null) {
                            viewId = R.id.card_item10_title_text;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.card_item10_title_text);
                            if (titleText != null) {
                                viewId = R.id.body_text;
                                TextView bodyText = (TextView) ViewBindings.findChildViewById(root, R.id.body_text);
                                if (bodyText != null) {
                                    viewId = R.id.card_item10_caption_text;
                                    TextView captionText = (TextView) ViewBindings.findChildViewById(root, R.id.card_item10_caption_text);
                                    if (captionText != null) {
                                        viewId = R.id.card_item10_divider_view;
                                        View divider = ViewBindings.findChildViewById(root, R.id.card_item10_divider_view);
                                        if (divider != null) {
                                            // The MaterialCardView cast is applied last, only
                                            // after every child was found. A root of another type
                                            // then throws ClassCastException instead of the
                                            // missing-view error.
                                            return new CardItemBinding10((MaterialCardView) root, iconFirst, iconSecond, iconThird, iconFourth, contentFrame, titleText, bodyText, captionText, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of
        // whatever viewId holds at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    public static CardItemBinding10 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the card itself, not viewGroup.
        // viewGroup must be non-null if attachToParent is true, because addView is called on it.
        View view = layoutInflater.inflate(R.layout.card_item10, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after the card may already have been added to viewGroup, so a missing-view
        // exception can leave it attached.
        return bind(view);
    }
}
