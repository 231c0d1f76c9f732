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
        int i = R.id.notification_list5_header_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_header_layout);
        if (constraintLayout != null) {
            i = R.id.button_list3_action_button;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.button_list3_action_button);
            if (constraintLayout2 != null) {
                i = R.id.notification_list5_card_view;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.notification_list5_card_view);
                if (materialCardView != null) {
                    i = R.id.icon_one;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_one);
                    if (imageView != null) {
                        i = R.id.icon_two;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_two);
                        if (imageView2 != null) {
                            i = R.id.linear_image_icon_image;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, R.id.linear_image_icon_image);
                            if (imageView3 != null) {
                                i = R.id.icon_four;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_four);
                                if (imageView4 != null) {
                                    i = R.id.icon_five;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_five);
                                    if (imageView5 != null) {
                                        i = R.id.icon_six;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_six);
                                        if (imageView6 != null) {
                                            i = R.id.notification_list5_shadow_card;
                                            CardView cardView = (CardView) ViewBindings.findChildViewById(root, R.id.notification_list5_shadow_card);
                                            if (cardView != null) {
                                                i = R.id.notification_list5_footer_layout;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_footer_layout);
                                                if (linearLayout != null) {
                                                    i = R.id.panel_layout;
                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.panel_layout);
                                                    if (constraintLayout3 != null) {
                                                        i = R.id.action_layout;
                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.action_layout);
                                                        if (constraintLayout4 != null) {
                                                            i = R.id.notification_list5_row_one;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_row_one);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.notification_list5_row_two;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_row_two);
                                                                if (linearLayout3 != null) {
                                                                    i = R.id.notification_list5_row_three;
                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.notification_list5_row_three);
                                                                    if (linearLayout4 != null) {
                                                                        i = R.id.notification;
                                                                        NotificationComponentView notificationComponentView = (NotificationComponentView) ViewBindings.findChildViewById(root, R.id.notification);
                                                                        if (notificationComponentView != null) {
                                                                            i = R.id.notification_list5_list_view;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.notification_list5_list_view);
                                                                            if (recyclerView != null) {
                                                                                i = R.id.constraint_toolbar_label_text;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.constraint_toolbar_label_text);
                                                                                if (textView != null) {
                                                                                    i = R.id.notification_list5_label_two;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.notification_list5_label_two);
                                                                                    if (textView2 != null) {
                                                                                        i = R.id.notification_list5_label_three;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.notification_list5_label_three);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.notification_list5_label_four;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(root, R.id.notification_list5_label_four);
                                                                                            if (textView4 != null) {
                                                                                                // Argument order follows the lookup order above, and
                                                                                                // it is the order the constructor expects.
                                                                                                return new NotificationListBinding5((ConstraintLayout) root, constraintLayout, constraintLayout2, materialCardView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, cardView, linearLayout, constraintLayout3, constraintLayout4, linearLayout2, linearLayout3, linearLayout4, notificationComponentView, recyclerView, textView, textView2, textView3, textView4);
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
