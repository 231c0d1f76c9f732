/*
 * Binds a CoordinatorLayout-rooted screen to typed fields in one call to bind. The screen has an
 * app bar, a collapsing toolbar, a scroll view, two recycler views, a pager, a tags layout and
 * many text and divider views. bind makes 38 ID lookups in a fixed order and casts the root to
 * CoordinatorLayout after the sixteenth. The first null lookup drops out of the nesting and raises
 * the missing-view exception. When all lookups succeed, the private constructor receives 40
 * references in which the root appears twice. getRoot then returns the root stored in rootView.
 */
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

import com.alsaria.zap.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.NotificationComponentView;

/**
 * Every field is final and assigned once by the private constructor. bind calls that constructor
 * only after all 38 lookups are non-null, so no public field is null on a returned binding.
 */
public final class CoordinatorScreenBinding7 implements ViewBinding {
    /**
     * actionButton is a ButtonComponent found under R.id.button_list3_action_button, an ID
     * carrying another layout's prefix. It is the second lookup.
     */
    public final ButtonComponent actionButton;
    /**
     * amountText comes from R.id.coordinator_screen7_amount_text, while balanceText, the next
     * lookup, comes from the unprefixed R.id.balance_text.
     */
    public final TextView amountText;
    /**
     * appBar is the first view looked up. A layout without R.id.app_bar is therefore reported
     * before any other missing view, whatever else is absent.
     */
    public final AppBarLayout appBar;
    public final TextView balanceText;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * contentLayout is a ConstraintLayout found under R.id.coordinator_screen7_content_layout. It
     * is a descendant of the root, not the root itself.
     */
    public final ConstraintLayout contentLayout;
    /**
     * contentText reads the unprefixed R.id.content_text and is the fourth lookup.
     */
    public final TextView contentText;
    /**
     * coordinatorLayout holds the same object as rootView, because bind passes the cast root for
     * both parameters. Code that reads either field gets the root of this layout.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final TextView dateText;
    public final TextView detailEightText;
    public final TextView detailElevenText;
    public final TextView detailFiveText;
    public final TextView detailFourText;
    public final TextView detailNineText;
    /**
     * detailOneText through detailElevenText are eleven TextViews. Their IDs mix generic names
     * (text2, text4, text5, value_text) with names that match the fields, so a field's number is
     * no guide to its ID.
     */
    public final TextView detailOneText;
    public final TextView detailSevenText;
    public final TextView detailSixText;
    public final TextView detailTenText;
    public final TextView detailThreeText;
    public final TextView detailTwoText;
    /**
     * The six divider fields are typed as plain View because bind stores findChildViewById results
     * for them without a cast. Any view class under the right ID is accepted, and only absence
     * fails those lookups.
     */
    public final View dividerFive;
    public final View dividerFour;
    public final View dividerOne;
    public final View dividerSix;
    public final View dividerThree;
    public final View dividerTwo;
    /**
     * firstImage and secondImage are ImageViews from R.id.first_image and R.id.second_image,
     * looked up in that order as the ninth and tenth lookups.
     */
    public final ImageView firstImage;
    /**
     * firstRecyclerView comes from the unprefixed R.id.first_recycler_view, and secondRecyclerView
     * from an ID prefixed for this screen. The second one is the last lookup before the root cast.
     */
    public final RecyclerView firstRecyclerView;
    public final TextView footerText;
    public final NotificationComponentView notificationView;
    /**
     * pager is the thirty-eighth and last lookup, so its absence is reported only when the other
     * 37 lookups all succeeded.
     */
    public final ViewPager pager;
    /**
     * Private root behind getRoot; it holds the same object as coordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    /**
     * scrollView is the first lookup after the root is cast, under
     * R.id.coordinator_screen7_scroll_view.
     */
    public final NestedScrollView scrollView;
    public final ImageView secondImage;
    public final RecyclerView secondRecyclerView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final FlexboxLayout tagsLayout;
    /**
     * titleText comes from R.id.coordinator_screen7_title_text, the third lookup.
     */
    public final TextView titleText;
    /**
     * toolbar is the thirty-sixth lookup, under the R.id.toolbar ID that the other bindings in
     * this package share. It is a separate view from collapsingToolbar.
     */
    public final MaterialToolbar toolbar;

    /**
     * The forty parameters are in a different order from the field declarations, and most share
     * the TextView or View type. The argument list in bind must follow this order exactly:
     * swapping two TextViews compiles and binds the wrong view to each field.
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

    // Looks up every required child view; viewId holds the ID reported when one is missing.
    public static CoordinatorScreenBinding7 bind(View root) {
        // viewId is set to an ID before each lookup. When a lookup returns null, control falls through
        // every enclosing if to the throw, and viewId still names the view that failed. Only the first
        // missing view is reported, even if later ones are also absent.
        int viewId = R.id.app_bar;
        // Each typed lookup is followed by a cast. If a view is present under the ID but has a
        // different class, the cast throws ClassCastException, and the missing-view exception
        // below is never reached.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar);
        if (appBar != null) {
            viewId = R.id.button_list3_action_button;
            // Example: if app_bar is found but this ID is not, viewId was just set to
            // R.id.button_list3_action_button. The null test fails, control leaves every enclosing
            // block, and the message ends with that ID's resource name.
            ButtonComponent actionButton = (ButtonComponent) ViewBindings.findChildViewById(root, R.id.button_list3_action_button);
            if (actionButton != null) {
                viewId = R.id.coordinator_screen7_title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.coordinator_screen7_title_text);
                if (titleText != null) {
                    viewId = R.id.content_text;
                    TextView contentText = (TextView) ViewBindings.findChildViewById(root, R.id.content_text);
                    if (contentText != null) {
                        viewId = R.id.divider_one;
                        // The four numbered divider lookups are uncast, so a ClassCastException
                        // cannot come from them. Only a null result stops the chain here.
                        View dividerOne = ViewBindings.findChildViewById(root, R.id.divider_one);
                        if (dividerOne != null) {
                            viewId = R.id.divider_two;
                            View dividerTwo = ViewBindings.findChildViewById(root, R.id.divider_two);
                            if (dividerTwo != null) {
                                viewId = R.id.divider_three;
                                View dividerThree = ViewBindings.findChildViewById(root, R.id.divider_three);
                                if (dividerThree != null) {
                                    viewId = R.id.divider_four;
                                    View dividerFour = ViewBindings.findChildViewById(root, R.id.divider_four);
                                    if (dividerFour != null) {
                                        viewId = R.id.first_image;
                                        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(root, R.id.first_image);
                                        if (firstImage != null) {
                                            viewId = R.id.second_image;
                                            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(root, R.id.second_image);
                                            if (secondImage != null) {
                                                viewId = R.id.collapsing_toolbar;
                                                // The collapsing layout is found here as the
                                                // eleventh lookup. The MaterialToolbar is found much
                                                // later under R.id.toolbar, so each can fail on its
                                                // own.
                                                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(root, R.id.collapsing_toolbar);
                                                if (collapsingToolbar != null) {
                                                    viewId = R.id.coordinator_screen7_content_layout;
                                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.coordinator_screen7_content_layout);
                                                    if (contentLayout != null) {
                                                        viewId = R.id.tags_layout;
                                                        // The cast needs the view under R.id.tags_layout to
                                                        // be a FlexboxLayout, from the flexbox library
                                                        // imported above, or a subclass of it.
                                                        FlexboxLayout tagsLayout = (FlexboxLayout) ViewBindings.findChildViewById(root, R.id.tags_layout);
                                                        if (tagsLayout != null) {
                                                            viewId = R.id.notification_view;
                                                            // NotificationComponentView is a view class of this
                                                            // app. The cast needs the view inflated under
                                                            // R.id.notification_view to be of that class or a
                                                            // subclass.
                                                            NotificationComponentView notificationView = (NotificationComponentView) ViewBindings.findChildViewById(root, R.id.notification_view);
                                                            if (notificationView != null) {
                                                                viewId = R.id.first_recycler_view;
                                                                RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.first_recycler_view);
                                                                if (firstRecyclerView != null) {
                                                                    viewId = R.id.coordinator_screen7_second_recycler_view;
                                                                    // This is the sixteenth lookup. If it succeeds, the
                                                                    // root cast below runs before the remaining
                                                                    // twenty-two lookups.
                                                                    RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.coordinator_screen7_second_recycler_view);
                                                                    if (secondRecyclerView != null) {
                                                                        // The root itself is cast, not looked up, so viewId is
                                                                        // not updated for it. A root that is not a
                                                                        // CoordinatorLayout fails with ClassCastException
                                                                        // here. That only happens after every lookup above
                                                                        // has succeeded, and the message carries no resource
                                                                        // name.
                                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                                                        viewId = R.id.coordinator_screen7_scroll_view;
                                                                        // The lookups after the root cast still search from
                                                                        // root rather than from the cast coordinatorLayout,
                                                                        // although both refer to the same object.
                                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.coordinator_screen7_scroll_view);
                                                                        if (scrollView != null) {
                                                                            viewId = R.id.divider_view;
                                                                            // dividerFive is bound to R.id.divider_view rather
                                                                            // than to a numbered divider ID like the other five
                                                                            // dividers.
                                                                            View dividerFive = ViewBindings.findChildViewById(root, R.id.divider_view);
                                                                            if (dividerFive != null) {
                                                                                viewId = R.id.text1;
                                                                                // subtitleText reads R.id.text1. The later
                                                                                // detailOneText, detailThreeText and detailFourText
                                                                                // likewise use R.id.text2, R.id.text4 and
                                                                                // R.id.text5.
                                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.text1);
                                                                                if (subtitleText != null) {
                                                                                    viewId = R.id.coordinator_screen7_status_text;
                                                                                    // Of the text views in this run, statusText,
                                                                                    // dateText, amountText and footerText carry this
                                                                                    // screen's ID prefix. balanceText and the detail
                                                                                    // views do not.
                                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(root, R.id.coordinator_screen7_status_text);
                                                                                    if (statusText != null) {
                                                                                        viewId = R.id.coordinator_screen7_date_text;
                                                                                        TextView dateText = (TextView) ViewBindings.findChildViewById(root, R.id.coordinator_screen7_date_text);
                                                                                        if (dateText != null) {
                                                                                            viewId = R.id.coordinator_screen7_amount_text;
                                                                                            TextView amountText = (TextView) ViewBindings.findChildViewById(root, R.id.coordinator_screen7_amount_text);
                                                                                            if (amountText != null) {
                                                                                                viewId = R.id.balance_text;
                                                                                                TextView balanceText = (TextView) ViewBindings.findChildViewById(root, R.id.balance_text);
                                                                                                if (balanceText != null) {
                                                                                                    viewId = R.id.text2;
                                                                                                    TextView detailOneText = (TextView) ViewBindings.findChildViewById(root, R.id.text2);
                                                                                                    if (detailOneText != null) {
                                                                                                        viewId = R.id.detail_two_text;
                                                                                                        // detailTwoText and detailFiveText through
                                                                                                        // detailNineText use IDs named after their fields,
                                                                                                        // unlike the text-numbered IDs around them.
                                                                                                        TextView detailTwoText = (TextView) ViewBindings.findChildViewById(root, R.id.detail_two_text);
                                                                                                        if (detailTwoText != null) {
                                                                                                            viewId = R.id.text4;
                                                                                                            TextView detailThreeText = (TextView) ViewBindings.findChildViewById(root, R.id.text4);
                                                                                                            if (detailThreeText != null) {
                                                                                                                viewId = R.id.text5;
                                                                                                                TextView detailFourText = (TextView) ViewBindings.findChildViewById(root, R.id.text5);
                                                                                                                if (detailFourText != null) {
                                                                                                                    viewId = R.id.detail_five_text;
                                                                                                                    TextView detailFiveText = (TextView) ViewBindings.findChildViewById(root, R.id.detail_five_text);
                                                                                                                    if (detailFiveText != null) {
                                                                                                                        viewId = R.id.detail_six_text;
                                                                                                                        TextView detailSixText = (TextView) ViewBindings.findChildViewById(root, R.id.detail_six_text);
                                                                                                                        if (detailSixText != null) {
                                                                                                                            viewId = R.id.detail_seven_text;
                                                                                                                            TextView detailSevenText = (TextView) ViewBindings.findChildViewById(root, R.id.detail_seven_text);
                                                                                                                            if (detailSevenText != null) {
                                                                                                                                viewId = R.id.detail_eight_text;
                                                                                                                                TextView detailEightText = (TextView) ViewBindings.findChildViewById(root, R.id.detail_eight_text);
                                                                                                                                if (detailEightText != null) {
                                                                                                                                    viewId = R.id.detail_nine_text;
                                                                                                                                    TextView detailNineText = (TextView) ViewBindings.findChildViewById(root, R.id.detail_nine_text);
                                                                                                                                    if (detailNineText != null) {
                                                                                                                                        viewId = R.id.value_text;
                                                                                                                                        // detailTenText uses R.id.value_text, the same ID
                                                                                                                                        // that other bindings in this package use for their
                                                                                                                                        // own text views, so the field name does not follow
                                                                                                                                        // the ID.
                                                                                                                                        TextView detailTenText = (TextView) ViewBindings.findChildViewById(root, R.id.value_text);
                                                                                                                                        if (detailTenText != null) {
                                                                                                                                            viewId = R.id.detail_eleven_text;
                                                                                                                                            TextView detailElevenText = (TextView) ViewBindings.findChildViewById(root, R.id.detail_eleven_text);
                                                                                                                                            if (detailElevenText != null) {
                                                                                                                                                viewId = R.id.coordinator_screen7_footer_text;
                                                                                                                                                // footerText is the thirty-fifth lookup, under this
                                                                                                                                                // screen's prefixed footer ID.
                                                                                                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(root, R.id.coordinator_screen7_footer_text);
                                                                                                                                                if (footerText != null) {
                                                                                                                                                    viewId = R.id.toolbar;
                                                                                                                                                    // The cast requires the view under the shared
                                                                                                                                                    // R.id.toolbar to be a MaterialToolbar in this
                                                                                                                                                    // layout.
                                                                                                                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                        viewId = R.id.divider_six;
                                                                                                                                                        // dividerSix comes from R.id.divider_six and, like
                                                                                                                                                        // the other dividers, takes no cast.
                                                                                                                                                        View dividerSix = ViewBindings.findChildViewById(root, R.id.divider_six);
                                                                                                                                                        if (dividerSix != null) {
                                                                                                                                                            viewId = R.id.pager;
                                                                                                                                                            // The cast requires
                                                                                                                                                            // androidx.viewpager.widget.ViewPager or a subclass
                                                                                                                                                            // under R.id.pager.
                                                                                                                                                            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(root, R.id.pager);
                                                                                                                                                            if (pager != null) {
                                                                                                                                                                // coordinatorLayout is passed twice, matching the
                                                                                                                                                                // constructor's first parameter (rootView) and its
                                                                                                                                                                // eighteenth (coordinatorLayout).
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
        // This is reached only when a lookup returned null. getResourceName turns viewId into a
        // readable "package:type/name" for the message. If viewId were not a known resource ID, that
        // call would itself throw Resources.NotFoundException instead of this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers
     * need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
