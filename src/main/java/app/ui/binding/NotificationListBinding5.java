/*
 * Collects the 22 required child views of a ConstraintLayout root, among them a RecyclerView, a
 * NotificationComponentView and two card views, into one object of final fields. bind builds it
 * from a view the caller has already inflated. It checks each child in a fixed order with one
 * nested null test per view, and calls the private constructor only when all are present. viewId
 * records the ID being tried, so the NullPointerException at the end names the first absent child
 * and not a later one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsaria.zap.R;
import com.google.android.material.card.MaterialCardView;
import com.alsaria.zap.ui.view.NotificationComponentView;

public final class NotificationListBinding5 implements ViewBinding {
    public final MaterialCardView cardView;

    public final ConstraintLayout headerLayout;

    /**
     * bind fills this from R.id.button_list3_action_button, which must therefore be a
     * ConstraintLayout in this layout.
     */
    public final ConstraintLayout bodyLayout;

    public final ImageView iconFive;

    public final ImageView iconFour;

    public final ImageView iconOne;

    public final ImageView iconSix;

    /**
     * bind fills this from R.id.linear_image_icon_image.
     */
    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final TextView labelFour;

    /**
     * bind fills this from R.id.constraint_toolbar_label_text.
     */
    public final TextView labelOne;

    public final TextView labelThree;

    public final TextView labelTwo;

    /**
     * Only the reference is stored. bind sets no adapter or layout manager on it, so callers must
     * set those before it shows anything.
     */
    public final RecyclerView listView;

    /**
     * bind casts the view found under R.id.notification to this app view type, so that ID must
     * name a NotificationComponentView inside this root.
     */
    public final NotificationComponentView notificationView;

    public final ConstraintLayout panelLayout;

    public final ConstraintLayout actionLayout;

    /**
     * A plain androidx CardView, kept apart from the MaterialCardView held in cardView.
     */
    public final CardView shadowCard;

    public final LinearLayout footerLayout;

    public final LinearLayout rowOne;

    public final LinearLayout rowThree;

    public final LinearLayout rowTwo;

    /**
     * Private, so callers reach the outermost view through getRoot. bind casts the given view to
     * ConstraintLayout to fill it.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Takes 23 views, the root first and then the 22 children in the order bind finds them. Only
     * bind calls it, after every lookup has succeeded, so no argument is null.
     */
    private NotificationListBinding5(ConstraintLayout rootView,
            ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
            MaterialCardView cardView, ImageView iconOne,
            ImageView iconTwo, ImageView iconThree, ImageView iconFour,
            ImageView iconFive, ImageView iconSix,
            CardView shadowCard, LinearLayout footerLayout,
            ConstraintLayout panelLayout, ConstraintLayout actionLayout,
            LinearLayout rowOne, LinearLayout rowTwo,
            LinearLayout rowThree, NotificationComponentView notificationView,
            RecyclerView listView, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour) {
        this.rootLayout = rootView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.cardView = cardView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.shadowCard = shadowCard;
        this.footerLayout = footerLayout;
        this.panelLayout = panelLayout;
        this.actionLayout = actionLayout;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.notificationView = notificationView;
        this.listView = listView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    /**
     * Narrows the ViewBinding return type, so callers get a ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each step sets viewId, looks up one ID with ViewBindings.findChildViewById under root, and
     * enters the next level only on a non-null result. Worked case: the children through
     * panel_layout are present but action_layout is not. The test on actionLayout fails, every
     * enclosing if falls through in turn, and the throw reports R.id.action_layout. No later child
     * is searched.
     */
    public static NotificationListBinding5 bind(View root) {
        // The initial value matters. If headerLayout is missing, no reassignment has happened yet,
        // and this is the ID reported.
        int viewId = R.id.notification_list5_header_layout;
        // Each cast is applied to the lookup result at once. A view of the wrong type throws
        // ClassCastException at its own step. A null result passes the cast and is caught by the
        // following check.
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_header_layout);
        if (headerLayout != null) {
            viewId = R.id.button_list3_action_button;
            // bodyLayout comes from the button_list3_action_button ID. Whatever view carries that
            // ID here must be a ConstraintLayout.
            ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.button_list3_action_button);
            if (bodyLayout != null) {
                viewId = R.id.notification_list5_card_view;
                MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.notification_list5_card_view);
                if (cardView != null) {
                    viewId = R.id.icon_one;
                    ImageView iconOne = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_one);
                    if (iconOne != null) {
                        viewId = R.id.icon_two;
                        ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_two);
                        if (iconTwo != null) {
                            viewId = R.id.linear_image_icon_image;
                            // iconThree is read from the linear_image_icon_image ID, not from an
                            // icon_three ID.
                            ImageView iconThree = (ImageView) ViewBindings.findChildViewById(root, R.id.linear_image_icon_image);
                            if (iconThree != null) {
                                viewId = R.id.icon_four;
                                ImageView iconFour = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_four);
                                if (iconFour != null) {
                                    viewId = R.id.icon_five;
                                    ImageView iconFive = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_five);
                                    if (iconFive != null) {
                                        viewId = R.id.icon_six;
                                        ImageView iconSix = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_six);
                                        if (iconSix != null) {
                                            viewId = R.id.notification_list5_shadow_card;
                                            CardView shadowCard = (CardView) ViewBindings.findChildViewById(root, R.id.notification_list5_shadow_card);
                                            if (shadowCard != null) {
                                                viewId = R.id.notification_list5_footer_layout;
                                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_footer_layout);
                                                if (footerLayout != null) {
                                                    viewId = R.id.panel_layout;
                                                    ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.panel_layout);
                                                    if (panelLayout != null) {
                                                        viewId = R.id.action_layout;
                                                        ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.action_layout);
                                                        if (actionLayout != null) {
                                                            viewId = R.id.notification_list5_row_one;
                                                            LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_row_one);
                                                            if (rowOne != null) {
                                                                viewId = R.id.notification_list5_row_two;
                                                                LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_row_two);
                                                                if (rowTwo != null) {
                                                                    viewId = R.id.notification_list5_row_three;
                                                                    LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_row_three);
                                                                    if (rowThree != null) {
                                                                        viewId = R.id.notification;
                                                                        // The cast to the app's NotificationComponentView
                                                                        // happens here, so a view of a different class under
                                                                        // R.id.notification stops bind with
                                                                        // ClassCastException.
                                                                        NotificationComponentView notificationView = (NotificationComponentView) ViewBindings.findChildViewById(root, R.id.notification);
                                                                        if (notificationView != null) {
                                                                            viewId = R.id.notification_list5_list_view;
                                                                            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.notification_list5_list_view);
                                                                            if (listView != null) {
                                                                                viewId = R.id.constraint_toolbar_label_text;
                                                                                // labelOne is read from
                                                                                // constraint_toolbar_label_text, while the other
                                                                                // three labels use notification_list5 IDs.
                                                                                TextView labelOne = (TextView) ViewBindings.findChildViewById(root, R.id.constraint_toolbar_label_text);
                                                                                if (labelOne != null) {
                                                                                    viewId = R.id.notification_list5_label_two;
                                                                                    TextView labelTwo = (TextView) ViewBindings.findChildViewById(root, R.id.notification_list5_label_two);
                                                                                    if (labelTwo != null) {
                                                                                        viewId = R.id.notification_list5_label_three;
                                                                                        TextView labelThree = (TextView) ViewBindings.findChildViewById(root, R.id.notification_list5_label_three);
                                                                                        if (labelThree != null) {
                                                                                            viewId = R.id.notification_list5_label_four;
                                                                                            TextView labelFour = (TextView) ViewBindings.findChildViewById(root, R.id.notification_list5_label_four);
                                                                                            if (labelFour != null) {
                                                                                                // The root is cast to ConstraintLayout only here,
                                                                                                // after all 22 children were found.
                                                                                                return new NotificationListBinding5((ConstraintLayout) root, headerLayout, bodyLayout, cardView, iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, shadowCard, footerLayout, panelLayout, actionLayout, rowOne, rowTwo, rowThree, notificationView, listView, labelOne, labelTwo, labelThree, labelFour);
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
        // The single fall-through target for all 22 checks. getResourceName turns viewId into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
