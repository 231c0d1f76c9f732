/*
 * Gives typed access to a card layout whose root is a MaterialCardView holding an image, a
 * ConstraintLayout and two TextViews. inflate builds the view from R.layout.card_item6 and hands
 * it to bind, which looks up each required child in order and throws through failMissingId at the
 * first one that is absent. The root view is exposed twice, through getRoot() and through the
 * public content field, and both refer to the same object.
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

public final class CardItemBinding6 implements ViewBinding {
    private final MaterialCardView root;
    public final MaterialCardView content;
    public final ImageView image;
    public final ConstraintLayout container;
    public final TextView title;
    public final TextView subtitle;

    private CardItemBinding6(
        MaterialCardView root,
        MaterialCardView content,
        ImageView image,
        ConstraintLayout container,
        TextView title,
        TextView subtitle
    ) {
        this.root = root;
        this.content = content;
        this.image = image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static CardItemBinding6 bind(View rootView) {
        int id;

        // content is the root itself rather than a looked-up child, so it needs no null check. The
        // cast runs before any lookup and throws ClassCastException at once if the root is not a
        // MaterialCardView.
        MaterialCardView content = (MaterialCardView) rootView;

        id = R.id.card_item6_image;
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.card_item6_image);

        if (image == null) {
            return failMissingId(rootView, id);
        }

        // id is reassigned before each lookup so failMissingId can report the ID that was not
        // found.
        id = R.id.button_screen_content_layout;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.button_screen_content_layout);

        if (container == null) {
            return failMissingId(rootView, id);
        }

        id = R.id.card_item6_title;
        TextView title = ViewBindings.findChildViewById(rootView, R.id.card_item6_title);

        if (title == null) {
            return failMissingId(rootView, id);
        }

        // value_text is also looked up by other bindings in this package, but the search is
        // limited to this root, so only this card's own view is found.
        id = R.id.value_text;
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.value_text);

        if (subtitle == null) {
            return failMissingId(rootView, id);
        }

        return new CardItemBinding6(
            (MaterialCardView) rootView,
            content,
            image,
            container,
            title,
            subtitle
        );
    }

    public static CardItemBinding6 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater use parent for layout
        // parameters while still returning the new card view, not parent. That is why bind always
        // receives the card root.
        View rootView = inflater.inflate(R.layout.card_item6, parent, false);

        // Attaching is done by hand after inflation. parent must be non-null when attachToParent
        // is true, or addView throws.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Always throws, naming the absent view by its full resource name. The return type exists only
     * so bind can exit through it.
     */
    private static CardItemBinding6 failMissingId(View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
