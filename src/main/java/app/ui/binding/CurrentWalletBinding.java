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
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBarLayout != null) {
            i = R.id.button_text3_title_text;
            TextView textView = ViewBindings.findChildViewById(view, R.id.button_text3_title_text);
            if (textView != null) {
                i = R.id.current_wallet_action_button;
                ButtonComponent buttonComponent = ViewBindings.findChildViewById(view, R.id.current_wallet_action_button);
                if (buttonComponent != null) {
                    i = R.id.wallet_bottom_view;
                    CurrentWalletBottomView currentWalletBottomView = ViewBindings.findChildViewById(view, R.id.wallet_bottom_view);
                    if (currentWalletBottomView != null) {
                        i = R.id.current_wallet_image_view;
                        ImageView imageView = ViewBindings.findChildViewById(view, R.id.current_wallet_image_view);
                        if (imageView != null) {
                            i = R.id.frame_content;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.frame_content);
                            if (linearLayout != null) {
                                i = R.id.second_row;
                                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.second_row);
                                if (linearLayout2 != null) {
                                    i = R.id.third_row;
                                    LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, R.id.third_row);
                                    if (linearLayout3 != null) {
                                        i = R.id.frame;
                                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, R.id.frame);
                                        if (linearLayout4 != null) {
                                            i = R.id.current_wallet_content_layout;
                                            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.current_wallet_content_layout);
                                            if (constraintLayout != null) {
                                                i = R.id.sixth_row;
                                                LinearLayout linearLayout5 = ViewBindings.findChildViewById(view, R.id.sixth_row);
                                                if (linearLayout5 != null) {
                                                    i = R.id.first_divider;
                                                    // The two divider lookups ask only for a plain View,
                                                    // so any view type with these ids satisfies them.
                                                    View view2 = ViewBindings.findChildViewById(view, R.id.first_divider);
                                                    if (view2 != null) {
                                                        i = R.id.second_divider;
                                                        View view3 = ViewBindings.findChildViewById(view, R.id.second_divider);
                                                        if (view3 != null) {
                                                            i = R.id.animation_view;
                                                            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, R.id.animation_view);
                                                            if (lottieAnimationView != null) {
                                                                i = R.id.coordinator_screen3_scroll_view;
                                                                NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, R.id.coordinator_screen3_scroll_view);
                                                                if (nestedScrollView != null) {
                                                                    i = R.id.value_one;
                                                                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.value_one);
                                                                    if (textView2 != null) {
                                                                        // These text view ids are close together in number
                                                                        // but not all consecutive, so each one is listed on
                                                                        // its own. The ids cannot be derived from a base id
                                                                        // plus an offset.
                                                                        i = R.id.value_two;
                                                                        TextView textView3 = ViewBindings.findChildViewById(view, R.id.value_two);
                                                                        if (textView3 != null) {
                                                                            i = R.id.value_three;
                                                                            TextView textView4 = ViewBindings.findChildViewById(view, R.id.value_three);
                                                                            if (textView4 != null) {
                                                                                i = R.id.value_four;
                                                                                TextView textView5 = ViewBindings.findChildViewById(view, R.id.value_four);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.value_five;
                                                                                    TextView textView6 = ViewBindings.findChildViewById(view, R.id.value_five);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.value_six;
                                                                                        TextView textView7 = ViewBindings.findChildViewById(view, R.id.value_six);
                                                                                        if (textView7 != null) {
                                                                                            i = R.id.value_seven;
                                                                                            TextView textView8 = ViewBindings.findChildViewById(view, R.id.value_seven);
                                                                                            if (textView8 != null) {
                                                                                                i = R.id.value_eight;
                                                                                                TextView textView9 = ViewBindings.findChildViewById(view, R.id.value_eight);
                                                                                                if (textView9 != null) {
                                                                                                    i = R.id.value_nine;
                                                                                                    TextView textView10 = ViewBindings.findChildViewById(view, R.id.value_nine);
                                                                                                    if (textView10 != null) {
                                                                                                        i = R.id.value_ten;
                                                                                                        TextView textView11 = ViewBindings.findChildViewById(view, R.id.value_ten);
                                                                                                        if (textView11 != null) {
                                                                                                            i = R.id.value_eleven;
                                                                                                            TextView textView12 = ViewBindings.findChildViewById(view, R.id.value_eleven);
                                                                                                            if (textView12 != null) {
                                                                                                                i = R.id.value_twelve;
                                                                                                                TextView textView13 = ViewBindings.findChildViewById(view, R.id.value_twelve);
                                                                                                                if (textView13 != null) {
                                                                                                                    // This toolbar id is the same one
                                                                                                                    // RecyclerToolbarBinding and ToolbarLabelsBinding
                                                                                                                    // look up.
                                                                                                                    i = R.id.toolbar;
                                                                                                                    MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                                    if (materialToolbar != null) {
                                                                                                                        i = R.id.value_thirteen;
                                                                                                                        TextView textView14 = ViewBindings.findChildViewById(view, R.id.value_thirteen);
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
