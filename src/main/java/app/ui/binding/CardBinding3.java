/*
 * Binds the card3 layout, whose root is itself a Material card with no required children, so no
 * child lookups happen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

public final class CardBinding3 implements ViewBinding {
    private final MaterialCardView rootView;

    /**
     * Same instance as rootView; bind passes the one cast card to both constructor parameters.
     */
    public final MaterialCardView cardView;

    private CardBinding3(
            MaterialCardView rootView,
            MaterialCardView cardView
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    public static CardBinding3 bind(final View rootView) {
        // Null is rejected explicitly because casting null would succeed and nothing else here
        // would catch it; a root that is not a card instead fails the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final MaterialCardView cardView = (MaterialCardView) rootView;
        return new CardBinding3(cardView, cardView);
    }

    public static CardBinding3 inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.card3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
