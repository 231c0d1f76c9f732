/*
 * Keeps typed references to the children of an inflated rewards screen whose root is a
 * CoordinatorLayout. bind finds each required child by resource id in a fixed order. For the two
 * included sections, it wraps the view it finds in that section's own binding through its bind
 * method. The root is cast and stored both as the root and as coordinatorLayout, and the private
 * constructor only stores what bind passes. The first absent child ends bind with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.InfoCardView;
import com.alsaria.zap.ui.view.MesraPointsView;
import com.alsaria.zap.ui.view.SetelHeaderView;

public final class RewardsScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final SetelHeaderView headerView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ButtonComponent primaryButton;

    @NonNull
    public final ButtonComponent secondaryButton;

    @NonNull
    public final InfoCardView infoCard;

    @NonNull
    public final MesraPointsView pointsView;

    /**
     * A nested binding, not a view: bind finds the section's root by id and passes it to
     * ItemHeaderBinding.bind, so the section's children are reached through this object.
     */
    @NonNull
    public final ItemHeaderBinding rewardsSection;

    @NonNull
    public final View spacerView;

    /**
     * Built the same way as rewardsSection, through ShadowButtonBinding.bind on the view found
     * under the pointsSection id.
     */
    @NonNull
    public final ShadowButtonBinding pointsSection;

    /**
     * Same object as the root; bind fills it by casting rootView, so it never triggers the
     * missing-view error.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Parameter order follows bind's lookup order, not the field declaration order; the call in
     * bind must match it position by position.
     */
    private RewardsScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ButtonComponent primaryButton, @NonNull ButtonComponent secondaryButton,
            @NonNull InfoCardView infoCard, @NonNull ConstraintLayout contentLayout,
            @NonNull ItemHeaderBinding rewardsSection, @NonNull ShadowButtonBinding pointsSection,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull NestedScrollView scrollView,
            @NonNull LottieAnimationView animationView, @NonNull SetelHeaderView headerView,
            @NonNull MesraPointsView pointsView, @NonNull View spacerView) {
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.infoCard = infoCard;
        this.contentLayout = contentLayout;
        this.rewardsSection = rewardsSection;
        this.pointsSection = pointsSection;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.animationView = animationView;
        this.headerView = headerView;
        this.pointsView = pointsView;
        this.spacerView = spacerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a CoordinatorLayout. The cast comes after the lookups through
     * pointsSection, so a root of another class with those children present fails there with
     * ClassCastException.
     */
    @NonNull
    public static RewardsScreenBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so a break reports the first child not found.
        int id;
        missingId: {
            id = R.id.primaryButton;
            ButtonComponent primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            ButtonComponent secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.infoCard;
            InfoCardView infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rewardsSection;
            // Kept as a plain View because it is only handed to the nested binding's bind, not
            // stored directly.
            View rewardsSection = ViewBindings.findChildViewById(rootView, id);
            if (rewardsSection == null) {
                break missingId;
            }
            // The nested bind runs at once, before pointsSection and the later children are
            // searched; any exception it throws propagates past this method's labelled block and
            // missing-view message.
            ItemHeaderBinding binding_rewardsSection = ItemHeaderBinding.bind(rewardsSection);

            id = R.id.pointsSection;
            View pointsSection = ViewBindings.findChildViewById(rootView, id);
            if (pointsSection == null) {
                break missingId;
            }
            ShadowButtonBinding binding_pointsSection = ShadowButtonBinding.bind(pointsSection);

            // Cast, not looked up; this line is reached only when the earlier lookups succeeded.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.headerView;
            SetelHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.pointsView;
            MesraPointsView pointsView = ViewBindings.findChildViewById(rootView, id);
            if (pointsView == null) {
                break missingId;
            }

            id = R.id.spacerView;
            // spacerView is searched last and accepted as any View class.
            View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }

            // The first argument and coordinatorLayout are the same cast root.
            return new RewardsScreenBinding((CoordinatorLayout) rootView, primaryButton,
                    secondaryButton, infoCard, contentLayout, binding_rewardsSection, binding_pointsSection,
                    coordinatorLayout, scrollView, animationView, headerView, pointsView, spacerView);
        }
        // Reached only when a required child view is missing
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
