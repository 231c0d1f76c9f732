package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds a card whose root and whose card field are the same MaterialCardView instance.
 */
public final class CardItemBinding implements ViewBinding {

    private final MaterialCardView rootCard;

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

    /**
     * The root is cast before any lookup, so a view that is not a MaterialCardView fails with a
     * ClassCastException before any missing-view check runs.
     */
    public static CardItemBinding bind(View view) {
        // i records the current lookup, which the throw below reports.
        int i = 2131363452;
        MaterialCardView materialCardView = (MaterialCardView) view;
        ImageView imageView = ViewBindings.findChildViewById(view, 2131363452);
        if (imageView != null) {
            i = 2131363491;
            ImageView imageView2 = ViewBindings.findChildViewById(view, 2131363491);
            if (imageView2 != null) {
                i = 2131363939;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, 2131363939);
                if (constraintLayout != null) {
                    i = 2131365712;
                    TextView textView = ViewBindings.findChildViewById(view, 2131365712);
                    if (textView != null) {
                        i = 2131366526;
                        // The divider only needs to be a View of some kind.
                        View view2 = ViewBindings.findChildViewById(view, 2131366526);
                        if (view2 != null) {
                            // The same card is passed twice, once as the root and once as the card
                            // field.
                            return new CardItemBinding(materialCardView, materialCardView, imageView, imageView2, constraintLayout, textView, view2);
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup returned null. The message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CardItemBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates detached so the parent's layout params still apply. Attaching is optional, but
        // when it is requested, parent must not be null.
        View view = inflater.inflate(2131559007, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
