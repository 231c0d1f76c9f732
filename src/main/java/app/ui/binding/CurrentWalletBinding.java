/*
 * Gathers the twenty-nine required child views of one wallet screen, under a ConstraintLayout
 * root, into one holder. bind is the only way to build it: it looks up each id under the given
 * view in a fixed order and stops at the first id with no match, throwing with that id's name.
 * Only when every lookup succeeds does it call the private constructor, which stores each
 * reference in a public final field. Callers then reach the views through those fields and the
 * root through getRoot(). Nothing is checked again after bind, so the fields keep pointing at the
 * views found at that moment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;

/**
 * Every instance comes from bind, since the constructor is private, and bind returns one only
 * after all lookups found a view, so no field of a returned binding is null.
 */
public final class CurrentWalletBinding implements ViewBinding {

    /**
     * Returned by getRoot(); it is the very view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * appBar is looked up first, so a view that holds none of the required children reports
     * app_bar.
     */
    public final AppBarLayout appBar;
    public final TextView titleText;
    /**
     * actionButton and walletBottomView use the project's own view classes, and bind gives them no
     * setup beyond finding them.
     */
    public final ButtonComponent actionButton;
    public final CurrentWalletBottomView walletBottomView;
    public final ImageView imageView;
    /**
     * The five row fields are LinearLayouts. topRow is read from R.id.frame_content and fourthRow
     * from R.id.frame, so these field names do not match their ids, and a layout edit must keep
     * the ids, not the names, in step.
     */
    public final LinearLayout topRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    /**
     * contentLayout is a ConstraintLayout descendant found by R.id.current_wallet_content_layout;
     * it sits between fourthRow and sixthRow in both the lookup and the constructor order.
     */
    public final ConstraintLayout contentLayout;
    public final LinearLayout sixthRow;
    public final View firstDivider;
    public final View secondDivider;
    /**
     * bind only finds this LottieAnimationView; it neither starts nor configures the animation.
     */
    public final LottieAnimationView animationView;
    public final NestedScrollView scrollView;
    /**
     * valueOne to valueThirteen are read from value_one to value_thirteen in that order, except
     * that the toolbar lookup falls between value_twelve and value_thirteen.
     */
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;
    public final TextView valueSeven;
    public final TextView valueEight;
    public final TextView valueNine;
    public final TextView valueTen;
    public final TextView valueEleven;
    public final TextView valueTwelve;
    /**
     * R.id.toolbar is also looked up by RecyclerToolbarBinding and ToolbarLabelsBinding. Each bind
     * searches only under its own view, so one id serves all three layouts without the bindings
     * seeing each other's toolbar.
     */
    public final MaterialToolbar toolbar;
    public final TextView valueThirteen;

    /**
     * Takes thirty views in a fixed order that bind must repeat exactly. Fourteen of them are
     * TextViews, five are LinearLayouts and two are plain Views, so swapping two arguments of the
     * same type still compiles and quietly fills the wrong fields.
     */
    private CurrentWalletBinding(ConstraintLayout root,
                                 AppBarLayout appBar,
                                 TextView titleText,
                                 ButtonComponent actionButton,
                                 CurrentWalletBottomView walletBottomView,
                                 ImageView imageView,
                                 LinearLayout topRow,
                                 LinearLayout secondRow,
                                 LinearLayout thirdRow,
                                 LinearLayout fourthRow,
                                 ConstraintLayout contentLayout,
                                 LinearLayout sixthRow,
                                 View firstDivider,
                                 View secondDivider,
                                 LottieAnimationView animationView,
                                 NestedScrollView scrollView,
                                 TextView valueOne,
                                 TextView valueTwo,
                                 TextView valueThree,
                                 TextView valueFour,
                                 TextView valueFive,
                                 TextView valueSix,
                                 TextView valueSeven,
                                 TextView valueEight,
                                 TextView valueNine,
                                 TextView valueTen,
                                 TextView valueEleven,
                                 TextView valueTwelve,
                                 MaterialToolbar toolbar,
                                 TextView valueThirteen) {
        // No null checks happen here; the non-null guarantee comes only from bind calling this
        // after every lookup succeeded.
        this.root = root;
        this.appBar = appBar;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.walletBottomView = walletBottomView;
        this.imageView = imageView;
        this.topRow = topRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.contentLayout = contentLayout;
        this.sixthRow = sixthRow;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.valueEleven = valueEleven;
        this.valueTwelve = valueTwelve;
        this.toolbar = toolbar;
        this.valueThirteen = valueThirteen;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the layout
     * type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * view must be the root of the inflated wallet layout. ViewBindings.findChildViewById searches
     * only the descendants of view, so passing a child of that root, or a view from another
     * layout, ends in the NullPointerException below for the first id not found.
     */
    public static CurrentWalletBinding bind(View view) {
        // viewId always holds the id being looked up. That lets the one shared throw below report
        // exactly which view was missing.
        int viewId = R.id.app_bar;
        // findChildViewById returns a generic type, so each assignment casts without a visible
        // cast. A child that carries the id but is of another class fails here with
        // ClassCastException rather than with the missing-view message.
        AppBarLayout appBar = ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBar != null) {
            // titleText is read from R.id.button_text3_title_text, an id whose name differs from
            // the field.
            viewId = R.id.button_text3_title_text;
            TextView titleText = ViewBindings.findChildViewById(view, R.id.button_text3_title_text);
            if (titleText != null) {
                viewId = R.id.current_wallet_action_button;
                ButtonComponent actionButton = ViewBindings.findChildViewById(view, R.id.current_wallet_action_button);
                if (actionButton != null) {
                    viewId = R.id.wallet_bottom_view;
                    CurrentWalletBottomView walletBottomView = ViewBindings.findChildViewById(view, R.id.wallet_bottom_view);
                    if (walletBottomView != null) {
                        viewId = R.id.current_wallet_image_view;
                        // As with every lookup here, a match anywhere below the root counts, not
                        // only a direct child.
                        ImageView imageView = ViewBindings.findChildViewById(view, R.id.current_wallet_image_view);
                        if (imageView != null) {
                            viewId = R.id.frame_content;
                            LinearLayout topRow = ViewBindings.findChildViewById(view, R.id.frame_content);
                            if (topRow != null) {
                                viewId = R.id.second_row;
                                LinearLayout secondRow = ViewBindings.findChildViewById(view, R.id.second_row);
                                if (secondRow != null) {
                                    viewId = R.id.third_row;
                                    LinearLayout thirdRow = ViewBindings.findChildViewById(view, R.id.third_row);
                                    if (thirdRow != null) {
                                        viewId = R.id.frame;
                                        LinearLayout fourthRow = ViewBindings.findChildViewById(view, R.id.frame);
                                        if (fourthRow != null) {
                                            viewId = R.id.current_wallet_content_layout;
                                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, R.id.current_wallet_content_layout);
                                            if (contentLayout != null) {
                                                // The search order decides which id is reported when
                                                // several are absent: if both sixth_row and toolbar
                                                // are missing, the throw names sixth_row, because
                                                // the lookups stop at the first null and never reach
                                                // toolbar.
                                                viewId = R.id.sixth_row;
                                                LinearLayout sixthRow = ViewBindings.findChildViewById(view, R.id.sixth_row);
                                                if (sixthRow != null) {
                                                    viewId = R.id.first_divider;
                                                    // firstDivider and secondDivider are plain Views, so
                                                    // the implicit cast at these assignments cannot
                                                    // fail; only absence stops bind here.
                                                    View firstDivider = ViewBindings.findChildViewById(view, R.id.first_divider);
                                                    if (firstDivider != null) {
                                                        viewId = R.id.second_divider;
                                                        View secondDivider = ViewBindings.findChildViewById(view, R.id.second_divider);
                                                        if (secondDivider != null) {
                                                            viewId = R.id.animation_view;
                                                            LottieAnimationView animationView = ViewBindings.findChildViewById(view, R.id.animation_view);
                                                            if (animationView != null) {
                                                                viewId = R.id.coordinator_screen3_scroll_view;
                                                                NestedScrollView scrollView = ViewBindings.findChildViewById(view, R.id.coordinator_screen3_scroll_view);
                                                                if (scrollView != null) {
                                                                    // The twelve value lookups run back to back with the
                                                                    // same pattern. Adding a required view means one
                                                                    // more nested level here, plus a matching field and
                                                                    // a constructor parameter in the same position, all
                                                                    // kept in step.
                                                                    viewId = R.id.value_one;
                                                                    TextView valueOne = ViewBindings.findChildViewById(view, R.id.value_one);
                                                                    if (valueOne != null) {
                                                                        viewId = R.id.value_two;
                                                                        TextView valueTwo = ViewBindings.findChildViewById(view, R.id.value_two);
                                                                        if (valueTwo != null) {
                                                                            viewId = R.id.value_three;
                                                                            TextView valueThree = ViewBindings.findChildViewById(view, R.id.value_three);
                                                                            if (valueThree != null) {
                                                                                viewId = R.id.value_four;
                                                                                TextView valueFour = ViewBindings.findChildViewById(view, R.id.value_four);
                                                                                if (valueFour != null) {
                                                                                    viewId = R.id.value_five;
                                                                                    TextView valueFive = ViewBindings.findChildViewById(view, R.id.value_five);
                                                                                    if (valueFive != null) {
                                                                                        viewId = R.id.value_six;
                                                                                        TextView valueSix = ViewBindings.findChildViewById(view, R.id.value_six);
                                                                                        // If the same id appeared on two descendants, the
                                                                                        // first match found in child order would be bound;
                                                                                        // bind does not detect duplicates.
                                                                                        if (valueSix != null) {
                                                                                            viewId = R.id.value_seven;
                                                                                            TextView valueSeven = ViewBindings.findChildViewById(view, R.id.value_seven);
                                                                                            if (valueSeven != null) {
                                                                                                viewId = R.id.value_eight;
                                                                                                TextView valueEight = ViewBindings.findChildViewById(view, R.id.value_eight);
                                                                                                if (valueEight != null) {
                                                                                                    // valueEight uses R.id.value_eight, which
                                                                                                    // ProgressItemBinding also looks up for its textOne;
                                                                                                    // the lookups stay separate because each runs under
                                                                                                    // its own root.
                                                                                                    viewId = R.id.value_nine;
                                                                                                    TextView valueNine = ViewBindings.findChildViewById(view, R.id.value_nine);
                                                                                                    if (valueNine != null) {
                                                                                                        viewId = R.id.value_ten;
                                                                                                        TextView valueTen = ViewBindings.findChildViewById(view, R.id.value_ten);
                                                                                                        if (valueTen != null) {
                                                                                                            viewId = R.id.value_eleven;
                                                                                                            TextView valueEleven = ViewBindings.findChildViewById(view, R.id.value_eleven);
                                                                                                            if (valueEleven != null) {
                                                                                                                viewId = R.id.value_twelve;
                                                                                                                TextView valueTwelve = ViewBindings.findChildViewById(view, R.id.value_twelve);
                                                                                                                if (valueTwelve != null) {
                                                                                                                    viewId = R.id.toolbar;
                                                                                                                    // The local materialToolbar becomes the toolbar
                                                                                                                    // field, and textView14 below becomes valueThirteen;
                                                                                                                    // the constructor call maps locals to fields purely
                                                                                                                    // by position.
                                                                                                                    MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                                    if (materialToolbar != null) {
                                                                                                                        viewId = R.id.value_thirteen;
                                                                                                                        TextView textView14 = ViewBindings.findChildViewById(view, R.id.value_thirteen);
                                                                                                                        if (textView14 != null) {
                                                                                                                            // The root cast happens only here, after all
                                                                                                                            // twenty-nine lookups succeeded. So a root of the
                                                                                                                            // wrong type throws ClassCastException only when
                                                                                                                            // every child is present; otherwise the missing-view
                                                                                                                            // exception wins.
                                                                                                                            return new CurrentWalletBinding((ConstraintLayout) view, appBar, titleText, actionButton, walletBottomView, imageView, topRow, secondRow, thirdRow, fourthRow, contentLayout, sixthRow, firstDivider, secondDivider, animationView, scrollView, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, valueSeven, valueEight, valueNine, valueTen, valueEleven, valueTwelve, materialToolbar, textView14);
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
        // Reached only through a failed lookup, and viewId names the view that caused it. The exception
        // is a NullPointerException, not an IllegalStateException, so callers that catch by type
        // must use NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
