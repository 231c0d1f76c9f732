/*
 * Wraps the circles intro levels layout in a binding that exposes its three label TextViews;
 * inflate builds the tree and passes it to bind, which returns a binding only when all three
 * labels are found.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/layout_circles_intro_levels.xml that its callers read,
 * found by id under a LinearLayout root.
 */
public final class LayoutCirclesIntroLevelsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    /**
     * Parameters come in lookup order (one, three, two); all three are TextViews, so a swapped
     * argument in bind would still compile and tie a field to the wrong label.
     */
    private LayoutCirclesIntroLevelsBinding(@NonNull LinearLayout rootView, @NonNull TextView labelOne,
            @NonNull TextView labelThree, @NonNull TextView labelTwo) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCirclesIntroLevelsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes go unresolved and the returned root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCirclesIntroLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_circles_intro_levels, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCirclesIntroLevelsBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Labels are looked up as one, three, two, and the first one not found ends the block, so
        // its id is the one reported.
        missingId: {
            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            return new LayoutCirclesIntroLevelsBinding((LinearLayout) rootView, labelOne, labelThree, labelTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing label_two gives a message ending in :id/label_two.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
