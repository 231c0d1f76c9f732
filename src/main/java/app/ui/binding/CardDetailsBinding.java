/*
 * Captures references to a detail card under a LinearLayout root: a title, a CardView, an icon,
 * label and value texts, and a footer. bind checks the ids in a fixed order, so the first absent
 * id is the one reported and later ids are never examined. detailsLayout is not looked up by id;
 * it is the very view that also becomes the root, so getRoot and detailsLayout reach one object.
 * No lookups happen after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

public final class CardDetailsBinding implements ViewBinding {
    /**
     * Set from the bind argument and returned by getRoot.
     */
    private final LinearLayout rootView;

    public final TextView titleView;

    public final CardView cardView;

    public final ImageView iconView;

    /**
     * Refers to the root itself rather than to a separate child, so anything changed through it
     * changes the whole layout.
     */
    public final LinearLayout detailsLayout;

    public final TextView labelView;

    public final TextView valueView;

    public final TextView footerView;

    private CardDetailsBinding(
            final LinearLayout rootView,
            final TextView titleView,
            final CardView cardView,
            final ImageView iconView,
            final LinearLayout detailsLayout,
            final TextView labelView,
            final TextView valueView,
            final TextView footerView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.detailsLayout = detailsLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    @NonNull
    public static CardDetailsBinding bind(@NonNull final View view) {

        final int id_titleView = R.id.titleView;
        // A null result means no descendant of the argument has this id, which the following check
        // reports by resource name.
        final TextView titleView = ViewBindings.findChildViewById(view, id_titleView);
        if (titleView == null) {
            // The resolved name makes the exception message point at the layout entry that is
            // absent.
            final String resId = (view.getResources().getResourceName(id_titleView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_cardView = R.id.cardView;
        final CardView cardView = ViewBindings.findChildViewById(view, id_cardView);
        if (cardView == null) {
            final String resId = (view.getResources().getResourceName(id_cardView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_iconView = R.id.iconView;
        final ImageView iconView = ViewBindings.findChildViewById(view, id_iconView);
        if (iconView == null) {
            final String resId = (view.getResources().getResourceName(id_iconView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        // No id lookup here: the argument is cast directly. A non-LinearLayout argument therefore
        // throws ClassCastException at this step, before labelView, valueView and footerView are
        // searched for.
        final LinearLayout detailsLayout = (LinearLayout) view;

        final int id_labelView = R.id.labelView;
        final TextView labelView = ViewBindings.findChildViewById(view, id_labelView);
        if (labelView == null) {
            final String resId = (view.getResources().getResourceName(id_labelView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_valueView = R.id.valueView;
        // Like the other text views, this one must exist; a missing valueView stops bind even
        // though title, card and icon were found.
        final TextView valueView = ViewBindings.findChildViewById(view, id_valueView);
        if (valueView == null) {
            final String resId = (view.getResources().getResourceName(id_valueView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        final int id_footerView = R.id.footerView;
        final TextView footerView = ViewBindings.findChildViewById(view, id_footerView);
        if (footerView == null) {
            final String resId = (view.getResources().getResourceName(id_footerView) );
            throw new NullPointerException("Missing required view with ID: ".concat(resId));
        }

        // Casting the same view to LinearLayout again cannot fail here, because the cast for
        // detailsLayout already succeeded.
        return new CardDetailsBinding(
                (LinearLayout) view,
                titleView,
                cardView,
                iconView,
                detailsLayout,
                labelView,
                valueView,
                footerView
        );
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

}
