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
        int i = 2131362388;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362388);
        if (constraintLayout != null) {
            i = 2131362435;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362435);
            if (constraintLayout2 != null) {
                i = 2131362588;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(root, 2131362588);
                if (materialCardView != null) {
                    i = 2131363329;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131363329);
                    if (imageView != null) {
                        i = 2131363330;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, 2131363330);
                        if (imageView2 != null) {
                            i = 2131363342;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, 2131363342);
                            if (imageView3 != null) {
                                i = 2131363459;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(root, 2131363459);
                                if (imageView4 != null) {
                                    i = 2131363501;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(root, 2131363501);
                                    if (imageView5 != null) {
                                        i = 2131363582;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(root, 2131363582);
                                        if (imageView6 != null) {
                                            i = 2131363759;
                                            CardView cardView = (CardView) ViewBindings.findChildViewById(root, 2131363759);
                                            if (cardView != null) {
                                                i = 2131363772;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131363772);
                                                if (linearLayout != null) {
                                                    i = 2131363776;
                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131363776);
                                                    if (constraintLayout3 != null) {
                                                        i = 2131363870;
                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131363870);
                                                        if (constraintLayout4 != null) {
                                                            i = 2131363978;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, 2131363978);
                                                            if (linearLayout2 != null) {
                                                                i = 2131364032;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, 2131364032);
                                                                if (linearLayout3 != null) {
                                                                    i = 2131364033;
                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(root, 2131364033);
                                                                    if (linearLayout4 != null) {
                                                                        i = 2131364506;
                                                                        NotificationComponentView notificationComponentView = (NotificationComponentView) ViewBindings.findChildViewById(root, 2131364506);
                                                                        if (notificationComponentView != null) {
                                                                            i = 2131364879;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131364879);
                                                                            if (recyclerView != null) {
                                                                                i = 2131365299;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131365299);
                                                                                if (textView != null) {
                                                                                    i = 2131365595;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, 2131365595);
                                                                                    if (textView2 != null) {
                                                                                        i = 2131365877;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(root, 2131365877);
                                                                                        if (textView3 != null) {
                                                                                            i = 2131365949;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(root, 2131365949);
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
