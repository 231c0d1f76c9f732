package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.InternetOutageView;
import com.alsaria.zap.ui.view.SavingMotionLayout;

/**
 * Holds the views of one inflated layout whose root is a CoordinatorLayout. Every field is
 * non-null once constructed, because bind throws before the constructor runs if any required child
 * is missing.
 */
public final class OutageHomeBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final View overlay;
    public final TextView headerText;
    public final ImageView closeIcon;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView statusIcon;
    public final ImageView infoIcon;
    public final LinearLayout topCard;
    public final LinearLayout bottomCard;
    public final ConstraintLayout headerContainer;
    public final ConstraintLayout contentContainer;
    public final LinearLayout footerContainer;
    /**
     * This is a nested binding built from an included layout, not a raw view. Its own bind checks
     * that layout's children.
     */
    public final NotificationListBinding5 includedItem;
    public final SavingMotionLayout topMotionLayout;
    public final SavingMotionLayout middleMotionLayout;
    public final SavingMotionLayout bottomMotionLayout;
    public final RelativeLayout listContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView messageText;
    public final TextView valueText;
    public final TextView footerText;
    public final MaterialToolbar toolbar;
    public final InternetOutageView internetOutageView;

    /**
     * The parameter order must match the single call in bind. Several arguments share a type, so a
     * swapped pair still compiles but wires the wrong view to a field.
     */
    private OutageHomeBinding(CoordinatorLayout rootView, View overlay, TextView headerText, ImageView closeIcon, ImageView leftIcon, ImageView rightIcon, ImageView statusIcon, ImageView infoIcon, LinearLayout topCard, LinearLayout bottomCard, ConstraintLayout headerContainer, ConstraintLayout contentContainer, LinearLayout footerContainer, NotificationListBinding5 includedItem, SavingMotionLayout topMotionLayout, SavingMotionLayout middleMotionLayout, SavingMotionLayout bottomMotionLayout, RelativeLayout listContainer, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView titleText, TextView subtitleText, TextView descriptionText, TextView messageText, TextView valueText, TextView footerText, MaterialToolbar toolbar, InternetOutageView internetOutageView) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.headerText = headerText;
        this.closeIcon = closeIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusIcon = statusIcon;
        this.infoIcon = infoIcon;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.includedItem = includedItem;
        this.topMotionLayout = topMotionLayout;
        this.middleMotionLayout = middleMotionLayout;
        this.bottomMotionLayout = bottomMotionLayout;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.messageText = messageText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.internetOutageView = internetOutageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent.
     * Only the first missing ID is ever reported, even if several are absent.
     */
    public static OutageHomeBinding bind(View view) {
        // i always holds the ID currently being looked up. On a failed check control falls through
        // to the throw with i naming that view, so each assignment must stay just before its
        // matching lookup.
        int i = R.id.overlay;
        // The lookup does not cast the result, so any view type is accepted for this overlay.
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.overlay);
        if (findChildViewById != null) {
            i = R.id.outage_home_header_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_header_text);
            if (textView != null) {
                i = R.id.outage_home_close_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.outage_home_close_icon);
                if (imageView != null) {
                    i = R.id.outage_home_left_icon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.outage_home_left_icon);
                    if (imageView2 != null) {
                        i = R.id.right_icon;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.right_icon);
                        if (imageView3 != null) {
                            i = R.id.status_icon;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.status_icon);
                            if (imageView4 != null) {
                                i = R.id.info_icon;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.info_icon);
                                if (imageView5 != null) {
                                    i = R.id.outage_home_top_card;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.outage_home_top_card);
                                    if (linearLayout != null) {
                                        i = R.id.outage_home_bottom_card;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.outage_home_bottom_card);
                                        if (linearLayout2 != null) {
                                            i = R.id.outage_home_header_container;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.outage_home_header_container);
                                            if (constraintLayout != null) {
                                                i = R.id.outage_home_content_container;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.outage_home_content_container);
                                                if (constraintLayout2 != null) {
                                                    i = R.id.outage_home_footer_container;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.outage_home_footer_container);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.included_item;
                                                        // The included layout is found as a plain view, and
                                                        // its children are bound separately on the next
                                                        // line.
                                                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.included_item);
                                                        if (findChildViewById2 != null) {
                                                            // If the included layout lacks its own children, the
                                                            // exception comes from this nested bind and not from
                                                            // the throw below. In that case i still holds the
                                                            // include ID.
                                                            NotificationListBinding5 bind = NotificationListBinding5.bind(findChildViewById2);
                                                            i = R.id.top_motion_layout;
                                                            SavingMotionLayout savingMotionLayout = (SavingMotionLayout) ViewBindings.findChildViewById(view, R.id.top_motion_layout);
                                                            if (savingMotionLayout != null) {
                                                                i = R.id.middle_motion_layout;
                                                                SavingMotionLayout savingMotionLayout2 = (SavingMotionLayout) ViewBindings.findChildViewById(view, R.id.middle_motion_layout);
                                                                if (savingMotionLayout2 != null) {
                                                                    i = R.id.bottom_motion_layout;
                                                                    SavingMotionLayout savingMotionLayout3 = (SavingMotionLayout) ViewBindings.findChildViewById(view, R.id.bottom_motion_layout);
                                                                    if (savingMotionLayout3 != null) {
                                                                        i = R.id.list_container;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.list_container);
                                                                        if (relativeLayout != null) {
                                                                            i = R.id.outage_home_recycler_view;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.outage_home_recycler_view);
                                                                            if (recyclerView != null) {
                                                                                i = R.id.refresher;
                                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresher);
                                                                                if (swipeRefreshLayout != null) {
                                                                                    i = R.id.outage_home_title_text;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_title_text);
                                                                                    if (textView2 != null) {
                                                                                        i = R.id.checkable_item10_title;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.checkable_item10_title);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.outage_home_description_text;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_description_text);
                                                                                            if (textView4 != null) {
                                                                                                i = R.id.outage_home_message_text;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_message_text);
                                                                                                if (textView5 != null) {
                                                                                                    i = R.id.outage_home_value_text;
                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_value_text);
                                                                                                    if (textView6 != null) {
                                                                                                        i = R.id.outage_home_footer_text;
                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_footer_text);
                                                                                                        if (textView7 != null) {
                                                                                                            i = R.id.toolbar;
                                                                                                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                            if (materialToolbar != null) {
                                                                                                                i = R.id.outage_view;
                                                                                                                // This is the last required child. Only when it is
                                                                                                                // present does the method build the binding.
                                                                                                                InternetOutageView internetOutageView = (InternetOutageView) ViewBindings.findChildViewById(view, R.id.outage_view);
                                                                                                                if (internetOutageView != null) {
                                                                                                                    // The root is cast without a check, so a view that
                                                                                                                    // is not a CoordinatorLayout fails here with
                                                                                                                    // ClassCastException rather than the missing-view
                                                                                                                    // message.
                                                                                                                    return new OutageHomeBinding((CoordinatorLayout) view, findChildViewById, textView, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, linearLayout2, constraintLayout, constraintLayout2, linearLayout3, bind, savingMotionLayout, savingMotionLayout2, savingMotionLayout3, relativeLayout, recyclerView, swipeRefreshLayout, textView2, textView3, textView4, textView5, textView6, textView7, materialToolbar, internetOutageView);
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
        // This is reached only when a lookup returned null. getResourceName turns i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
