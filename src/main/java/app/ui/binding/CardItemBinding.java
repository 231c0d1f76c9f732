/*
 * Binds one card layout whose root is a MaterialCardView. bind looks up each required child by id
 * under that root in a fixed order. It either returns a holder whose public fields point at the
 * found views, or throws at the first one missing. inflate builds the layout from
 * R.layout.card_item and passes the result to bind, so both entry points end in the same lookups
 * and the same failure.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements ViewBinding {

    private final MaterialCardView rootCard;

    /**
     * Refers to the same object as rootCard, because bind passes the cast root for both arguments,
     * so card and getRoot() are one view.
     */
    public final MaterialCardView card;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ConstraintLayout contentLayout;
    public final TextView textView;
    public final View divider;

    private CardItemBinding(MaterialCardView rootCard,
                            MaterialCardView card,
                            ImageView imageOne,
                            ImageView imageTwo,
                            ConstraintLayout contentLayout,
                            TextView textView,
                            View divider) {
        this.rootCard = rootCard;
        this.card = card;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.divider = divider;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }

    public static CardItemBinding bind(View view) {
        // viewId records the current lookup, which the throw below reports.
        int viewId = R.id.image_one;
        // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException instead of the missing-view message.
        MaterialCardView materialCardView = (MaterialCardView) view;
        // Lookups stop at the first null: if image_one is found but image_two is not, viewId holds
        // R.id.image_two when the throw runs, and the message names that id.
        ImageView imageOne = ViewBindings.findChildViewById(view, R.id.image_one);
        if (imageOne != null) {
            viewId = R.id.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(view, R.id.image_two);
            if (imageTwo != null) {
                viewId = R.id.card_item_content_layout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, R.id.card_item_content_layout);
                if (contentLayout != null) {
                    viewId = R.id.text_view;
                    TextView textView = ViewBindings.findChildViewById(view, R.id.text_view);
                    if (textView != null) {
                        viewId = R.id.card_item_divider;
                        View view2 = ViewBindings.findChildViewById(view, R.id.card_item_divider);
                        if (view2 != null) {
                            return new CardItemBinding(materialCardView, materialCardView, imageOne, imageTwo, contentLayout, textView, view2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static CardItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        // Passing false makes inflate return the new card itself rather than parent, which bind
        // needs as its root; parent still supplies the card's layout params.
        View view = inflater.inflate(R.layout.card_item, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
