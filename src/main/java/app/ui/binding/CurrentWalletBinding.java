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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.CurrentWalletBottomView;

/**
 * Holds the thirty views of the current wallet screen. Every field is required, and the root must
 * be a ConstraintLayout.
 */
public final class CurrentWalletBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final AppBarLayout appBar;
    public final TextView titleText;
    public final ButtonComponent actionButton;
    public final CurrentWalletBottomView walletBottomView;
    public final ImageView imageView;
    public final LinearLayout topRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final ConstraintLayout contentLayout;
    public final LinearLayout sixthRow;
    public final View firstDivider;
    public final View secondDivider;
    public final LottieAnimationView animationView;
    public final NestedScrollView scrollView;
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
    public final MaterialToolbar toolbar;
    public final TextView valueThirteen;

    /**
     * Arguments come in the same order as the fields. bind passes its locals positionally, so a
     * change to this order has to be made in both places.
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

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Finds every required child view, in a fixed order, and builds the binding only when all of
     * them exist. The first view that is missing stops the search and raises the exception, so any
     * views later in the order are never looked up.
     */
    public static CurrentWalletBinding bind(View view) {
        // i always holds the id being looked up. That lets the one shared throw below report
        // exactly which view was missing.
        int i = 2131362170;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, 2131362170);
        if (appBarLayout != null) {
            i = 2131362387;
            TextView textView = ViewBindings.findChildViewById(view, 2131362387);
            if (textView != null) {
                i = 2131362478;
                ButtonComponent buttonComponent = ViewBindings.findChildViewById(view, 2131362478);
                if (buttonComponent != null) {
                    i = 2131362847;
                    CurrentWalletBottomView currentWalletBottomView = ViewBindings.findChildViewById(view, 2131362847);
                    if (currentWalletBottomView != null) {
                        i = 2131363579;
                        ImageView imageView = ViewBindings.findChildViewById(view, 2131363579);
                        if (imageView != null) {
                            i = 2131363764;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(view, 2131363764);
                            if (linearLayout != null) {
                                i = 2131363798;
                                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, 2131363798);
                                if (linearLayout2 != null) {
                                    i = 2131363801;
                                    LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, 2131363801);
                                    if (linearLayout3 != null) {
                                        i = 2131363931;
                                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, 2131363931);
                                        if (linearLayout4 != null) {
                                            i = 2131364002;
                                            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, 2131364002);
                                            if (constraintLayout != null) {
                                                i = 2131364125;
                                                LinearLayout linearLayout5 = ViewBindings.findChildViewById(view, 2131364125);
                                                if (linearLayout5 != null) {
                                                    i = 2131364277;
                                                    // The two divider lookups ask only for a plain View,
                                                    // so any view type with these ids satisfies them.
                                                    View view2 = ViewBindings.findChildViewById(view, 2131364277);
                                                    if (view2 != null) {
                                                        i = 2131364278;
                                                        View view3 = ViewBindings.findChildViewById(view, 2131364278);
                                                        if (view3 != null) {
                                                            i = 2131364334;
                                                            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, 2131364334);
                                                            if (lottieAnimationView != null) {
                                                                i = 2131365040;
                                                                NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, 2131365040);
                                                                if (nestedScrollView != null) {
                                                                    i = 2131365373;
                                                                    TextView textView2 = ViewBindings.findChildViewById(view, 2131365373);
                                                                    if (textView2 != null) {
                                                                        // These text view ids are close together in number
                                                                        // but not all consecutive, so each one is listed on
                                                                        // its own. The ids cannot be derived from a base id
                                                                        // plus an offset.
                                                                        i = 2131365376;
                                                                        TextView textView3 = ViewBindings.findChildViewById(view, 2131365376);
                                                                        if (textView3 != null) {
                                                                            i = 2131365377;
                                                                            TextView textView4 = ViewBindings.findChildViewById(view, 2131365377);
                                                                            if (textView4 != null) {
                                                                                i = 2131365378;
                                                                                TextView textView5 = ViewBindings.findChildViewById(view, 2131365378);
                                                                                if (textView5 != null) {
                                                                                    i = 2131365379;
                                                                                    TextView textView6 = ViewBindings.findChildViewById(view, 2131365379);
                                                                                    if (textView6 != null) {
                                                                                        i = 2131365596;
                                                                                        TextView textView7 = ViewBindings.findChildViewById(view, 2131365596);
                                                                                        if (textView7 != null) {
                                                                                            i = 2131365678;
                                                                                            TextView textView8 = ViewBindings.findChildViewById(view, 2131365678);
                                                                                            if (textView8 != null) {
                                                                                                i = 2131365699;
                                                                                                TextView textView9 = ViewBindings.findChildViewById(view, 2131365699);
                                                                                                if (textView9 != null) {
                                                                                                    i = 2131365740;
                                                                                                    TextView textView10 = ViewBindings.findChildViewById(view, 2131365740);
                                                                                                    if (textView10 != null) {
                                                                                                        i = 2131365741;
                                                                                                        TextView textView11 = ViewBindings.findChildViewById(view, 2131365741);
                                                                                                        if (textView11 != null) {
                                                                                                            i = 2131365992;
                                                                                                            TextView textView12 = ViewBindings.findChildViewById(view, 2131365992);
                                                                                                            if (textView12 != null) {
                                                                                                                i = 2131366218;
                                                                                                                TextView textView13 = ViewBindings.findChildViewById(view, 2131366218);
                                                                                                                if (textView13 != null) {
                                                                                                                    // This toolbar id is the same one
                                                                                                                    // RecyclerToolbarBinding and ToolbarLabelsBinding
                                                                                                                    // look up.
                                                                                                                    i = 2131366341;
                                                                                                                    MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, 2131366341);
                                                                                                                    if (materialToolbar != null) {
                                                                                                                        i = 2131366481;
                                                                                                                        TextView textView14 = ViewBindings.findChildViewById(view, 2131366481);
                                                                                                                        if (textView14 != null) {
                                                                                                                            // Arguments follow the constructor order.
                                                                                                                            // textView14, the last view found, goes to
                                                                                                                            // valueThirteen, and the toolbar comes just before
                                                                                                                            // it.
                                                                                                                            return new CurrentWalletBinding((ConstraintLayout) view, appBarLayout, textView, buttonComponent, currentWalletBottomView, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, constraintLayout, linearLayout5, view2, view3, lottieAnimationView, nestedScrollView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, materialToolbar, textView14);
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
        // Reached only through a failed lookup, and i names the view that caused it. The exception
        // is a NullPointerException, not an IllegalStateException, so callers that catch by type
        // must use NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
