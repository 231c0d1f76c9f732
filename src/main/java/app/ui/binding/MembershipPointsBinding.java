package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.MesraPointsWithMembershipView;

/**
 * Binds the membership points screen. Every required child is found by ID, and the root doubles as
 * coordinatorLayout.
 */
public final class MembershipPointsBinding implements ViewBinding {
    public final LinearLayout actionsLayout;
    public final LottieAnimationView animationView;
    public final ImageView avatarImage;
    public final ConstraintLayout bodyLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final View divider;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final InfoCardView infoCard;
    public final MesraPointsWithMembershipView pointsView;
    /**
     * The same object as coordinatorLayout, because bind passes the cast root for both.
     */
    private final CoordinatorLayout rootLayout;
    public final NestedScrollView scrollView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, and its argument list must follow this parameter order. Several
     * ConstraintLayout and TextView parameters are adjacent, so a swap compiles unnoticed.
     */
    private MembershipPointsBinding(CoordinatorLayout rootView, ImageView avatarImage, ConstraintLayout headerLayout, LinearLayout actionsLayout, ConstraintLayout bodyLayout, CoordinatorLayout coordinatorLayout, ConstraintLayout footerLayout, LottieAnimationView animationView, NestedScrollView scrollView, TextView titleText, TextView subtitleText, MaterialToolbar toolbar, MesraPointsWithMembershipView pointsView, InfoCardView infoCard, View divider) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.actionsLayout = actionsLayout;
        this.bodyLayout = bodyLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.footerLayout = footerLayout;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.pointsView = pointsView;
        this.infoCard = infoCard;
        this.divider = divider;
    }

    // Looks up every required child view; i holds the ID reported when one is missing.
    public static MembershipPointsBinding bind(View root) {
        // Each lookup first records its ID in i, so a failure reports exactly which view was
        // missing. Only the first missing view is named.
        int i = 2131363453;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(root, 2131363453);
        if (avatarImage != null) {
            i = 2131363814;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131363814);
            if (headerLayout != null) {
                i = 2131363940;
                LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131363940);
                if (actionsLayout != null) {
                    i = 2131363953;
                    ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131363953);
                    if (bodyLayout != null) {
                        // The root is cast partway through the chain without updating i. A wrong
                        // root type throws ClassCastException here, but only if the four lookups
                        // above succeeded.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                        i = 2131364199;
                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131364199);
                        if (footerLayout != null) {
                            i = 2131364333;
                            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, 2131364333);
                            if (animationView != null) {
                                i = 2131365043;
                                // The scroll view is a child found by ID, not the root.
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, 2131365043);
                                if (scrollView != null) {
                                    i = 2131365591;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131365591);
                                    if (titleText != null) {
                                        i = 2131366179;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, 2131366179);
                                        if (subtitleText != null) {
                                            i = 2131366341;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, 2131366341);
                                            if (toolbar != null) {
                                                i = 2131366517;
                                                MesraPointsWithMembershipView pointsView = (MesraPointsWithMembershipView) ViewBindings.findChildViewById(root, 2131366517);
                                                if (pointsView != null) {
                                                    i = 2131366519;
                                                    InfoCardView infoCard = (InfoCardView) ViewBindings.findChildViewById(root, 2131366519);
                                                    if (infoCard != null) {
                                                        i = 2131366523;
                                                        // The divider is kept as plain View, so any widget
                                                        // under this ID satisfies it.
                                                        View divider = ViewBindings.findChildViewById(root, 2131366523);
                                                        if (divider != null) {
                                                            // coordinatorLayout is passed twice, as the private
                                                            // root and the public field, so both refer to one
                                                            // instance.
                                                            return new MembershipPointsBinding(coordinatorLayout, avatarImage, headerLayout, actionsLayout, bodyLayout, coordinatorLayout, footerLayout, animationView, scrollView, titleText, subtitleText, toolbar, pointsView, infoCard, divider);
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
        // Reached only when a lookup returns null. A value of i that is not a known resource makes
        // getResourceName throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }
}
