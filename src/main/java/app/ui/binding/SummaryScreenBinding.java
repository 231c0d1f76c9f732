/*
 * Binds a CoordinatorLayout summary screen with two buttons, a scroll view, an animation view, a
 * header, a points view, a footer and two included sections wrapped in nested bindings. bind looks
 * up each child in a fixed order. It hands headerSection to CardFormBinding.bind and
 * balanceSection to ShadowButtonScreenBinding.bind as soon as each is found, and casts the root
 * partway through. The root is passed twice, so the private root and the public contentRoot field
 * are one object. The first missing ID ends the walk with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.alsaria.zap.R;
import com.alsaria.zap.ui.view.ButtonComponent;
import com.alsaria.zap.ui.view.MesraPointsView;
import com.alsaria.zap.ui.view.SetelHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryScreenBinding implements ViewBinding {
    /**
     * Nested binding over the balanceSection subview, filled by ShadowButtonScreenBinding.bind.
     */
    @NonNull
    public final ShadowButtonScreenBinding balanceSection;

    @NonNull
    public final LottieAnimationView animation;

    /**
     * Filled from the child with ID summaryPrimaryButton; secondaryButton likewise comes from
     * summarySecondaryButton.
     */
    @NonNull
    public final ButtonComponent primaryButton;

    @NonNull
    public final ButtonComponent secondaryButton;

    /**
     * Filled from the child with ID summaryHeader.
     */
    @NonNull
    public final SetelHeaderView header;

    @NonNull
    public final CardFormBinding headerSection;

    @NonNull
    public final MesraPointsView pointsView;

    /**
     * Same object as getRoot().
     */
    @NonNull
    public final CoordinatorLayout contentRoot;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final View footer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    private final CoordinatorLayout root;

    private SummaryScreenBinding(@NonNull CoordinatorLayout root,
    @NonNull ButtonComponent primaryButton, @NonNull ButtonComponent secondaryButton,
    @NonNull ConstraintLayout summaryLayout, @NonNull CardFormBinding headerSection,
    @NonNull ShadowButtonScreenBinding balanceSection, @NonNull CoordinatorLayout contentRoot,
    @NonNull NestedScrollView scrollView, @NonNull LottieAnimationView animation,
    @NonNull SetelHeaderView header, @NonNull MesraPointsView pointsView,
    @NonNull View footer) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.summaryLayout = summaryLayout;
        this.headerSection = headerSection;
        this.balanceSection = balanceSection;
        this.contentRoot = contentRoot;
        this.scrollView = scrollView;
        this.animation = animation;
        this.header = header;
        this.pointsView = pointsView;
        this.footer = footer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static SummaryScreenBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.summaryPrimaryButton;
            ButtonComponent primaryButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.summarySecondaryButton;
            ButtonComponent secondaryButton = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.summaryLayout;
            ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.headerSection;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // Nested binds run in place, so an exception from CardFormBinding.bind surfaces before
            // balanceSection or any later child is checked.
            CardFormBinding binding_headerSection = CardFormBinding.bind(headerSection);

            id = R.id.balanceSection;
            View balanceSection = ViewBindings.findChildViewById(rootView, id);
            if (balanceSection == null) {
                break missingId;
            }
            ShadowButtonScreenBinding binding_balanceSection = ShadowButtonScreenBinding.bind(balanceSection);

            // The root is cast here, after both nested sections are bound but before scrollView,
            // animation, header, pointsView and footer are searched. A non-CoordinatorLayout root
            // therefore throws ClassCastException even if one of those is missing.
            CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.animation;
            LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.summaryHeader;
            SetelHeaderView header = (SetelHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.pointsView;
            MesraPointsView pointsView = (MesraPointsView) ViewBindings.findChildViewById(rootView, id);
            if (pointsView == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // contentRoot fills both the root parameter and the contentRoot parameter.
            return new SummaryScreenBinding(contentRoot, primaryButton,
                    secondaryButton, summaryLayout, binding_headerSection, binding_balanceSection,
                    contentRoot, scrollView, animation, header, pointsView, footer);
        }
        // Example: if pointsView is absent, every earlier lookup and both nested binds succeed, id
        // is left at R.id.pointsView, and the message ends in id/pointsView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
