/*
 * Binds the views of a card layout whose root is a MaterialCardView, exposing seven children as
 * typed fields. Callers either inflate through this class or pass an existing root to bind. bind
 * checks the seven ids in a fixed order, returns an immutable binding only when all are found, and
 * otherwise throws with the first missing id's resource name.
 */
package databinding;

import com.google.android.material.card.MaterialCardView;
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

/**
 * Holds the views of layout/card.xml that its callers read,
 * found by id under a MaterialCardView root.
 */
public final class CardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Typed only as View, so any view class carrying card_root satisfies bind.
     */
    @NonNull
    public final View cardRoot;

    @NonNull
    public final ImageView iconChevronRight;

    @NonNull
    public final ImageView imagePlayIcon;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final TextView textReadMore;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textVisitHelpCentre;

    /**
     * Reached only from bind after all seven lookups succeeded, so none of the assigned fields is
     * null.
     */
    private CardBinding(@NonNull MaterialCardView rootView, @NonNull View cardRoot, @NonNull ImageView iconChevronRight, @NonNull ImageView imagePlayIcon, @NonNull ImageView imageSecond, @NonNull TextView textReadMore, @NonNull TextView textTitle, @NonNull TextView textVisitHelpCentre) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.iconChevronRight = iconChevronRight;
        this.imagePlayIcon = imagePlayIcon;
        this.imageSecond = imageSecond;
        this.textReadMore = textReadMore;
        this.textTitle = textTitle;
        this.textVisitHelpCentre = textVisitHelpCentre;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the returned binding's root is not in any view
        // hierarchy yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the card root itself, which bind needs in
        // order to cast it to MaterialCardView.
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw.
        // Because id is assigned before each search, the exception names the view that failed. For
        // example, if the first three views exist but image_second does not, id holds
        // R.id.image_second and the later three ids are never searched.
        missingId: {
            id = R.id.card_root;
            View cardRoot = ViewBindings.findChildViewById(rootView, id);
            if (cardRoot == null) {
                break missingId;
            }

            id = R.id.icon_chevron_right;
            ImageView iconChevronRight = ViewBindings.findChildViewById(rootView, id);
            if (iconChevronRight == null) {
                break missingId;
            }

            id = R.id.image_play_icon;
            ImageView imagePlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (imagePlayIcon == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.text_read_more;
            TextView textReadMore = ViewBindings.findChildViewById(rootView, id);
            if (textReadMore == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_visit_help_centre;
            TextView textVisitHelpCentre = ViewBindings.findChildViewById(rootView, id);
            if (textVisitHelpCentre == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a MaterialCardView.
            return new CardBinding((MaterialCardView) rootView, cardRoot, iconChevronRight, imagePlayIcon, imageSecond, textReadMore, textTitle, textVisitHelpCentre);
        }
        // Builds the readable resource name of the failing id so the exception message identifies
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
