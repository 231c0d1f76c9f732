/*
 * Exposes seven views of a ConstraintLayout-rooted layout: two images, a ButtonComponent and four
 * text views. bind walks their IDs in one fixed order, each check nested in the previous, and
 * builds the binding only when all seven are found. The first missing one ends the search with a
 * NullPointerException naming its resource. getRoot returns the stored root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;

public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * The view under actionButton must be a ButtonComponent, or the assignment in bind throws
     * ClassCastException before any null check sees it.
     */
    @NonNull
    public final ButtonComponent actionButton;

    /**
     * Searched first. A missing imageFirst is reported before anything else is looked up.
     */
    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * Parameters follow bind's lookup order rather than field declaration order. Four consecutive
     * TextView parameters mean swapped text arguments would compile, so keep the orders aligned.
     */
    private ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFirst,
            @NonNull ButtonComponent actionButton, @NonNull ImageView imageSecond,
            @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
            @NonNull TextView textFour) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.actionButton = actionButton;
        this.imageSecond = imageSecond;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after the nested checks it identifies the one that
        // returned null.
        int id;
        id = R.id.imageFirst;
        ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
        if (imageFirst != null) {
            // The button is searched second, between the two images, not after them.
            id = R.id.actionButton;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.imageSecond;
                ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
                if (imageSecond != null) {
                    // The four texts are searched last, in the order one, two, three, four.
                    id = R.id.textOne;
                    TextView textOne = ViewBindings.findChildViewById(rootView, id);
                    if (textOne != null) {
                        id = R.id.textTwo;
                        TextView textTwo = ViewBindings.findChildViewById(rootView, id);
                        if (textTwo != null) {
                            id = R.id.textThree;
                            TextView textThree = ViewBindings.findChildViewById(rootView, id);
                            if (textThree != null) {
                                id = R.id.textFour;
                                TextView textFour = ViewBindings.findChildViewById(rootView, id);
                                if (textFour != null) {
                                    // Reached only when all seven views exist. A root of any type
                                    // other than ConstraintLayout throws ClassCastException here.
                                    return new ProfileHeaderBinding((ConstraintLayout) rootView, imageFirst,
                                            actionButton, imageSecond, textOne, textTwo, textThree, textFour);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if imageFirst, actionButton and imageSecond exist but textOne does not, id
        // stays R.id.textOne and that name ends the message. textTwo to textFour are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the narrower ConstraintLayout type promised by this override.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
