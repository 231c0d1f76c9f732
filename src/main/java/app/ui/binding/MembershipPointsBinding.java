/*
 * Binds a CoordinatorLayout-rooted screen to thirteen child views plus the root, in one call to
 * bind. The child views include header, body and footer layouts, an actions row, an animation, a
 * scroll view, a points view, an info card and a divider. bind looks them up in a fixed order and
 * casts the root to CoordinatorLayout after the fourth lookup. On the first null lookup it leaves
 * the nesting to throw the missing-view exception. When all lookups succeed, the private
 * constructor gets the cast root twice, as rootLayout and as coordinatorLayout, together with the
 * thirteen views found.
 */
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
import com.alsaria.zap.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.MesraPointsWithMembershipView;

/**
 * Instances are built only by bind, after every lookup is non-null, so the public fields of a
 * returned binding are never null.
 */
public final class MembershipPointsBinding implements ViewBinding {
    public final LinearLayout actionsLayout;
    public final LottieAnimationView animationView;
    public final ImageView avatarImage;
    public final ConstraintLayout bodyLayout;
    /**
     * Holds the same object as the private rootLayout, because bind passes the cast root for both.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final View divider;
    /**
     * footerLayout is found under R.id.constraint_layout and headerLayout under
     * R.id.button_screen_content_layout, so neither field name follows its ID.
     */
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    /**
     * infoCard and pointsView are view classes of this app. The casts in bind require the views
     * under their IDs to be those classes or subclasses of them.
     */
    public final InfoCardView infoCard;
    public final MesraPointsWithMembershipView pointsView;
    private final CoordinatorLayout rootLayout;
    public final NestedScrollView scrollView;
    /**
     * titleText is bound to R.id.subtitle_text and subtitleText to
     * R.id.membership_points_subtitle_text, so these field names do not follow their IDs.
     */
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    /**
     * Parameter order differs from the field order, and several parameters share a type: three
     * ConstraintLayouts, two CoordinatorLayouts and two TextViews. The call in bind must keep this
     * exact order, because swapping two same-typed arguments compiles and binds the wrong view.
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

    // Looks up every required child view; viewId holds the ID reported when one is missing.
    public static MembershipPointsBinding bind(View root) {
        // Each lookup first records its ID in viewId, so a failure reports exactly which view was
        // missing. Only the first missing view is named.
        int viewId = R.id.membership_points_avatar_image;
        // If a view is present under an ID but has another class, its cast fails with
        // ClassCastException, and the missing-view message is skipped.
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(root, R.id.membership_points_avatar_image);
        if (avatarImage != null) {
            viewId = R.id.button_screen_content_layout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.button_screen_content_layout);
            if (headerLayout != null) {
                viewId = R.id.actions_layout;
                LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.actions_layout);
                if (actionsLayout != null) {
                    viewId = R.id.membership_points_body_layout;
                    ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.membership_points_body_layout);
                    if (bodyLayout != null) {
                        // The root is cast partway through the chain without updating viewId. A wrong
                        // root type throws ClassCastException here, but only if the four lookups
                        // above succeeded.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                        viewId = R.id.constraint_layout;
                        // Example: if this lookup returns null, viewId is R.id.constraint_layout,
                        // and the message names that resource even though the root cast above
                        // already succeeded.
                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraint_layout);
                        if (footerLayout != null) {
                            viewId = R.id.detail_screen2_animation;
                            // The animation view is found under R.id.detail_screen2_animation, an
                            // ID carrying another layout's prefix. The view there must be a
                            // LottieAnimationView from the Lottie library.
                            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.detail_screen2_animation);
                            if (animationView != null) {
                                viewId = R.id.scroll_view;
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, R.id.scroll_view);
                                if (scrollView != null) {
                                    viewId = R.id.subtitle_text;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.subtitle_text);
                                    if (titleText != null) {
                                        viewId = R.id.membership_points_subtitle_text;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.membership_points_subtitle_text);
                                        if (subtitleText != null) {
                                            viewId = R.id.toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                            if (toolbar != null) {
                                                viewId = R.id.points_view;
                                                // The points view is the tenth lookup, and the info
                                                // card and divider follow, so an absent points view
                                                // hides any later absences.
                                                MesraPointsWithMembershipView pointsView = (MesraPointsWithMembershipView) ViewBindings.findChildViewById(root, R.id.points_view);
                                                if (pointsView != null) {
                                                    viewId = R.id.membership_points_info_card;
                                                    InfoCardView infoCard = (InfoCardView) ViewBindings.findChildViewById(root, R.id.membership_points_info_card);
                                                    if (infoCard != null) {
                                                        viewId = R.id.card_item2_divider;
                                                        // divider is an uncast View lookup, so only absence,
                                                        // never type, can fail it.
                                                        View divider = ViewBindings.findChildViewById(root, R.id.card_item2_divider);
                                                        if (divider != null) {
                                                            // coordinatorLayout fills both the first and the
                                                            // sixth constructor parameter.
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
        // Reached only when a lookup returns null. A value of viewId that is not a known resource makes
        // getResourceName throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the root captured by bind, typed as CoordinatorLayout through a covariant
        // override of ViewBinding.getRoot.
        return this.rootLayout;
    }
}
