/*
 * Holds typed references to the required views of a screen rooted at a CoordinatorLayout: a
 * toolbar, buttons, icons, rows, progress indicators, a RecyclerView, label and value texts,
 * dividers, and a nested binding for an included bar. Only bind is provided, so callers must pass
 * a view tree that is already inflated. bind looks up each id in a fixed order, stops at the first
 * one absent and throws naming it. Otherwise it passes every reference to the private constructor
 * in field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.alsaria.zap.R;

/**
 * Adding a view means adding a field, a constructor parameter with its assignment, a lookup in
 * bind, and an argument in the constructor call, each in the same position. The constructor is
 * positional and many parameters share a type, so a mismatch compiles silently.
 */
public final class MainScreenBinding7 implements ViewBinding {
    /**
     * rootLayout and coordinatorRoot both hold the rootView passed to bind, so getRoot and
     * coordinatorRoot return the same object.
     */
    private final CoordinatorLayout rootLayout;

    /**
     * subtitleView is looked up under R.id.StatsText2, not under an id matching its field name.
     */
    public final TextView subtitleView;

    /**
     * Both buttons are plain Button instances; bind only locates them and attaches no listeners.
     */
    public final Button actionButton;

    public final TextView infoView;

    public final Button secondaryButton;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    public final ImageView iconFourth;

    public final LinearLayout rowFirst;

    public final LinearLayout rowSecond;

    public final LinearLayout rowThird;

    public final ConstraintLayout cardLayout;

    public final LinearLayout rowFourth;

    /**
     * includedBar is a separate binding built from the subtree under barRoot, so the bar's
     * children are reached through it rather than through fields here.
     */
    public final CardFormBinding includedBar;

    /**
     * Not looked up by id: bind assigns the root view itself here.
     */
    public final CoordinatorLayout coordinatorRoot;

    public final NestedScrollView scrollContainer;

    /**
     * contentLayout is found under R.id.cardContainer, while cardLayout comes from R.id.cardRoot;
     * the field names do not follow the ids.
     */
    public final ConstraintLayout contentLayout;

    public final LinearProgressIndicator progressFirst;

    public final LinearProgressIndicator progressSecond;

    public final RecyclerView listView;

    public final TextView labelFirst;

    public final TextView labelSecond;

    public final TextView labelThird;

    public final TextView labelFourth;

    public final TextView labelFifth;

    public final TextView valueFirst;

    public final TextView valueSecond;

    public final TextView valueThird;

    public final TextView valueFourth;

    public final TextView valueFifth;

    public final TextView valueSixth;

    public final TextView valueSeventh;

    public final TextView valueEighth;

    public final TextView valueNinth;

    public final TextView valueTenth;

    public final TextView valueEleventh;

    public final TextView valueTwelfth;

    public final TextView valueThirteenth;

    public final TextView valueFourteenth;

    public final TextView valueFifteenth;

    public final TextView valueSixteenth;

    /**
     * Found under R.id.topAppBar.
     */
    public final MaterialToolbar toolbar;

    public final View dividerFirst;

    public final View dividerSecond;

    public final View dividerThird;

    public final View dividerFourth;

    public final View dividerFifth;

    private MainScreenBinding7(CoordinatorLayout rootLayout, TextView subtitleView, Button actionButton,
            TextView infoView, Button secondaryButton, ImageView iconFirst, ImageView iconSecond,
            ImageView iconThird, ImageView iconFourth, LinearLayout rowFirst, LinearLayout rowSecond,
            LinearLayout rowThird, ConstraintLayout cardLayout, LinearLayout rowFourth, CardFormBinding includedBar,
            CoordinatorLayout coordinatorRoot, NestedScrollView scrollContainer, ConstraintLayout contentLayout,
            LinearProgressIndicator progressFirst, LinearProgressIndicator progressSecond, RecyclerView listView,
            TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth,
            TextView valueFirst, TextView valueSecond, TextView valueThird, TextView valueFourth, TextView valueFifth,
            TextView valueSixth, TextView valueSeventh, TextView valueEighth, TextView valueNinth, TextView valueTenth,
            TextView valueEleventh, TextView valueTwelfth, TextView valueThirteenth, TextView valueFourteenth,
            TextView valueFifteenth, TextView valueSixteenth, MaterialToolbar toolbar, View dividerFirst,
            View dividerSecond, View dividerThird, View dividerFourth, View dividerFifth) {
        // The constructor performs no checks. It is only called from bind after every lookup has
        // succeeded, so no field ends up null.
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.infoView = infoView;
        this.secondaryButton = secondaryButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.cardLayout = cardLayout;
        this.rowFourth = rowFourth;
        this.includedBar = includedBar;
        this.coordinatorRoot = coordinatorRoot;
        this.scrollContainer = scrollContainer;
        this.contentLayout = contentLayout;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.listView = listView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.valueFirst = valueFirst;
        this.valueSecond = valueSecond;
        this.valueThird = valueThird;
        this.valueFourth = valueFourth;
        this.valueFifth = valueFifth;
        this.valueSixth = valueSixth;
        this.valueSeventh = valueSeventh;
        this.valueEighth = valueEighth;
        this.valueNinth = valueNinth;
        this.valueTenth = valueTenth;
        this.valueEleventh = valueEleventh;
        this.valueTwelfth = valueTwelfth;
        this.valueThirteenth = valueThirteenth;
        this.valueFourteenth = valueFourteenth;
        this.valueFifteenth = valueFifteenth;
        this.valueSixteenth = valueSixteenth;
        this.toolbar = toolbar;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainScreenBinding7 bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that whenever a break leaves this block it names
        // exactly the view that was missing; the throw after the block depends on this.
        missingId: {
            // Lookups run in the order the fields are declared, and the first missing id ends the
            // search. Later views are never looked up, so only one missing id is reported even
            // when several are absent.
            id = R.id.StatsText2;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.infoView;
            TextView infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The icons are required ImageViews. The type of findChildViewById is inferred from
            // the variable, so a view of another class under one of these ids fails with
            // ClassCastException, not with the missing-view error.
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

            // rowFirst through rowThird are found before cardRoot, and rowFourth after it; this
            // order only decides which id is reported when several are missing.
            id = R.id.rowFirst;
            LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
            if (rowFirst == null) {
                break missingId;
            }

            id = R.id.rowSecond;
            LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
            if (rowSecond == null) {
                break missingId;
            }

            id = R.id.rowThird;
            LinearLayout rowThird = ViewBindings.findChildViewById(rootView, id);
            if (rowThird == null) {
                break missingId;
            }

            id = R.id.cardRoot;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.rowFourth;
            LinearLayout rowFourth = ViewBindings.findChildViewById(rootView, id);
            if (rowFourth == null) {
                break missingId;
            }

            // The bar is first found as a plain View so that the null check can report barRoot;
            // only then is it handed to CardFormBinding.bind.
            id = R.id.barRoot;
            View includedBarRoot = ViewBindings.findChildViewById(rootView, id);
            if (includedBarRoot == null) {
                break missingId;
            }
            // Any exception from CardFormBinding.bind leaves this method at once, so views after
            // the bar are not checked.
            CardFormBinding includedBar = CardFormBinding.bind(includedBarRoot);

            // The root cannot be found by id, because ViewBindings.findChildViewById searches the
            // children of rootView and not rootView itself. The root is therefore cast directly,
            // which throws ClassCastException if the layout root is not a CoordinatorLayout.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

            id = R.id.scrollStatsContainer;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.cardContainer;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Both progress indicators must be LinearProgressIndicator views under these ids;
            // another view class fails the inferred cast.
            id = R.id.progressFirst;
            LinearProgressIndicator progressFirst = ViewBindings.findChildViewById(rootView, id);
            if (progressFirst == null) {
                break missingId;
            }

            id = R.id.progressSecond;
            LinearProgressIndicator progressSecond = ViewBindings.findChildViewById(rootView, id);
            if (progressSecond == null) {
                break missingId;
            }

            // The RecyclerView is only located here; no adapter or layout manager is set by bind.
            id = R.id.listRecycler;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Five labels and then sixteen values follow, all required. Their order matches the
            // constructor's, so the view found under each valueN id lands in the field of the same
            // name.
            id = R.id.labelFirst;
            TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.labelSecond;
            TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            id = R.id.labelThird;
            TextView labelThird = ViewBindings.findChildViewById(rootView, id);
            if (labelThird == null) {
                break missingId;
            }

            id = R.id.labelFourth;
            TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
            if (labelFourth == null) {
                break missingId;
            }

            id = R.id.labelFifth;
            TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
            if (labelFifth == null) {
                break missingId;
            }

            // Example: if valueNinth is absent, valueFirst to valueEighth have already been found,
            // id holds R.id.valueNinth, and the exception message names that id.
            id = R.id.valueFirst;
            TextView valueFirst = ViewBindings.findChildViewById(rootView, id);
            if (valueFirst == null) {
                break missingId;
            }

            id = R.id.valueSecond;
            TextView valueSecond = ViewBindings.findChildViewById(rootView, id);
            if (valueSecond == null) {
                break missingId;
            }

            id = R.id.valueThird;
            TextView valueThird = ViewBindings.findChildViewById(rootView, id);
            if (valueThird == null) {
                break missingId;
            }

            id = R.id.valueFourth;
            TextView valueFourth = ViewBindings.findChildViewById(rootView, id);
            if (valueFourth == null) {
                break missingId;
            }

            id = R.id.valueFifth;
            TextView valueFifth = ViewBindings.findChildViewById(rootView, id);
            if (valueFifth == null) {
                break missingId;
            }

            id = R.id.valueSixth;
            TextView valueSixth = ViewBindings.findChildViewById(rootView, id);
            if (valueSixth == null) {
                break missingId;
            }

            id = R.id.valueSeventh;
            TextView valueSeventh = ViewBindings.findChildViewById(rootView, id);
            if (valueSeventh == null) {
                break missingId;
            }

            id = R.id.valueEighth;
            TextView valueEighth = ViewBindings.findChildViewById(rootView, id);
            if (valueEighth == null) {
                break missingId;
            }

            id = R.id.valueNinth;
            TextView valueNinth = ViewBindings.findChildViewById(rootView, id);
            if (valueNinth == null) {
                break missingId;
            }

            id = R.id.valueTenth;
            TextView valueTenth = ViewBindings.findChildViewById(rootView, id);
            if (valueTenth == null) {
                break missingId;
            }

            id = R.id.valueEleventh;
            TextView valueEleventh = ViewBindings.findChildViewById(rootView, id);
            if (valueEleventh == null) {
                break missingId;
            }

            id = R.id.valueTwelfth;
            TextView valueTwelfth = ViewBindings.findChildViewById(rootView, id);
            if (valueTwelfth == null) {
                break missingId;
            }

            id = R.id.valueThirteenth;
            TextView valueThirteenth = ViewBindings.findChildViewById(rootView, id);
            if (valueThirteenth == null) {
                break missingId;
            }

            id = R.id.valueFourteenth;
            TextView valueFourteenth = ViewBindings.findChildViewById(rootView, id);
            if (valueFourteenth == null) {
                break missingId;
            }

            id = R.id.valueFifteenth;
            TextView valueFifteenth = ViewBindings.findChildViewById(rootView, id);
            if (valueFifteenth == null) {
                break missingId;
            }

            id = R.id.valueSixteenth;
            TextView valueSixteenth = ViewBindings.findChildViewById(rootView, id);
            if (valueSixteenth == null) {
                break missingId;
            }

            // The toolbar must be a MaterialToolbar carrying the topAppBar id.
            id = R.id.topAppBar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Dividers are typed as plain View, so any view class is accepted under these ids.
            id = R.id.dividerFirst;
            View dividerFirst = ViewBindings.findChildViewById(rootView, id);
            if (dividerFirst == null) {
                break missingId;
            }

            id = R.id.dividerSecond;
            View dividerSecond = ViewBindings.findChildViewById(rootView, id);
            if (dividerSecond == null) {
                break missingId;
            }

            id = R.id.dividerThird;
            View dividerThird = ViewBindings.findChildViewById(rootView, id);
            if (dividerThird == null) {
                break missingId;
            }

            id = R.id.dividerFourth;
            View dividerFourth = ViewBindings.findChildViewById(rootView, id);
            if (dividerFourth == null) {
                break missingId;
            }

            id = R.id.dividerFifth;
            View dividerFifth = ViewBindings.findChildViewById(rootView, id);
            if (dividerFifth == null) {
                break missingId;
            }

            // All 48 arguments are positional and many share the TextView type, so swapping two of
            // them still compiles but binds the wrong view to a field.
            return new MainScreenBinding7((CoordinatorLayout) rootView, subtitleView, actionButton, infoView, secondaryButton, iconFirst, iconSecond, iconThird, iconFourth, rowFirst, rowSecond, rowThird, cardLayout, rowFourth, includedBar, coordinatorRoot, scrollContainer, contentLayout, progressFirst, progressSecond, listView, labelFirst, labelSecond, labelThird, labelFourth, labelFifth, valueFirst, valueSecond, valueThird, valueFourth, valueFifth, valueSixth, valueSeventh, valueEighth, valueNinth, valueTenth, valueEleventh, valueTwelfth, valueThirteenth, valueFourteenth, valueFifteenth, valueSixteenth, toolbar, dividerFirst, dividerSecond, dividerThird, dividerFourth, dividerFifth);
        }
        // getResourceName converts the failing id into its package:id/name form, so a missing
        // dividerFifth yields a message ending in id/dividerFifth.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
