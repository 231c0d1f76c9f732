/*
 * Binds layout bottom_sheet_mesra_points_breakdown to fields for six labels, two LinearLayout
 * sections and a learn-more text. inflate creates the tree and passes it to bind, which looks up
 * the nine views one by one in a fixed order. It stops at the first absent view and throws a
 * NullPointerException with that id's resource name. The binding is built only once all nine are
 * found, so no field is ever null.
 */
package com.alsaria.zap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Holds the views of layout/bottom_sheet_mesra_points_breakdown.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class BottomSheetMesraPointsBreakdownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view whose id is R.id.subtitle, not an id named after this field; code reading
     * labelFour gets that subtitle view.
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

    @NonNull
    public final LinearLayout layoutBonusPoints;

    @NonNull
    public final LinearLayout layoutEarnUpTo;

    @NonNull
    public final TextView textLearnMore;

    private BottomSheetMesraPointsBreakdownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelSeven, @NonNull TextView labelSix, @NonNull TextView labelThree, @NonNull TextView labelTwo, @NonNull LinearLayout layoutBonusPoints, @NonNull LinearLayout layoutEarnUpTo, @NonNull TextView textLearnMore) {
        this.rootView = rootView;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSix = labelSix;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.layoutBonusPoints = layoutBonusPoints;
        this.layoutEarnUpTo = layoutEarnUpTo;
        this.textLearnMore = textLearnMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMesraPointsBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so layout_ attributes on the layout's root are not turned into
        // params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMesraPointsBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the child is added separately
        // below, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_mesra_points_breakdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMesraPointsBreakdownBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each block sets id before its lookup, so breaking out of this label leaves id at the
        // view that was missing. For example, if label_one is absent, the subtitle lookup has
        // passed, id equals R.id.label_one, and its name appears in the message.
        missingId: {
            id = R.id.subtitle;
            // Found by R.id.subtitle. The lookup order here decides which id the failure message
            // names, so a layout missing both subtitle and text_learn_more reports subtitle.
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

            id = R.id.layout_bonus_points;
            LinearLayout layoutBonusPoints = ViewBindings.findChildViewById(rootView, id);
            if (layoutBonusPoints == null) {
                break missingId;
            }

            id = R.id.layout_earn_up_to;
            LinearLayout layoutEarnUpTo = ViewBindings.findChildViewById(rootView, id);
            if (layoutEarnUpTo == null) {
                break missingId;
            }

            id = R.id.text_learn_more;
            TextView textLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (textLearnMore == null) {
                break missingId;
            }

            // The cast of rootView assumes a ConstraintLayout root; other root types throw
            // ClassCastException.
            return new BottomSheetMesraPointsBreakdownBinding((ConstraintLayout) rootView, labelFour, labelOne, labelSeven, labelSix, labelThree, labelTwo, layoutBonusPoints, layoutEarnUpTo, textLearnMore);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message tells
        // which layout view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
