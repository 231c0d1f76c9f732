/*
 * Binds the card_view layout, whose root is itself the CardView, so the binding holds that one
 * view under two names and needs no child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.alsaria.zap.R;

public final class CardViewBinding implements ViewBinding {
    private final CardView root;

    private CardViewBinding(CardView root, CardView card) {
        this.root = root;
        this.card = card;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public final CardView card;

    public static CardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.card_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static CardViewBinding bind(View rootView) {
        if (rootView != null) {
            // root and card are the same object; a root that is not a CardView fails this cast
            // with ClassCastException.
            CardView card = (CardView)rootView;
            return new CardViewBinding((CardView)rootView, card);
        } else {
            // Only a null root reaches here; the message names the argument.
            throw new NullPointerException("rootView");
        }
    }
}
