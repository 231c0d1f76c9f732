/*
 * Gives typed access to 28 child views of places_receipt_layout under a ConstraintLayout root: two
 * chip TextViews, eighteen numbered label TextViews, seven LinearLayout sections and a chip
 * description TextView. inflate builds the tree and calls bind. bind searches for each child by id
 * in alphabetical order of the id names and constructs the binding only when every one is found.
 * On the first null it stops and throws a NullPointerException carrying that id's resource name,
 * so a single failure reports one missing view even when several are absent.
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
 * Holds the views of layout/places_receipt_layout.xml that its callers read,
 * found by id under a ConstraintLayout root.
 */
public final class PlacesReceiptLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chipFailed;

    @NonNull
    public final TextView chipPending;

    /**
     * The label fields follow alphabetical order of their ids, not numeric order, which is why
     * labelEighteen sits between labelEight and labelEleven.
     */
    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelEighteen;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView labelFifteen;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFourteen;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelNineteen;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSeventeen;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSixteen;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelThirteen;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwelve;

    @NonNull
    public final TextView labelTwo;

    /**
     * The seven layout fields are LinearLayouts. A view of another class under one of these ids
     * makes bind throw ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final LinearLayout layoutBonusPoints;

    @NonNull
    public final LinearLayout layoutPointsBalance;

    @NonNull
    public final LinearLayout layoutPointsBreakdown;

    @NonNull
    public final LinearLayout layoutReason;

    @NonNull
    public final LinearLayout layoutReferenceId;

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final LinearLayout layoutUpdatedOn;

    @NonNull
    public final TextView textChipDescription;

    /**
     * Takes the root plus 28 views, 29 arguments in all. Their order must match the call at the
     * end of bind; twenty-one parameters share the TextView type, so a swapped pair would still
     * compile.
     */
    private PlacesReceiptLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chipFailed, @NonNull TextView chipPending, @NonNull TextView labelEight, @NonNull TextView labelEighteen, @NonNull TextView labelEleven, @NonNull TextView labelFifteen, @NonNull TextView labelFour, @NonNull TextView labelFourteen, @NonNull TextView labelNine, @NonNull TextView labelNineteen, @NonNull TextView labelOne, @NonNull TextView labelSeven, @NonNull TextView labelSeventeen, @NonNull TextView labelSix, @NonNull TextView labelSixteen, @NonNull TextView labelTen, @NonNull TextView labelThirteen, @NonNull TextView labelThree, @NonNull TextView labelTwelve, @NonNull TextView labelTwo, @NonNull LinearLayout layoutBonusPoints, @NonNull LinearLayout layoutPointsBalance, @NonNull LinearLayout layoutPointsBreakdown, @NonNull LinearLayout layoutReason, @NonNull LinearLayout layoutReferenceId, @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutUpdatedOn, @NonNull TextView textChipDescription) {
        this.rootView = rootView;
        this.chipFailed = chipFailed;
        this.chipPending = chipPending;
        this.labelEight = labelEight;
        this.labelEighteen = labelEighteen;
        this.labelEleven = labelEleven;
        this.labelFifteen = labelFifteen;
        this.labelFour = labelFour;
        this.labelFourteen = labelFourteen;
        this.labelNine = labelNine;
        this.labelNineteen = labelNineteen;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSeventeen = labelSeventeen;
        this.labelSix = labelSix;
        this.labelSixteen = labelSixteen;
        this.labelTen = labelTen;
        this.labelThirteen = labelThirteen;
        this.labelThree = labelThree;
        this.labelTwelve = labelTwelve;
        this.labelTwo = labelTwo;
        this.layoutBonusPoints = layoutBonusPoints;
        this.layoutPointsBalance = layoutPointsBalance;
        this.layoutPointsBreakdown = layoutPointsBreakdown;
        this.layoutReason = layoutReason;
        this.layoutReferenceId = layoutReferenceId;
        this.layoutStatus = layoutStatus;
        this.layoutUpdatedOn = layoutUpdatedOn;
        this.textChipDescription = textChipDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlacesReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlacesReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, supplies layout params only; the root is not attached during
        // inflation.
        View root = inflater.inflate(R.layout.places_receipt_layout, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlacesReceiptLayoutBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Each failed lookup breaks to the shared throw after this labeled block. Falling off the
        // end is impossible, because the block ends in the return.
        missingId: {
            // Example trace: if label_four is absent, the six lookups from chip_failed through
            // label_fifteen succeed, id becomes R.id.label_four on the seventh, the null breaks
            // out, and the exception names label_four. None of the 21 later ids is searched.
            id = R.id.chip_failed;
            TextView chipFailed = ViewBindings.findChildViewById(rootView, id);
            if (chipFailed == null) {
                break missingId;
            }

            id = R.id.chip_pending;
            TextView chipPending = ViewBindings.findChildViewById(rootView, id);
            if (chipPending == null) {
                break missingId;
            }

            // Number words sort as text here, so a missing label_eleven is reported only after
            // label_eight and label_eighteen were both found.
            id = R.id.label_eight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.label_eighteen;
            TextView labelEighteen = ViewBindings.findChildViewById(rootView, id);
            if (labelEighteen == null) {
                break missingId;
            }

            id = R.id.label_eleven;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = R.id.label_fifteen;
            TextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFifteen == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_fourteen;
            TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFourteen == null) {
                break missingId;
            }

            id = R.id.label_nine;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.label_nineteen;
            TextView labelNineteen = ViewBindings.findChildViewById(rootView, id);
            if (labelNineteen == null) {
                break missingId;
            }

            // label_one comes after label_nineteen in this order, so which missing label is
            // reported depends on spelling, not on the number.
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

            id = R.id.label_seventeen;
            TextView labelSeventeen = ViewBindings.findChildViewById(rootView, id);
            if (labelSeventeen == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label_sixteen;
            TextView labelSixteen = ViewBindings.findChildViewById(rootView, id);
            if (labelSixteen == null) {
                break missingId;
            }

            id = R.id.label_ten;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.label_thirteen;
            TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
            if (labelThirteen == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_twelve;
            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            // From here the locals are LinearLayout, and the generic lookup casts to that type;
            // the last lookup returns to TextView.
            id = R.id.layout_bonus_points;
            LinearLayout layoutBonusPoints = ViewBindings.findChildViewById(rootView, id);
            if (layoutBonusPoints == null) {
                break missingId;
            }

            id = R.id.layout_points_balance;
            LinearLayout layoutPointsBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutPointsBalance == null) {
                break missingId;
            }

            id = R.id.layout_points_breakdown;
            LinearLayout layoutPointsBreakdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutPointsBreakdown == null) {
                break missingId;
            }

            id = R.id.layout_reason;
            LinearLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
            if (layoutReason == null) {
                break missingId;
            }

            id = R.id.layout_reference_id;
            LinearLayout layoutReferenceId = ViewBindings.findChildViewById(rootView, id);
            if (layoutReferenceId == null) {
                break missingId;
            }

            id = R.id.layout_status;
            LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layout_updated_on;
            LinearLayout layoutUpdatedOn = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpdatedOn == null) {
                break missingId;
            }

            // This is the last lookup, so passing this check means all 28 views were non-null.
            id = R.id.text_chip_description;
            TextView textChipDescription = ViewBindings.findChildViewById(rootView, id);
            if (textChipDescription == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Argument positions here must match the
            // constructor parameters one for one.
            return new PlacesReceiptLayoutBinding((ConstraintLayout) rootView, chipFailed, chipPending, labelEight, labelEighteen, labelEleven, labelFifteen, labelFour, labelFourteen, labelNine, labelNineteen, labelOne, labelSeven, labelSeventeen, labelSix, labelSixteen, labelTen, labelThirteen, labelThree, labelTwelve, labelTwo, layoutBonusPoints, layoutPointsBalance, layoutPointsBreakdown, layoutReason, layoutReferenceId, layoutStatus, layoutUpdatedOn, textChipDescription);
        }
        // id still holds the failed lookup's id, because each step assigns it before searching;
        // getResourceName turns it into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
