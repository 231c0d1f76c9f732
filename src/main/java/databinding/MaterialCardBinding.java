/*
 * Binds the material_card layout to typed fields: both inflate methods build the view tree and
 * pass its root to bind, which finds nine required child views by id in a fixed order. bind either
 * returns a binding holding every one of them or throws NullPointerException naming the first id
 * it could not find, so a binding never holds a null view. Instances carry no state beyond the
 * final view references set once in the private constructor.
 */
package databinding;

import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/material_card.xml that its callers read,
 * found by id under a MaterialCardView root.
 */
public final class MaterialCardBinding implements ViewBinding {
    /**
     * Same object bind received, kept under its concrete card type so getRoot hands callers a
     * MaterialCardView without a cast.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView container;

    @NonNull
    public final View inflate;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final LottieAnimationView primaryAnimation;

    @NonNull
    public final LottieAnimationView secondaryAnimation;

    @NonNull
    public final TextView textAction;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textDescriptionHeader;

    @NonNull
    public final TextView textTitle;

    /**
     * Only bind calls this, and only after every lookup came back non-null.
     */
    private MaterialCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView container, @NonNull View inflate, @NonNull LinearLayout layoutInfo, @NonNull LottieAnimationView primaryAnimation, @NonNull LottieAnimationView secondaryAnimation, @NonNull TextView textAction, @NonNull TextView textDescription, @NonNull TextView textDescriptionHeader, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.container = container;
        this.inflate = inflate;
        this.layoutInfo = layoutInfo;
        this.primaryAnimation = primaryAnimation;
        this.secondaryAnimation = secondaryAnimation;
        this.textAction = textAction;
        this.textDescription = textDescription;
        this.textDescriptionHeader = textDescriptionHeader;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent goes to the inflater only so the root gets layout params from its XML. Attach
        // stays false because attaching here would make inflate return the parent, and bind would
        // then search the wrong view.
        View root = inflater.inflate(R.layout.material_card, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the one-argument inflate
            // never takes this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialCardBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Any null lookup breaks out of this block, skipping the return and falling to the throw
        // with id still set to that view's id, and the lookups after it never run. For example, if
        // container is found but R.id.inflate is not, the message names R.id.inflate even if later
        // views are missing too.
        missingId: {
            id = R.id.container;
            MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.inflate;
            View inflate = ViewBindings.findChildViewById(rootView, id);
            if (inflate == null) {
                break missingId;
            }

            id = R.id.layout_info;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.primary_animation;
            LottieAnimationView primaryAnimation = ViewBindings.findChildViewById(rootView, id);
            if (primaryAnimation == null) {
                break missingId;
            }

            id = R.id.secondary_animation;
            LottieAnimationView secondaryAnimation = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAnimation == null) {
                break missingId;
            }

            id = R.id.text_action;
            TextView textAction = ViewBindings.findChildViewById(rootView, id);
            if (textAction == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_description_header;
            TextView textDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (textDescriptionHeader == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a MaterialCardView; any other root throws
            // ClassCastException here even after all nine children were found.
            return new MaterialCardBinding((MaterialCardView) rootView, container, inflate, layoutInfo, primaryAnimation, secondaryAnimation, textAction, textDescription, textDescriptionHeader, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
