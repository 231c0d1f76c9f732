/*
 * Binds one introduction screen: an action button, a header, an included levels section and seven
 * text labels. inflate builds the layout and calls bind, which looks up each id in turn. bind
 * binds the included section through LayoutCirclesIntroLevelsBinding as soon as its view is found,
 * and throws NullPointerException naming the first id it cannot find. A binding is returned only
 * when every lookup succeeds, so every public field is non-null.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.bottomsheetbehavior.ToolbarAppBarLayout;
import com.alsaria.zap.ui.view.ButtonComponent;

/**
 * Holds the views of layout/fragment_circles_introduction.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class FragmentCirclesIntroductionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final ToolbarAppBarLayout headerView;

    /**
     * Wraps the included layout; its own child views are checked by
     * LayoutCirclesIntroLevelsBinding.bind while this binding is built.
     */
    @NonNull
    public final LayoutCirclesIntroLevelsBinding includedSection;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelFive;

    /**
     * Filled from the view with id subtitle, not from an id matching the field's name, so renaming
     * or removing subtitle in the layout breaks this field.
     */
    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    /**
     * Reached only from bind, after each argument has passed its null check.
     */
    private FragmentCirclesIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent actionButton, @NonNull ToolbarAppBarLayout headerView, @NonNull LayoutCirclesIntroLevelsBinding includedSection, @NonNull TextView labelEight, @NonNull TextView labelFive, @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelSeven, @NonNull TextView labelSix, @NonNull TextView labelThree, @NonNull TextView labelTwo) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.includedSection = includedSection;
        this.labelEight = labelEight;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSix = labelSix;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCirclesIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCirclesIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is consulted here only for the root's layout parameters. With attachToRoot
        // false the inflater returns the layout's own root, so bind always receives that root and
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_circles_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCirclesIntroductionBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // id is overwritten before every lookup, so a break leaves it holding the id of the view
        // that failed.
        missingId: {
            id = R.id.action_button;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.header_view;
            ToolbarAppBarLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.included_section;
            View includedSectionView = ViewBindings.findChildViewById(rootView, id);
            if (includedSectionView == null) {
                break missingId;
            }
            // Binding the section here, before the labels, means a view missing inside the section
            // is reported by that class's bind and the label lookups never run.
            LayoutCirclesIntroLevelsBinding includedSection = LayoutCirclesIntroLevelsBinding.bind(includedSectionView);

            id = R.id.label_eight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // Example: if the layout has label_one but no subtitle, the block breaks here. The
            // message names subtitle, and label_one and the later ids are never searched.
            id = R.id.subtitle;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_seven;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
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

            // The cast succeeds only when rootView is a ConstraintLayout. A view of the wrong type
            // under any id above would already have failed with ClassCastException at its
            // assignment.
            return new FragmentCirclesIntroductionBinding((ConstraintLayout) rootView, actionButton, headerView, includedSection, labelEight, labelFive, labelFour, labelOne, labelSeven, labelSix, labelThree, labelTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
