package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Holds direct references to the views of one inflated layout so callers skip repeated lookups.
 * Instances come only from bind, which either finds every required view or throws, so no public
 * field here is ever null.
 */
public final class CoordinatorScreenBinding7 implements ViewBinding {
    /**
     * The fields are listed alphabetically, not in constructor order. When adding a view, update
     * the field, the constructor parameter and the argument in bind together.
     */
    public final ButtonComponent actionButton;
    public final TextView amountText;
    public final AppBarLayout appBar;
    public final TextView balanceText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout contentLayout;
    public final TextView contentText;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView dateText;
    public final TextView detailEightText;
    public final TextView detailElevenText;
    public final TextView detailFiveText;
    public final TextView detailFourText;
    public final TextView detailNineText;
    public final TextView detailOneText;
    public final TextView detailSevenText;
    public final TextView detailSixText;
    public final TextView detailTenText;
    public final TextView detailThreeText;
    public final TextView detailTwoText;
    public final View dividerFive;
    public final View dividerFour;
    public final View dividerOne;
    public final View dividerSix;
    public final View dividerThree;
    public final View dividerTwo;
    public final ImageView firstImage;
    public final RecyclerView firstRecyclerView;
    public final TextView footerText;
    public final NotificationComponentView notificationView;
    public final ViewPager pager;
    /**
     * This is the same instance as coordinatorLayout, because bind passes the cast root for both.
     * It stays private so that getRoot is the only way to reach it.
     */
    private final CoordinatorLayout rootView;
    public final NestedScrollView scrollView;
    public final ImageView secondImage;
    public final RecyclerView secondRecyclerView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final FlexboxLayout tagsLayout;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only caller. Many parameters share the type TextView or View, so two
     * swapped arguments still compile and silently bind the wrong views. Keep bind's argument list
     * in this exact parameter order.
     */
    private CoordinatorScreenBinding7(CoordinatorLayout rootView, AppBarLayout appBar, ButtonComponent actionButton, TextView titleText, TextView contentText, View dividerOne, View dividerTwo, View dividerThree, View dividerFour, ImageView firstImage, ImageView secondImage, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout, FlexboxLayout tagsLayout, NotificationComponentView notificationView, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, CoordinatorLayout coordinatorLayout, NestedScrollView scrollView, View dividerFive, TextView subtitleText, TextView statusText, TextView dateText, TextView amountText, TextView balanceText, TextView detailOneText, TextView detailTwoText, TextView detailThreeText, TextView detailFourText, TextView detailFiveText, TextView detailSixText, TextView detailSevenText, TextView detailEightText, TextView detailNineText, TextView detailTenText, TextView detailElevenText, TextView footerText, MaterialToolbar toolbar, View dividerSix, ViewPager pager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.contentText = contentText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.tagsLayout = tagsLayout;
        this.notificationView = notificationView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.dividerFive = dividerFive;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.detailOneText = detailOneText;
        this.detailTwoText = detailTwoText;
        this.detailThreeText = detailThreeText;
        this.detailFourText = detailFourText;
        this.detailFiveText = detailFiveText;
        this.detailSixText = detailSixText;
        this.detailSevenText = detailSevenText;
        this.detailEightText = detailEightText;
        this.detailNineText = detailNineText;
        this.detailTenText = detailTenText;
        this.detailElevenText = detailElevenText;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.dividerSix = dividerSix;
        this.pager = pager;
    }

    // Looks up every required child view; i holds the ID reported when one is missing.
    public static CoordinatorScreenBinding7 bind(View root) {
        // i is set to an ID before each lookup. When a lookup returns null, control falls through
        // every enclosing if to the throw, and i still names the view that failed. Only the first
        // missing view is reported, even if later ones are also absent.
        int i = 2131362170;
        // findChildViewById searches the descendants of root. A cast to the wrong type throws
        // ClassCastException here rather than the missing-view exception below.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, 2131362170);
        if (appBar != null) {
            i = 2131362435;
            ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(root, 2131362435);
            if (actionButton != null) {
                i = 2131362511;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131362511);
                if (titleText != null) {
                    i = 2131362513;
                    TextView contentText = (TextView) ViewBindings.findChildViewById(root, 2131362513);
                    if (contentText != null) {
                        i = 2131362898;
                        // Divider views are kept as plain View, so any widget type under this ID
                        // is accepted.
                        View dividerOne = ViewBindings.findChildViewById(root, 2131362898);
                        if (dividerOne != null) {
                            i = 2131362901;
                            View dividerTwo = ViewBindings.findChildViewById(root, 2131362901);
                            if (dividerTwo != null) {
                                i = 2131362912;
                                View dividerThree = ViewBindings.findChildViewById(root, 2131362912);
                                if (dividerThree != null) {
                                    i = 2131362923;
                                    View dividerFour = ViewBindings.findChildViewById(root, 2131362923);
                                    if (dividerFour != null) {
                                        i = 2131363418;
                                        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(root, 2131363418);
                                        if (firstImage != null) {
                                            i = 2131363555;
                                            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(root, 2131363555);
                                            if (secondImage != null) {
                                                i = 2131363808;
                                                // Lookups run in this order, so moving a block
                                                // changes which view is reported when several are
                                                // missing, but not the result when all are present.
                                                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(root, 2131363808);
                                                if (collapsingToolbar != null) {
                                                    i = 2131364078;
                                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131364078);
                                                    if (contentLayout != null) {
                                                        i = 2131364202;
                                                        FlexboxLayout tagsLayout = (FlexboxLayout) ViewBindings.findChildViewById(root, 2131364202);
                                                        if (tagsLayout != null) {
                                                            i = 2131364526;
                                                            NotificationComponentView notificationView = (NotificationComponentView) ViewBindings.findChildViewById(root, 2131364526);
                                                            if (notificationView != null) {
                                                                i = 2131364824;
                                                                RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131364824);
                                                                if (firstRecyclerView != null) {
                                                                    i = 2131364852;
                                                                    RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131364852);
                                                                    if (secondRecyclerView != null) {
                                                                        // The root itself is cast, not looked up, so i is
                                                                        // not updated for it. A root that is not a
                                                                        // CoordinatorLayout fails with ClassCastException
                                                                        // here. That only happens after every lookup above
                                                                        // has succeeded, and the message carries no resource
                                                                        // name.
                                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                                                        // The scroll view is looked up beneath root and is
                                                                        // distinct from the root cast just above.
                                                                        i = 2131365044;
                                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, 2131365044);
                                                                        if (scrollView != null) {
                                                                            i = 2131365085;
                                                                            View dividerFive = ViewBindings.findChildViewById(root, 2131365085);
                                                                            if (dividerFive != null) {
                                                                                i = 2131365331;
                                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, 2131365331);
                                                                                if (subtitleText != null) {
                                                                                    i = 2131365445;
                                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(root, 2131365445);
                                                                                    if (statusText != null) {
                                                                                        i = 2131365446;
                                                                                        TextView dateText = (TextView) ViewBindings.findChildViewById(root, 2131365446);
                                                                                        if (dateText != null) {
                                                                                            i = 2131365447;
                                                                                            TextView amountText = (TextView) ViewBindings.findChildViewById(root, 2131365447);
                                                                                            if (amountText != null) {
                                                                                                i = 2131365448;
                                                                                                TextView balanceText = (TextView) ViewBindings.findChildViewById(root, 2131365448);
                                                                                                if (balanceText != null) {
                                                                                                    i = 2131365450;
                                                                                                    TextView detailOneText = (TextView) ViewBindings.findChildViewById(root, 2131365450);
                                                                                                    if (detailOneText != null) {
                                                                                                        i = 2131365613;
                                                                                                        TextView detailTwoText = (TextView) ViewBindings.findChildViewById(root, 2131365613);
                                                                                                        if (detailTwoText != null) {
                                                                                                            i = 2131365742;
                                                                                                            TextView detailThreeText = (TextView) ViewBindings.findChildViewById(root, 2131365742);
                                                                                                            if (detailThreeText != null) {
                                                                                                                i = 2131365890;
                                                                                                                TextView detailFourText = (TextView) ViewBindings.findChildViewById(root, 2131365890);
                                                                                                                if (detailFourText != null) {
                                                                                                                    i = 2131365891;
                                                                                                                    TextView detailFiveText = (TextView) ViewBindings.findChildViewById(root, 2131365891);
                                                                                                                    if (detailFiveText != null) {
                                                                                                                        i = 2131365896;
                                                                                                                        TextView detailSixText = (TextView) ViewBindings.findChildViewById(root, 2131365896);
                                                                                                                        if (detailSixText != null) {
                                                                                                                            i = 2131365951;
                                                                                                                            TextView detailSevenText = (TextView) ViewBindings.findChildViewById(root, 2131365951);
                                                                                                                            if (detailSevenText != null) {
                                                                                                                                i = 2131365952;
                                                                                                                                TextView detailEightText = (TextView) ViewBindings.findChildViewById(root, 2131365952);
                                                                                                                                if (detailEightText != null) {
                                                                                                                                    i = 2131366098;
                                                                                                                                    TextView detailNineText = (TextView) ViewBindings.findChildViewById(root, 2131366098);
                                                                                                                                    if (detailNineText != null) {
                                                                                                                                        i = 2131366123;
                                                                                                                                        TextView detailTenText = (TextView) ViewBindings.findChildViewById(root, 2131366123);
                                                                                                                                        if (detailTenText != null) {
                                                                                                                                            i = 2131366271;
                                                                                                                                            TextView detailElevenText = (TextView) ViewBindings.findChildViewById(root, 2131366271);
                                                                                                                                            if (detailElevenText != null) {
                                                                                                                                                i = 2131366272;
                                                                                                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(root, 2131366272);
                                                                                                                                                if (footerText != null) {
                                                                                                                                                    i = 2131366341;
                                                                                                                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, 2131366341);
                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                        i = 2131366497;
                                                                                                                                                        View dividerSix = ViewBindings.findChildViewById(root, 2131366497);
                                                                                                                                                        if (dividerSix != null) {
                                                                                                                                                            i = 2131366530;
                                                                                                                                                            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(root, 2131366530);
                                                                                                                                                            if (pager != null) {
                                                                                                                                                                // coordinatorLayout appears twice: once as the
                                                                                                                                                                // private root and once as the public field, so both
                                                                                                                                                                // refer to one object.
                                                                                                                                                                return new CoordinatorScreenBinding7(coordinatorLayout, appBar, actionButton, titleText, contentText, dividerOne, dividerTwo, dividerThree, dividerFour, firstImage, secondImage, collapsingToolbar, contentLayout, tagsLayout, notificationView, firstRecyclerView, secondRecyclerView, coordinatorLayout, scrollView, dividerFive, subtitleText, statusText, dateText, amountText, balanceText, detailOneText, detailTwoText, detailThreeText, detailFourText, detailFiveText, detailSixText, detailSevenText, detailEightText, detailNineText, detailTenText, detailElevenText, footerText, toolbar, dividerSix, pager);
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
        }
        // This is reached only when a lookup returned null. getResourceName turns i into a
        // readable "package:type/name" for the message. If i were not a known resource ID, that
        // call would itself throw Resources.NotFoundException instead of this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Returns the view bind was given, never a fresh lookup.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
