/*
 * Turns an inflated outage home layout with a CoordinatorLayout root into 27 typed references.
 * These cover text views, icons, cards, containers, three SavingMotionLayouts, a RecyclerView, a
 * SwipeRefreshLayout, a MaterialToolbar, an InternetOutageView and the binding of an included
 * sub-layout. bind checks the children one at a time, each lookup nested inside the success of the
 * one before, and constructs the binding only after the last check passes. The included sub-layout
 * is bound by NotificationListBinding5.bind in the middle of that chain, so a fault inside it also
 * stops this bind. There is no inflate method; callers pass in a view they already inflated.
 */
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
 * Every public field is final and assigned only by the private constructor, which only bind calls
 * after all its null checks pass. Any instance a caller holds therefore refers to 27 existing
 * views or bindings, and none can later be pointed at another view.
 */
public final class OutageHomeBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    /**
     * overlay is kept as a plain View because its lookup is stored without a cast; any view class
     * with ID overlay is accepted, and callers need their own cast for anything beyond View
     * methods.
     */
    public final View overlay;
    public final TextView headerText;
    public final ImageView closeIcon;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView statusIcon;
    public final ImageView infoIcon;
    public final LinearLayout topCard;
    public final LinearLayout bottomCard;
    /**
     * headerContainer and contentContainer are ConstraintLayouts while footerContainer, topCard
     * and bottomCard are LinearLayouts; changing a container's class in the layout requires
     * changing its field type and its cast in bind together.
     */
    public final ConstraintLayout headerContainer;
    public final ConstraintLayout contentContainer;
    public final LinearLayout footerContainer;
    /**
     * includedItem holds the binding built from the view with ID included_item rather than that
     * view itself, so callers reach the included layout's widgets through this object's fields.
     * bind does not return unless NotificationListBinding5.bind returned first.
     */
    public final NotificationListBinding5 includedItem;
    /**
     * The three motion layouts come from top_motion_layout, middle_motion_layout and
     * bottom_motion_layout, the 14th, 15th and 16th lookups in bind.
     */
    public final SavingMotionLayout topMotionLayout;
    public final SavingMotionLayout middleMotionLayout;
    public final SavingMotionLayout bottomMotionLayout;
    public final RelativeLayout listContainer;
    /**
     * bind only finds the RecyclerView; no adapter or layout manager is set on it here, so that is
     * left to whoever holds the binding.
     */
    public final RecyclerView recyclerView;
    /**
     * swipeRefreshLayout is read from the ID refresher, which is the name reported when that child
     * is missing.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleText;
    /**
     * subtitleText is read from checkable_item10_title, an ID not named after this screen; the
     * layout must keep a child with that ID or bind fails with that name in the message.
     */
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView messageText;
    public final TextView valueText;
    public final TextView footerText;
    /**
     * toolbar, overlay, right_icon, status_icon, info_icon and list_container are looked up by IDs
     * without this layout's prefix. A lookup returns the first match it reaches, so each such ID
     * must occur once under this root for the intended view to be bound.
     */
    public final MaterialToolbar toolbar;
    public final InternetOutageView internetOutageView;

    /**
     * Parameter order mirrors the field declarations, and the single call in bind passes its
     * locals in that same order. Because five ImageView and six TextView parameters sit next to
     * each other, swapping two of them would still compile and would quietly store the wrong child
     * in a field, so both places must be changed together.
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
        // Returns the same view that was passed to bind, typed as CoordinatorLayout.
        return this.rootView;
    }

    public static OutageHomeBinding bind(View view) {
        // viewId always holds the ID currently being looked up. On a failed check control falls through
        // to the throw with viewId naming that view, so each assignment must stay just before its
        // matching lookup.
        int viewId = R.id.overlay;
        // This lookup has no cast, so any view class with this ID passes; the result keeps the
        // generic name findChildViewById and becomes the overlay argument of the final constructor
        // call.
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.overlay);
        if (findChildViewById != null) {
            viewId = R.id.outage_home_header_text;
            // From here each child is cast as soon as it is found; a child with the right ID but
            // another class throws ClassCastException on its own line, before its null check and
            // without the missing-view message.
            TextView headerText = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_header_text);
            if (headerText != null) {
                viewId = R.id.outage_home_close_icon;
                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.outage_home_close_icon);
                if (closeIcon != null) {
                    viewId = R.id.outage_home_left_icon;
                    ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.outage_home_left_icon);
                    if (leftIcon != null) {
                        viewId = R.id.right_icon;
                        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.right_icon);
                        if (rightIcon != null) {
                            viewId = R.id.status_icon;
                            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.status_icon);
                            if (statusIcon != null) {
                                viewId = R.id.info_icon;
                                ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.info_icon);
                                if (infoIcon != null) {
                                    viewId = R.id.outage_home_top_card;
                                    LinearLayout topCard = (LinearLayout) ViewBindings.findChildViewById(view, R.id.outage_home_top_card);
                                    if (topCard != null) {
                                        viewId = R.id.outage_home_bottom_card;
                                        LinearLayout bottomCard = (LinearLayout) ViewBindings.findChildViewById(view, R.id.outage_home_bottom_card);
                                        if (bottomCard != null) {
                                            viewId = R.id.outage_home_header_container;
                                            ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.outage_home_header_container);
                                            if (headerContainer != null) {
                                                viewId = R.id.outage_home_content_container;
                                                ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.outage_home_content_container);
                                                if (contentContainer != null) {
                                                    viewId = R.id.outage_home_footer_container;
                                                    LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.outage_home_footer_container);
                                                    if (footerContainer != null) {
                                                        viewId = R.id.included_item;
                                                        // findChildViewById2 is the root of the included
                                                        // layout. Only the binding built from it is stored;
                                                        // the view itself is not kept in a field of this
                                                        // binding.
                                                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.included_item);
                                                        if (findChildViewById2 != null) {
                                                            // If the included layout lacks its own children, the
                                                            // exception comes from this nested bind and not from
                                                            // the throw below. In that case viewId still holds the
                                                            // include ID.
                                                            NotificationListBinding5 includedItem = NotificationListBinding5.bind(findChildViewById2);
                                                            // Lookups from here on run only if the nested bind
                                                            // returned normally. Worked trace: when the include
                                                            // has all its own children but top_motion_layout is
                                                            // absent, viewId moves from included_item to
                                                            // top_motion_layout on this line, and the message
                                                            // names top_motion_layout.
                                                            viewId = R.id.top_motion_layout;
                                                            SavingMotionLayout topMotionLayout = (SavingMotionLayout) ViewBindings.findChildViewById(view, R.id.top_motion_layout);
                                                            if (topMotionLayout != null) {
                                                                viewId = R.id.middle_motion_layout;
                                                                SavingMotionLayout middleMotionLayout = (SavingMotionLayout) ViewBindings.findChildViewById(view, R.id.middle_motion_layout);
                                                                if (middleMotionLayout != null) {
                                                                    viewId = R.id.bottom_motion_layout;
                                                                    SavingMotionLayout bottomMotionLayout = (SavingMotionLayout) ViewBindings.findChildViewById(view, R.id.bottom_motion_layout);
                                                                    if (bottomMotionLayout != null) {
                                                                        viewId = R.id.list_container;
                                                                        // list_container is the 17th lookup; reaching it
                                                                        // means the 16 children before it, including the
                                                                        // whole included layout, were found.
                                                                        RelativeLayout listContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.list_container);
                                                                        if (listContainer != null) {
                                                                            viewId = R.id.outage_home_recycler_view;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.outage_home_recycler_view);
                                                                            if (recyclerView != null) {
                                                                                viewId = R.id.refresher;
                                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresher);
                                                                                if (swipeRefreshLayout != null) {
                                                                                    viewId = R.id.outage_home_title_text;
                                                                                    // Worked count: if outage_home_title_text is the
                                                                                    // only child missing, the 19 lookups before it
                                                                                    // succeed, the included layout's bind has already
                                                                                    // run, viewId is outage_home_title_text, and the
                                                                                    // seven lookups after it never run.
                                                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_title_text);
                                                                                    if (titleText != null) {
                                                                                        viewId = R.id.checkable_item10_title;
                                                                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.checkable_item10_title);
                                                                                        if (subtitleText != null) {
                                                                                            viewId = R.id.outage_home_description_text;
                                                                                            TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_description_text);
                                                                                            if (descriptionText != null) {
                                                                                                viewId = R.id.outage_home_message_text;
                                                                                                TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_message_text);
                                                                                                if (messageText != null) {
                                                                                                    viewId = R.id.outage_home_value_text;
                                                                                                    TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_value_text);
                                                                                                    if (valueText != null) {
                                                                                                        viewId = R.id.outage_home_footer_text;
                                                                                                        TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.outage_home_footer_text);
                                                                                                        if (footerText != null) {
                                                                                                            viewId = R.id.toolbar;
                                                                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                            if (toolbar != null) {
                                                                                                                viewId = R.id.outage_view;
                                                                                                                // The outage view is the 27th and last lookup; when
                                                                                                                // it alone is absent, every earlier child has been
                                                                                                                // found and the include bound, yet nothing is
                                                                                                                // returned and the message names outage_view.
                                                                                                                InternetOutageView internetOutageView = (InternetOutageView) ViewBindings.findChildViewById(view, R.id.outage_view);
                                                                                                                if (internetOutageView != null) {
                                                                                                                    // Only here is the root cast to CoordinatorLayout,
                                                                                                                    // so a root of another class passes all 27 lookups
                                                                                                                    // and then throws ClassCastException. The include's
                                                                                                                    // view is not passed; its binding includedItem fills
                                                                                                                    // the 14th argument place.
                                                                                                                    return new OutageHomeBinding((CoordinatorLayout) view, findChildViewById, headerText, closeIcon, leftIcon, rightIcon, statusIcon, infoIcon, topCard, bottomCard, headerContainer, contentContainer, footerContainer, includedItem, topMotionLayout, middleMotionLayout, bottomMotionLayout, listContainer, recyclerView, swipeRefreshLayout, titleText, subtitleText, descriptionText, messageText, valueText, footerText, toolbar, internetOutageView);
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
        // This is reached only when a lookup returned null. getResourceName turns viewId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
