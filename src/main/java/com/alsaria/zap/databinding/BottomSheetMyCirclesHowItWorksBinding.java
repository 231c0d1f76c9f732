/*
 * Binds layout bottom_sheet_my_circles_how_it_works: three TextViews plus an included sub-layout
 * that is wrapped in its own ThreeLabelRowBinding. bind looks up included, text3, text5 and text7
 * in that order and throws a NullPointerException naming the first id not found. Only after all
 * four are found does it bind the included view and build the object. inflate supplies the view
 * tree for bind.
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

import app.ui.binding.ThreeLabelRowBinding;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_my_circles_how_it_works.xml that its callers read,
 * found by id under a ConstraintLayout root; included is the three-label row of the member levels.
 */
public final class BottomSheetMyCirclesHowItWorksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding of the view with id R.id.included, created from that view by
     * ThreeLabelRowBinding.bind, so its fields are reached through this object rather than from
     * the root.
     */
    @NonNull
    public final ThreeLabelRowBinding included;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text7;

    private BottomSheetMyCirclesHowItWorksBinding(@NonNull ConstraintLayout rootView, @NonNull ThreeLabelRowBinding included, @NonNull TextView text3, @NonNull TextView text5, @NonNull TextView text7) {
        this.rootView = rootView;
        this.included = included;
        this.text3 = text3;
        this.text5 = text5;
        this.text7 = text7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMyCirclesHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMyCirclesHowItWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so it returns the inflated root. attachToParent true then
        // adds it by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_my_circles_how_it_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMyCirclesHowItWorksBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        missingId: {
            id = R.id.included;
            // Looked up as a plain View because it is only passed on to ThreeLabelRowBinding.bind
            // after every lookup here has succeeded.
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text5;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.text7;
            TextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            // The nested bind runs last, after the four ids are confirmed. Anything it throws is
            // not caught here and skips the missing-id path below. The root cast needs a
            // ConstraintLayout.
            return new BottomSheetMyCirclesHowItWorksBinding((ConstraintLayout) rootView, ThreeLabelRowBinding.bind(included), text3, text5, text7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
