/*
 * Inflates or wraps the layout icon_row and holds six of its child views, two of them typed only
 * as View, beside the ConstraintLayout root. Both inflate overloads end in bind, and bind, the
 * sole caller of the private constructor, builds the instance only when all six lookups return a
 * view. Every field is therefore non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/icon_row.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class IconRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as View, so whatever view class carries ic_new_council is accepted without a cast
     * failure.
     */
    @NonNull
    public final View icNewCouncil;

    @NonNull
    public final ImageView imageArrowRight;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView textComingSoon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final View viewDivider;

    private IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull View icNewCouncil, @NonNull ImageView imageArrowRight, @NonNull TextView secondText, @NonNull TextView textComingSoon, @NonNull ImageView thirdIcon, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.icNewCouncil = icNewCouncil;
        this.imageArrowRight = imageArrowRight;
        this.secondText = secondText;
        this.textComingSoon = textComingSoon;
        this.thirdIcon = thirdIcon;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is detached, with no layout params
        // built from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below so that bind still receives the inflated root itself.
        // When inflate attaches, it returns the parent instead. A null parent with attachToParent
        // true throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.icon_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // The six ids are tried in declaration order. If only view_divider is missing, the first
        // five are found, the break fires on the last check, and the message names view_divider.
        missingId: {
            id = R.id.ic_new_council;
            View icNewCouncil = ViewBindings.findChildViewById(rootView, id);
            if (icNewCouncil == null) {
                break missingId;
            }

            id = R.id.image_arrow_right;
            ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (imageArrowRight == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.text_coming_soon;
            TextView textComingSoon = ViewBindings.findChildViewById(rootView, id);
            if (textComingSoon == null) {
                break missingId;
            }

            id = R.id.third_icon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            // Also typed as View, so any class found under view_divider passes.
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Any root other than a ConstraintLayout fails this cast with ClassCastException.
            return new IconRowBinding((ConstraintLayout) rootView, icNewCouncil, imageArrowRight, secondText, textComingSoon, thirdIcon, viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
