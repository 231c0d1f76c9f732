/*
 * Binds a header layout rooted in a CoordinatorLayout, collecting three ConstraintLayout barriers,
 * a ButtonComponent, four icons, an overlay view, eight labels, a SetelHeaderView and one included
 * section. bind looks each one up by ID in declaration order. For the included section, it passes
 * the found view to IncludedSectionBinding.bind, which resolves that section's children. A missing
 * ID ends the lookups at once and is reported in a NullPointerException. When every view is
 * present, the root is cast to CoordinatorLayout and each reference goes into a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class SetelHeaderBinding4 implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was given to bind.
     */
    @NonNull private final CoordinatorLayout rootView;

    /**
     * Barriers are helper views for ConstraintLayout positioning, yet they are required here: if
     * one is absent from the layout, binding fails like any other missing ID.
     */
    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final Barrier barrierMiddle;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final ButtonComponent actionButton;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    /**
     * Holds a nested binding, not a View; its own fields give access to the section's children.
     */
    @NonNull
    public final IncludedSectionBinding includedSection;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final SetelHeaderView headerView;

    /**
     * Private, so instances come only from bind, where each argument has already passed a null
     * check.
     */
    private SetelHeaderBinding4(
            @NonNull CoordinatorLayout rootView,
            @NonNull Barrier barrierTop,
            @NonNull Barrier barrierMiddle,
            @NonNull Barrier barrierBottom,
            @NonNull ButtonComponent actionButton,
            @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond,
            @NonNull ImageView iconThird,
            @NonNull ImageView iconFourth,
            @NonNull IncludedSectionBinding includedSection,
            @NonNull View overlayView,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull TextView labelFive,
            @NonNull TextView labelSix,
            @NonNull TextView labelSeven,
            @NonNull TextView labelEight,
            @NonNull SetelHeaderView headerView) {
        this.rootView = rootView;
        this.barrierTop = barrierTop;
        this.barrierMiddle = barrierMiddle;
        this.barrierBottom = barrierBottom;
        this.actionButton = actionButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.includedSection = includedSection;
        this.overlayView = overlayView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetelHeaderBinding4 bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it carries the ID being searched
        // when the failure happened.
        int id;
        // A break from any of the checks below jumps past the return straight to the exception.
        missingId:
        {
            // findChildViewById searches below the root rather than the root itself and returns
            // null for an absent ID; the result is cast to the declared type on assignment.
            id = R.id.barrierTop;
            Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = R.id.barrierMiddle;
            Barrier barrierMiddle = ViewBindings.findChildViewById(rootView, id);
            if (barrierMiddle == null) {
                break missingId;
            }

            id = R.id.barrierBottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            // The field is named actionButton, but the lookup uses the ID headerActionButton.
            id = R.id.headerActionButton;
            ButtonComponent actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.iconFirst;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.iconSecond;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.iconThird;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.iconFourth;
            ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = R.id.includedSection;
            // Found first as a plain View, so an absent include is caught by this method's own
            // check before IncludedSectionBinding.bind runs.
            View includedSection = ViewBindings.findChildViewById(rootView, id);
            if (includedSection == null) {
                break missingId;
            }
            IncludedSectionBinding binding__includedSection = IncludedSectionBinding.bind(includedSection);

            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.labelFive;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.labelSix;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.labelSeven;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.labelEight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            // The header view is the last lookup, so its absence is reported only if every earlier
            // view was found.
            id = R.id.headerView;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass; a root that is not a CoordinatorLayout
            // fails here with a ClassCastException instead of the missing-view message.
            return new SetelHeaderBinding4(
                    (CoordinatorLayout) rootView,
                    barrierTop,
                    barrierMiddle,
                    barrierBottom,
                    actionButton,
                    iconFirst,
                    iconSecond,
                    iconThird,
                    iconFourth,
                    binding__includedSection,
                    overlayView,
                    labelOne,
                    labelTwo,
                    labelThree,
                    labelFour,
                    labelFive,
                    labelSix,
                    labelSeven,
                    labelEight,
                    headerView);
        }
        // For example, if labelFour is absent, id still equals R.id.labelFour, labels five to
        // eight are never searched, and the message names the labelFour resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
