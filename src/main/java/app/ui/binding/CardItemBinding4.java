/*
 * Inflates or binds a card layout whose root is a CardView, exposing its two images, content
 * layout, title and subtitle. inflate creates the view tree and hands it to bind, which looks up
 * each child in order and throws if any is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class CardItemBinding4 implements ViewBinding {

    /**
     * The layout is inflated detached and then added by hand. parent may be null only when
     * attachToParent is false; with true and a null parent, addView throws NullPointerException.
     * Passing parent still lets the inflater build layout parameters for it.
     */
    public static CardItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_item4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CardItemBinding4 bind(View root) {
        int id = R.id.image_view;
        // The root is cast before any lookup, so a root that is not a CardView fails with
        // ClassCastException before any missing child is reported.
        CardView cardView = (CardView) root;
        ImageView imageView = ViewBindings.findChildViewById(root, R.id.image_view);
        if (imageView != null) {
            id = R.id.card_item4_icon_view;
            // The view with id card_item4_icon_view is held in imageViewBg and ends up in the
            // iconView field.
            ImageView imageViewBg = ViewBindings.findChildViewById(root, R.id.card_item4_icon_view);
            if (imageViewBg != null) {
                id = R.id.card_item4_content_layout;
                ConstraintLayout mainContainer = ViewBindings.findChildViewById(root, R.id.card_item4_content_layout);
                if (mainContainer != null) {
                    // DetailScreenBinding3 also requires title_view, and there it fills
                    // amountView.
                    id = R.id.title_view;
                    TextView titleTextView = ViewBindings.findChildViewById(root, R.id.title_view);
                    if (titleTextView != null) {
                        id = R.id.subtitle_view;
                        TextView subtitleTextView = ViewBindings.findChildViewById(root, R.id.subtitle_view);
                        if (subtitleTextView != null) {
                            // cardView is passed as both root and cardView, so getRoot() and the
                            // cardView field are the same object.
                            return new CardItemBinding4(cardView, cardView, imageView, imageViewBg, mainContainer, titleTextView, subtitleTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private final CardView root;

    public final CardView cardView;

    public final ImageView imageView;

    public final ImageView iconView;

    public final ConstraintLayout contentLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    private CardItemBinding4(CardView root, CardView cardView, ImageView imageView, ImageView iconView,
            ConstraintLayout contentLayout, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
