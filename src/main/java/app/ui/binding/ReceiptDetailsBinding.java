/*
 * Gives typed, final references to 37 views inside a LinearLayout root: eight value texts, three
 * ConstraintLayout sections, seven LinearLayout rows and nineteen label texts. bind is the only
 * place an instance is built. It searches for each view by ID in one fixed order, with a nested
 * check per view, and constructs the binding only when every search succeeds. The first view not
 * found stops the search and raises a NullPointerException that names its resource, so at most one
 * missing view is reported per call. getRoot returns the root passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;

/**
 * Field declaration order matches neither bind's search order nor the constructor's parameter
 * order. Adding or removing a view means editing all three places consistently.
 */
public final class ReceiptDetailsBinding implements ViewBinding {
    /**
     * The nineteen label fields, labelOne to labelNineteen, are each found under the resource ID
     * of the same name, and only after every value, section and row view has been found.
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
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFourteen;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelNineteen;

    /**
     * First label searched in bind. It is looked up only after rowSeven, the eighteenth lookup,
     * has succeeded.
     */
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
     * One of seven LinearLayout rows. rowOne to rowSix are searched in sequence right after
     * sectionTwo, while rowSeven is searched after sectionThree.
     */
    @NonNull
    public final LinearLayout rowFive;

    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowSeven;

    @NonNull
    public final LinearLayout rowSix;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowTwo;

    /**
     * The LinearLayout passed to bind. getRoot returns it, and no lookup ever searches for it by
     * ID.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * One of three ConstraintLayout sections. sectionOne and sectionTwo are the ninth and tenth
     * lookups, and sectionThree is the seventeenth.
     */
    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final ConstraintLayout sectionThree;

    @NonNull
    public final ConstraintLayout sectionTwo;

    /**
     * The eight value texts, valueOne to valueEight, are the first eight lookups in bind. A
     * missing value view is therefore reported before any section, row or label is searched.
     */
    @NonNull
    public final TextView valueEight;

    @NonNull
    public final TextView valueFive;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueSeven;

    @NonNull
    public final TextView valueSix;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueTwo;

    /**
     * Takes the root and then all 37 children in exactly bind's lookup order. Long runs of
     * same-typed parameters mean a swapped argument would compile unnoticed, so keep this list and
     * the call in bind matched.
     */
    private ReceiptDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView valueOne,
            @NonNull TextView valueTwo, @NonNull TextView valueThree, @NonNull TextView valueFour,
            @NonNull TextView valueFive, @NonNull TextView valueSix, @NonNull TextView valueSeven,
            @NonNull TextView valueEight, @NonNull ConstraintLayout sectionOne,
            @NonNull ConstraintLayout sectionTwo, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
            @NonNull LinearLayout rowSix, @NonNull ConstraintLayout sectionThree,
            @NonNull LinearLayout rowSeven, @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
            @NonNull TextView labelSix, @NonNull TextView labelSeven, @NonNull TextView labelEight,
            @NonNull TextView labelNine, @NonNull TextView labelTen, @NonNull TextView labelEleven,
            @NonNull TextView labelTwelve, @NonNull TextView labelThirteen,
            @NonNull TextView labelFourteen, @NonNull TextView labelFifteen,
            @NonNull TextView labelSixteen, @NonNull TextView labelSeventeen,
            @NonNull TextView labelEighteen, @NonNull TextView labelNineteen) {
        // Each field is final and assigned exactly once here, so the binding's references never
        // change after construction.
        this.rootView = rootView;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        // Sections and rows are interleaved here just as in the parameter list: two sections, six
        // rows, the third section, then rowSeven.
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.sectionThree = sectionThree;
        this.rowSeven = rowSeven;
        // Labels are assigned last, matching their position after rowSeven in the parameter list.
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.labelSeventeen = labelSeventeen;
        this.labelEighteen = labelEighteen;
        this.labelNineteen = labelNineteen;
    }

    /**
     * Performs up to 37 lookups, each nested inside the success branch of the previous one, so the
     * nesting depth equals the lookup's position. The binding is built only in the innermost
     * branch.
     */
    @NonNull
    public static ReceiptDetailsBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup and never restored. After any failed check it holds
        // exactly the ID that returned null, which is what the code after the nested blocks
        // reports.
        int id;
        // Values one to eight come first. Each generic lookup result is checked against TextView
        // on assignment, so a view of another type under one of these IDs throws
        // ClassCastException instead of the missing-view error.
        id = R.id.valueOne;
        TextView valueOne = ViewBindings.findChildViewById(rootView, id);
        if (valueOne != null) {
            id = R.id.valueTwo;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo != null) {
                id = R.id.valueThree;
                TextView valueThree = ViewBindings.findChildViewById(rootView, id);
                if (valueThree != null) {
                    id = R.id.valueFour;
                    TextView valueFour = ViewBindings.findChildViewById(rootView, id);
                    if (valueFour != null) {
                        // If valueFive is absent, four lookups have succeeded, the fifth fails,
                        // and the error names valueFive. No section, row or label is searched.
                        id = R.id.valueFive;
                        TextView valueFive = ViewBindings.findChildViewById(rootView, id);
                        if (valueFive != null) {
                            id = R.id.valueSix;
                            TextView valueSix = ViewBindings.findChildViewById(rootView, id);
                            if (valueSix != null) {
                                id = R.id.valueSeven;
                                TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
                                if (valueSeven != null) {
                                    id = R.id.valueEight;
                                    TextView valueEight = ViewBindings.findChildViewById(rootView, id);
                                    if (valueEight != null) {
                                        // Ninth lookup. Reaching it means all eight value views
                                        // were found.
                                        id = R.id.sectionOne;
                                        ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
                                        if (sectionOne != null) {
                                            // Tenth lookup and the last section before the rows.
                                            id = R.id.sectionTwo;
                                            ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
                                            if (sectionTwo != null) {
                                                // rowOne through rowSix, lookups eleven to sixteen,
                                                // must all be LinearLayouts to pass the assignment.
                                                id = R.id.rowOne;
                                                LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
                                                if (rowOne != null) {
                                                    id = R.id.rowTwo;
                                                    LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
                                                    if (rowTwo != null) {
                                                        id = R.id.rowThree;
                                                        LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
                                                        if (rowThree != null) {
                                                            id = R.id.rowFour;
                                                            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
                                                            if (rowFour != null) {
                                                                // A layout missing rowFive stops here on the
                                                                // fifteenth call, and the error names rowFive even
                                                                // if later views are missing too.
                                                                id = R.id.rowFive;
                                                                LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
                                                                if (rowFive != null) {
                                                                    id = R.id.rowSix;
                                                                    LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rowSix != null) {
                                                                        // sectionThree sits between rowSix and rowSeven in
                                                                        // the search order, so the rows are not searched as
                                                                        // one unbroken run.
                                                                        id = R.id.sectionThree;
                                                                        ConstraintLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
                                                                        if (sectionThree != null) {
                                                                            // Eighteenth lookup and the last before the labels.
                                                                            id = R.id.rowSeven;
                                                                            LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rowSeven != null) {
                                                                                // The nineteen labels, lookups nineteen to
                                                                                // thirty-seven, run in numeric name order from
                                                                                // labelOne to labelNineteen.
                                                                                id = R.id.labelOne;
                                                                                TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                                                                                if (labelOne != null) {
                                                                                    id = R.id.labelTwo;
                                                                                    TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (labelTwo != null) {
                                                                                        id = R.id.labelThree;
                                                                                        TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (labelThree != null) {
                                                                                            id = R.id.labelFour;
                                                                                            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (labelFour != null) {
                                                                                                id = R.id.labelFive;
                                                                                                TextView labelFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (labelFive != null) {
                                                                                                    id = R.id.labelSix;
                                                                                                    TextView labelSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (labelSix != null) {
                                                                                                        id = R.id.labelSeven;
                                                                                                        TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (labelSeven != null) {
                                                                                                            id = R.id.labelEight;
                                                                                                            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (labelEight != null) {
                                                                                                                id = R.id.labelNine;
                                                                                                                TextView labelNine = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (labelNine != null) {
                                                                                                                    // labelTen is the twenty-eighth lookup: eight
                                                                                                                    // values, three sections, seven rows and nine labels
                                                                                                                    // come before it.
                                                                                                                    id = R.id.labelTen;
                                                                                                                    TextView labelTen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (labelTen != null) {
                                                                                                                        id = R.id.labelEleven;
                                                                                                                        TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (labelEleven != null) {
                                                                                                                            id = R.id.labelTwelve;
                                                                                                                            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (labelTwelve != null) {
                                                                                                                                id = R.id.labelThirteen;
                                                                                                                                TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (labelThirteen != null) {
                                                                                                                                    id = R.id.labelFourteen;
                                                                                                                                    TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (labelFourteen != null) {
                                                                                                                                        // If both labelFifteen and labelSixteen are absent,
                                                                                                                                        // only labelFifteen is reported, because the search
                                                                                                                                        // stops at the first null.
                                                                                                                                        id = R.id.labelFifteen;
                                                                                                                                        TextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (labelFifteen != null) {
                                                                                                                                            id = R.id.labelSixteen;
                                                                                                                                            TextView labelSixteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (labelSixteen != null) {
                                                                                                                                                id = R.id.labelSeventeen;
                                                                                                                                                TextView labelSeventeen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (labelSeventeen != null) {
                                                                                                                                                    id = R.id.labelEighteen;
                                                                                                                                                    TextView labelEighteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (labelEighteen != null) {
                                                                                                                                                        // Last lookup. If labelNineteen alone is absent, all
                                                                                                                                                        // 36 earlier views were found, and the exception
                                                                                                                                                        // still names only labelNineteen.
                                                                                                                                                        id = R.id.labelNineteen;
                                                                                                                                                        TextView labelNineteen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (labelNineteen != null) {
                                                                                                                                                            // The cast to LinearLayout happens only here, after
                                                                                                                                                            // all lookups. A root of another type therefore
                                                                                                                                                            // fails with ClassCastException only when every
                                                                                                                                                            // child was found.
                                                                                                                                                            return new ReceiptDetailsBinding((LinearLayout) rootView, valueOne,
                                                                                                                                                                    valueTwo, valueThree, valueFour, valueFive, valueSix,
                                                                                                                                                                    valueSeven, valueEight, sectionOne, sectionTwo, rowOne,
                                                                                                                                                                    rowTwo, rowThree, rowFour, rowFive, rowSix,
                                                                                                                                                                    sectionThree, rowSeven, labelOne, labelTwo, labelThree,
                                                                                                                                                                    labelFour, labelFive, labelSix, labelSeven, labelEight,
                                                                                                                                                                    labelNine, labelTen, labelEleven, labelTwelve,
                                                                                                                                                                    labelThirteen, labelFourteen, labelFifteen, labelSixteen,
                                                                                                                                                                    labelSeventeen, labelEighteen, labelNineteen);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: with valueOne to valueEight and sectionOne present but sectionTwo absent,
        // ten lookups run and id equals R.id.sectionTwo. getResourceName then gives that ID's full
        // name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child surfaces as NullPointerException with a descriptive message, not as a
        // null field, so the constructor never receives a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root as LinearLayout, the narrower type this override declares, so callers need
     * no cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
