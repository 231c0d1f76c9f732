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

/**
 * Holds the required views of a card layout whose root is a CardView.
 */
public final class CardItemBinding4 implements ViewBinding {

    /**
     * Inflates with attachToParent false and adds the view itself, so bind always gets the
     * inflated root and never the parent.
     */
    public static CardItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131559331, parent, false);
        if (attachToParent) {
            // Only with attachToParent true; parent must then be non-null or addView throws.
            parent.addView(view);
        }
        return bind(view);
    }

    public static CardItemBinding4 bind(View root) {
        // id is already set to the first lookup's id, so a failure at the first lookup reports the
        // right name.
        int id = 2131363359;
        // Cast before any lookup, so a root of another type fails with ClassCastException rather
        // than a missing-view message.
        CardView cardView = (CardView) root;
        ImageView imageView = ViewBindings.findChildViewById(root, 2131363359);
        if (imageView != null) {
            id = 2131363581;
            ImageView imageViewBg = ViewBindings.findChildViewById(root, 2131363581);
            if (imageViewBg != null) {
                id = 2131363754;
                ConstraintLayout mainContainer = ViewBindings.findChildViewById(root, 2131363754);
                if (mainContainer != null) {
                    id = 2131365453;
                    TextView titleTextView = ViewBindings.findChildViewById(root, 2131365453);
                    if (titleTextView != null) {
                        id = 2131365550;
                        TextView subtitleTextView = ViewBindings.findChildViewById(root, 2131365550);
                        if (subtitleTextView != null) {
                            // The root is passed twice, so getRoot() and cardView are always the
                            // same object.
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
