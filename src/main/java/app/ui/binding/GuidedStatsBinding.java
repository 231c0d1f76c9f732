/*
 * Gives typed access to a statistics layout rooted at a ConstraintLayout: two guidelines, three
 * row containers and five text values. inflate builds layout_guided_stats and delegates to bind.
 * bind looks up ten children in a fixed order and either returns the filled binding or throws a
 * NullPointerException naming the first absent id. The public fields are final and set once, so
 * callers can write into the views but cannot replace them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alsaria.zap.R;

public final class GuidedStatsBinding implements ViewBinding {
    /**
     * This is the same object bind received, returned unchanged by getRoot.
     */
    private final ConstraintLayout rootLayout;

    public final Guideline startGuide;

    public final Guideline endGuide;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    private GuidedStatsBinding(ConstraintLayout rootLayout, Guideline startGuide, Guideline endGuide,
            LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, TextView valueOne, TextView valueTwo,
            TextView valueThree, TextView valueFour, TextView valueFive) {
        this.rootLayout = rootLayout;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GuidedStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // false makes root supply only layout parameters; the manual addView below then attaches
        // the view. So a true attachToRoot needs a non-null root, and the view is already attached
        // if bind then throws.
        View root1 = inflater.inflate(R.layout.layout_guided_stats, root, false);
        if (attachToRoot) {
            root.addView(root1);
        }
        return bind(root1);
    }

    @NonNull
    public static GuidedStatsBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks to the code after this block with id still set to the failing
        // id. If statsRowTwo were absent, guideStart, guideEnd and statsRowOne would already have
        // been found, id would be R.id.statsRowTwo, and nothing after it would be looked up.
        missingId: {
            id = R.id.guideStart;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.guideEnd;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.statsRowOne;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.statsRowTwo;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.statsRowThree;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.statsValueOne;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.statsValueTwo;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.statsValueThree;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.statsValueFour;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            // valueFive is bound to the view whose id is valueFourteenth. The layout must contain
            // a view with that id, or binding stops here.
            id = R.id.valueFourteenth;
            TextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. The arguments must
            // follow the constructor's parameter order, since most share the LinearLayout or
            // TextView type and a swap would still compile.
            return new GuidedStatsBinding((ConstraintLayout) rootView, startGuide, endGuide, rowOne, rowTwo, rowThree, valueOne, valueTwo, valueThree, valueFour, valueFive);
        }
        // getResourceName turns the integer id into its package:id/name form, so a missing
        // guideEnd produces a message ending in id/guideEnd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
