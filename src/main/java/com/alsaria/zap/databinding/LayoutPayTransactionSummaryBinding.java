/*
 * Binds twenty-five views of a transaction summary under a LinearLayout root so callers can fill
 * and show or hide them without lookups of their own. The views are two plain divider views,
 * thirteen labels, five LinearLayout sections, two named text views and three value text views.
 * Both inflate methods create the tree unattached, attach it only on request, and pass the root to
 * bind. bind looks up every id in alphabetical order and stops at the first absent one, throwing a
 * NullPointerException that names it. Only a complete set reaches the private constructor, so each
 * public field is non-null.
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
 * Holds the views of layout/layout_pay_transaction_summary.xml that its callers read, found by id
 * under a LinearLayout root (the summary receipt of the pay-with-QR transaction detail).
 */
public final class LayoutPayTransactionSummaryBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so the root cannot be replaced by a caller.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view type at divider_circle_member_name or divider_fuel_info is
     * accepted and no cast in bind can fail for the dividers.
     */
    @NonNull
    public final View dividerCircleMemberName;

    @NonNull
    public final View dividerFuelInfo;

    /**
     * The thirteen label fields are declared in alphabetical order of their names (eight, eleven,
     * five, four and so on), not in numeric order; the constructor and bind use the same order.
     */
    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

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
     * Five sections held as LinearLayouts; each id in the layout must name a LinearLayout or a
     * subclass, or bind throws ClassCastException at the assignment.
     */
    @NonNull
    public final LinearLayout layoutCircleMemberName;

    @NonNull
    public final LinearLayout layoutDuitNowId;

    @NonNull
    public final LinearLayout layoutFuelInfo;

    @NonNull
    public final LinearLayout layoutFuelSubsidyMarketPrice;

    @NonNull
    public final LinearLayout layoutFuelSubsidySubsidizedPrice;

    /**
     * Two TextViews bound by their own ids, text_pay_legal_name and text_receipt_status, separate
     * from the numbered labels and values.
     */
    @NonNull
    public final TextView textPayLegalName;

    @NonNull
    public final TextView textReceiptStatus;

    /**
     * The value fields are three TextViews, valueFive, valueOne and valueThree, again in
     * alphabetical order; they are the last three constructor parameters.
     */
    @NonNull
    public final TextView valueFive;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueThree;

    /**
     * Twenty-six parameters, the root and then the twenty-five views, whose order must match the
     * call in bind. Long runs share the TextView or LinearLayout type, so swapping two neighbours
     * still compiles but silently binds the wrong views.
     */
    private LayoutPayTransactionSummaryBinding(@NonNull LinearLayout rootView, @NonNull View dividerCircleMemberName, @NonNull View dividerFuelInfo, @NonNull TextView labelEight, @NonNull TextView labelEleven, @NonNull TextView labelFive, @NonNull TextView labelFour, @NonNull TextView labelNine, @NonNull TextView labelOne, @NonNull TextView labelSeven, @NonNull TextView labelSix, @NonNull TextView labelTen, @NonNull TextView labelThirteen, @NonNull TextView labelThree, @NonNull TextView labelTwelve, @NonNull TextView labelTwo, @NonNull LinearLayout layoutCircleMemberName, @NonNull LinearLayout layoutDuitNowId, @NonNull LinearLayout layoutFuelInfo, @NonNull LinearLayout layoutFuelSubsidyMarketPrice, @NonNull LinearLayout layoutFuelSubsidySubsidizedPrice, @NonNull TextView textPayLegalName, @NonNull TextView textReceiptStatus, @NonNull TextView valueFive, @NonNull TextView valueOne, @NonNull TextView valueThree) {
        this.rootView = rootView;
        this.dividerCircleMemberName = dividerCircleMemberName;
        this.dividerFuelInfo = dividerFuelInfo;
        this.labelEight = labelEight;
        this.labelEleven = labelEleven;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelNine = labelNine;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSix = labelSix;
        this.labelTen = labelTen;
        this.labelThirteen = labelThirteen;
        this.labelThree = labelThree;
        this.labelTwelve = labelTwelve;
        this.labelTwo = labelTwo;
        this.layoutCircleMemberName = layoutCircleMemberName;
        this.layoutDuitNowId = layoutDuitNowId;
        this.layoutFuelInfo = layoutFuelInfo;
        this.layoutFuelSubsidyMarketPrice = layoutFuelSubsidyMarketPrice;
        this.layoutFuelSubsidySubsidizedPrice = layoutFuelSubsidySubsidizedPrice;
        this.textPayLegalName = textPayLegalName;
        this.textReceiptStatus = textReceiptStatus;
        this.valueFive = valueFive;
        this.valueOne = valueOne;
        this.valueThree = valueThree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPayTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the summary is neither attached nor given a container's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPayTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so inflate returns the summary root, not the parent, which
        // bind then casts. A true attachToParent with a null parent throws at the addView call
        // below.
        View root = inflater.inflate(R.layout.layout_pay_transaction_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPayTransactionSummaryBinding bind(@NonNull View rootView) {
        // The id of the view looked up last, named in the exception when that view is missing.
        int id;
        // Twenty-five lookups, from divider_circle_member_name through value_three, each setting
        // id before searching so the throw can name it. Example: if label_four is absent, the two
        // dividers and label_eight, label_eleven and label_five are found, the break fires with id
        // on label_four, and the twenty lookups after it never run.
        missingId: {
            id = R.id.divider_circle_member_name;
            // Each lookup searches under rootView; a view that is not beneath the given root
            // counts as missing.
            View dividerCircleMemberName = ViewBindings.findChildViewById(rootView, id);
            if (dividerCircleMemberName == null) {
                break missingId;
            }

            id = R.id.divider_fuel_info;
            View dividerFuelInfo = ViewBindings.findChildViewById(rootView, id);
            if (dividerFuelInfo == null) {
                break missingId;
            }

            id = R.id.label_eight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.label_eleven;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_nine;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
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

            id = R.id.layout_circle_member_name;
            // From here on the lookups return LinearLayouts; the generic result is cast at each
            // assignment, so a view of another type at these ids fails there rather than returning
            // null.
            LinearLayout layoutCircleMemberName = ViewBindings.findChildViewById(rootView, id);
            if (layoutCircleMemberName == null) {
                break missingId;
            }

            id = R.id.layout_duit_now_id;
            LinearLayout layoutDuitNowId = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuitNowId == null) {
                break missingId;
            }

            id = R.id.layout_fuel_info;
            LinearLayout layoutFuelInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutFuelInfo == null) {
                break missingId;
            }

            id = R.id.layout_fuel_subsidy_market_price;
            LinearLayout layoutFuelSubsidyMarketPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutFuelSubsidyMarketPrice == null) {
                break missingId;
            }

            id = R.id.layout_fuel_subsidy_subsidized_price;
            LinearLayout layoutFuelSubsidySubsidizedPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutFuelSubsidySubsidizedPrice == null) {
                break missingId;
            }

            id = R.id.text_pay_legal_name;
            TextView textPayLegalName = ViewBindings.findChildViewById(rootView, id);
            if (textPayLegalName == null) {
                break missingId;
            }

            id = R.id.text_receipt_status;
            TextView textReceiptStatus = ViewBindings.findChildViewById(rootView, id);
            if (textReceiptStatus == null) {
                break missingId;
            }

            id = R.id.value_five;
            TextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            id = R.id.value_one;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.value_three;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeed. The root cast throws
            // ClassCastException if bind was given a view that is not a LinearLayout.
            return new LayoutPayTransactionSummaryBinding((LinearLayout) rootView, dividerCircleMemberName, dividerFuelInfo, labelEight, labelEleven, labelFive, labelFour, labelNine, labelOne, labelSeven, labelSix, labelTen, labelThirteen, labelThree, labelTwelve, labelTwo, layoutCircleMemberName, layoutDuitNowId, layoutFuelInfo, layoutFuelSubsidyMarketPrice, layoutFuelSubsidySubsidizedPrice, textPayLegalName, textReceiptStatus, valueFive, valueOne, valueThree);
        }
        // getResourceName gives a name of the form package:id/label_four for the id that broke the
        // block, so a broken layout is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
