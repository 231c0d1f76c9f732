/*
 * Collects ten child views of a checkable card, plus the card itself, either by inflating the
 * checkable_card layout or by binding a view tree that already exists. inflate only creates the
 * tree and hands it to bind. bind looks up each id, stops at the first one that is absent, and
 * throws with its resource name. bind passes the same object for both the root and cardView, so
 * the card is reachable through getRoot and through the public cardView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;

public final class CheckableCardBinding implements ViewBinding {

    /**
     * Same object as root. bind takes it from the cast rootView, not from an id lookup.
     */
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ConstraintLayout layoutThree;
    @NonNull
    public final ConstraintLayout layoutTwo;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;

    @NonNull
    private final MaterialCardView root;

    /**
     * Three ConstraintLayouts and five TextViews are passed by position. Swapping two arguments of
     * the same type in bind still compiles but binds the wrong views.
     */
    private CheckableCardBinding(@NonNull MaterialCardView root, @NonNull CheckBox checkBox, @NonNull View divider,
            @NonNull MaterialCardView cardView, @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
            @NonNull ConstraintLayout layoutThree, @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive) {
        this.root = root;
        this.checkBox = checkBox;
        this.divider = divider;
        this.cardView = cardView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Inflates with parent given but not attached, so the parent can supply layout parameters,
     * then adds the view itself only when asked. When attachToParent is true, parent must not be
     * null, because addView is called on it.
     */
    @NonNull
    public static CheckableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkable_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkable_card_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast runs after the first two lookups. A root that is not a MaterialCardView
            // therefore throws ClassCastException only when check_box and checkable_card_divider
            // are both found, and before the remaining eight ids are checked.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.layout_one;
            ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layout_two;
            ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.layout_three;
            ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            // textTwo, textThree and textFive come from the ids divider_top, divider_middle and
            // divider_bottom as they stand. Each view under those ids must be a TextView, because
            // the cast Java inserts for the generic result throws ClassCastException otherwise.
            id = R.id.divider_top;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.divider_middle;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            return new CheckableCardBinding(cardView, checkBox, divider, cardView, layoutOne,
                    layoutTwo, layoutThree, textOne, textTwo, textThree, textFour, textFive);
        }
        // getResourceName returns the full name in package:type/entry form, so an absent
        // layout_two gives a message ending in :id/layout_two. The label and this local are both
        // named missingId without clashing, because Java keeps labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
