/*
 * Binds a card layout whose root is a MaterialCardView. bind checks seven required children in
 * order: logo, avatar, content layout, shimmer layout, title, subtitle and price text. It exposes
 * them along with the root, which also appears as cardView. The first child not found ends binding
 * with a NullPointerException naming its id. Callers pass an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ShimmerLayout;

public final class IncludedCardBinding implements ViewBinding {
    /**
     * Root given to bind, cast to MaterialCardView; the same object is stored in cardView.
     */
    private final MaterialCardView rootView;

    public final ImageView avatarView;

    /**
     * Not looked up: bind assigns the root itself here, so cardView == getRoot().
     */
    public final MaterialCardView cardView;

    public final ConstraintLayout contentLayout;

    public final ImageView logoView;

    public final TextView priceText;

    public final ShimmerLayout shimmerLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    private IncludedCardBinding(MaterialCardView rootView, ImageView logoView, ImageView avatarView,
            MaterialCardView cardView, ConstraintLayout contentLayout, ShimmerLayout shimmerLayout, TextView titleText,
            TextView subtitleText, TextView priceText) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.avatarView = avatarView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static IncludedCardBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run logo, avatar, content, shimmer, title, subtitle, price; with several
            // views absent, the earliest in this order is the one reported.
            id = R.id.logo_view;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView != null) {
                id = R.id.avatar_view;
                ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
                if (avatarView != null) {
                    // This cast runs after the logo and avatar checks. A root of another type
                    // therefore throws ClassCastException only once those two children have been
                    // found.
                    MaterialCardView cardView = (MaterialCardView) rootView;
                    id = R.id.card_content_layout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = R.id.shimmer_layout;
                        ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (shimmerLayout != null) {
                            // Title and subtitle use the ids included_title_text and
                            // included_subtitle_text, so a layout that uses other ids for them
                            // fails binding here.
                            id = R.id.included_title_text;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.included_subtitle_text;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = R.id.price_text;
                                    TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                    if (priceText != null) {
                                        // Reached only with every lookup non-null; the constructor
                                        // stores the root twice, as rootView and as cardView.
                                        return new IncludedCardBinding((MaterialCardView) rootView, logoView, avatarView, cardView, contentLayout, shimmerLayout, titleText, subtitleText, priceText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the last attempted id into its resource name for the message; an unknown id
        // makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
