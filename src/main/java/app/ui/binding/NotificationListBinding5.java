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

/**
 * Binding for a notification list screen with a ConstraintLayout root; it offers no inflate
 * method, so callers must inflate the layout themselves and pass the root to bind.
 */
public final class NotificationListBinding5 implements ViewBinding {
    public final MaterialCardView cardView;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout bodyLayout;

    public final ImageView iconFive;

    public final ImageView iconFour;

    public final ImageView iconOne;

    public final ImageView iconSix;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final TextView labelFour;

    public final TextView labelOne;

    public final TextView labelThree;

    public final TextView labelTwo;

    public final RecyclerView listView;

    public final NotificationComponentView notificationView;

    public final ConstraintLayout panelLayout;

    public final ConstraintLayout actionLayout;

    public final CardView shadowCard;

    public final LinearLayout footerLayout;

    public final LinearLayout rowOne;

    public final LinearLayout rowThree;

    public final LinearLayout rowTwo;

    private final ConstraintLayout rootLayout;

    /**
     * Parameter names do not match the fields they fill; the assignments below set the mapping, so
     * follow them rather than the parameter names when reordering.
     */
    private NotificationListBinding5(ConstraintLayout rootView,
            ConstraintLayout panelLayout, ConstraintLayout labelLayout,
            MaterialCardView cardLayout, ImageView cardIcons,
            ImageView valueIcon, ImageView pillText, ImageView actionIcon,
            ImageView horizontalLayout, ImageView validImage,
            CardView qrCard, LinearLayout footerLayout,
            ConstraintLayout rootPanel, ConstraintLayout mainbodyLayout,
            LinearLayout validLayout, LinearLayout walletLayout,
            LinearLayout txtBounceLayout, NotificationComponentView imageView,
            RecyclerView midPanel, TextView midHead, TextView detailHead,
            TextView editHead, TextView userHead) {
        // Each argument is stored by position, so the argument order in bind must match this
        // constructor exactly or views end up in the wrong fields with no error.
        this.rootLayout = rootView;
        this.headerLayout = panelLayout;
        this.bodyLayout = labelLayout;
        this.cardView = cardLayout;
        this.iconOne = cardIcons;
        this.iconTwo = valueIcon;
        this.iconThree = pillText;
        this.iconFour = actionIcon;
        this.iconFive = horizontalLayout;
        this.iconSix = validImage;
        this.shadowCard = qrCard;
        this.footerLayout = footerLayout;
        this.panelLayout = rootPanel;
        this.actionLayout = mainbodyLayout;
        this.rowOne = validLayout;
        this.rowTwo = walletLayout;
        this.rowThree = txtBounceLayout;
        this.notificationView = imageView;
        this.listView = midPanel;
        this.labelOne = midHead;
        this.labelTwo = detailHead;
        this.labelThree = editHead;
        this.labelFour = userHead;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Resolves twenty-two required children one after another; any null stops the chain and the
     * exception reports that child's ID.
     */
    public static NotificationListBinding5 bind(View root) {
        int viewId = R.id.notification_list5_header_layout;
        ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_header_layout);
        if (panelLayout != null) {
            viewId = R.id.button_list3_action_button;
            ConstraintLayout labelLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.button_list3_action_button);
            if (labelLayout != null) {
                viewId = R.id.notification_list5_card_view;
                MaterialCardView cardLayout = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.notification_list5_card_view);
                if (cardLayout != null) {
                    viewId = R.id.icon_one;
                    ImageView cardIcons = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_one);
                    if (cardIcons != null) {
                        viewId = R.id.icon_two;
                        ImageView valueIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_two);
                        if (valueIcon != null) {
                            viewId = R.id.linear_image_icon_image;
                            ImageView pillText = (ImageView) ViewBindings.findChildViewById(root, R.id.linear_image_icon_image);
                            if (pillText != null) {
                                viewId = R.id.icon_four;
                                ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_four);
                                if (actionIcon != null) {
                                    viewId = R.id.icon_five;
                                    ImageView horizontalLayout = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_five);
                                    if (horizontalLayout != null) {
                                        viewId = R.id.icon_six;
                                        ImageView validImage = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_six);
                                        if (validImage != null) {
                                            viewId = R.id.notification_list5_shadow_card;
                                            CardView qrCard = (CardView) ViewBindings.findChildViewById(root, R.id.notification_list5_shadow_card);
                                            if (qrCard != null) {
                                                viewId = R.id.notification_list5_footer_layout;
                                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_footer_layout);
                                                if (footerLayout != null) {
                                                    viewId = R.id.panel_layout;
                                                    ConstraintLayout rootPanel = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.panel_layout);
                                                    if (rootPanel != null) {
                                                        viewId = R.id.action_layout;
                                                        ConstraintLayout mainbodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.action_layout);
                                                        if (mainbodyLayout != null) {
                                                            viewId = R.id.notification_list5_row_one;
                                                            LinearLayout validLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_row_one);
                                                            if (validLayout != null) {
                                                                viewId = R.id.notification_list5_row_two;
                                                                LinearLayout walletLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_row_two);
                                                                if (walletLayout != null) {
                                                                    viewId = R.id.notification_list5_row_three;
                                                                    LinearLayout txtBounceLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_row_three);
                                                                    if (txtBounceLayout != null) {
                                                                        viewId = R.id.notification;
                                                                        NotificationComponentView imageView = (NotificationComponentView) ViewBindings.findChildViewById(root, R.id.notification);
                                                                        if (imageView != null) {
                                                                            viewId = R.id.notification_list5_list_view;
                                                                            RecyclerView midPanel = (RecyclerView) ViewBindings.findChildViewById(root, R.id.notification_list5_list_view);
                                                                            if (midPanel != null) {
                                                                                viewId = R.id.constraint_toolbar_label_text;
                                                                                TextView midHead = (TextView) ViewBindings.findChildViewById(root, R.id.constraint_toolbar_label_text);
                                                                                if (midHead != null) {
                                                                                    viewId = R.id.notification_list5_label_two;
                                                                                    TextView detailHead = (TextView) ViewBindings.findChildViewById(root, R.id.notification_list5_label_two);
                                                                                    if (detailHead != null) {
                                                                                        viewId = R.id.notification_list5_label_three;
                                                                                        TextView editHead = (TextView) ViewBindings.findChildViewById(root, R.id.notification_list5_label_three);
                                                                                        if (editHead != null) {
                                                                                            viewId = R.id.notification_list5_label_four;
                                                                                            TextView userHead = (TextView) ViewBindings.findChildViewById(root, R.id.notification_list5_label_four);
                                                                                            if (userHead != null) {
                                                                                                // Argument order follows the lookup order above, and
                                                                                                // it is the order the constructor expects.
                                                                                                return new NotificationListBinding5((ConstraintLayout) root, panelLayout, labelLayout, cardLayout, cardIcons, valueIcon, pillText, actionIcon, horizontalLayout, validImage, qrCard, footerLayout, rootPanel, mainbodyLayout, validLayout, walletLayout, txtBounceLayout, imageView, midPanel, midHead, detailHead, editHead, userHead);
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
        // Only the first missing view is named, because later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
